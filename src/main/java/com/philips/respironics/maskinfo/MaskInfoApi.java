/*
 * Reads and stores mask details through two suspend-style Retrofit calls.
 */
package com.philips.respironics.maskinfo;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface MaskInfoApi {
    @GET("V002/Coach/MyMask?format=json")
    Object getMaskInfo(@Tag IAuthHeader header,
                       Continuation<? super Response<MaskInfoRequestResponse>> cont);

    /**
     * The body has the same MaskInfoRequestResponse type that the GET returns, so a fetched value
     * can be edited and posted back unchanged in shape. The reply uses a separate
     * SetMaskInfoResponse type.
     */
    @POST("V002/Coach/NewMyMask?format=json")
    Object setMaskInfo(@Tag IAuthHeader header,@Body MaskInfoRequestResponse responseModel,
                       Continuation<? super Response<SetMaskInfoResponse>> cont);

}
