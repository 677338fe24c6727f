package com.philips.respironics.uploadtherapydata;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface UploadTherapyDataApi {

    /**
     * Uploads the request to V002 Usage/Data, whereas the patient summary is read from V004 Usage.
     */
    @Post("V002/Usage/Data?format=json")
    Object uploadTherapyData(@Header IAuthHeader header,@Body UploadSelroFenDataRequest requestBody,
                             Continuation<? super ApiResult<UploadSelroFenDataResponse>> cont);
}
