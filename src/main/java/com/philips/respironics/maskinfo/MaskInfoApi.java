package com.philips.respironics.maskinfo;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import network.ApiResult;

import http.Body;
import http.Get;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface MaskInfoApi {
    @Get("V002/Coach/MyMask?format=json")
    Object getMaskInfo(@Header IAuthHeader header,
                       Continuation<? super ApiResult<MaskInfoRequestResponse>> cont);

    /**
     * Posts to NewMyMask, while reads come from MyMask. MaskInfoRequestResponse serves both as
     * this body and as getMaskInfo's reply.
     */
    @Post("V002/Coach/NewMyMask?format=json")
    Object setMaskInfo(@Header IAuthHeader header,@Body MaskInfoRequestResponse responseModel,
                       Continuation<? super ApiResult<SetMaskInfoResponse>> cont);

}
