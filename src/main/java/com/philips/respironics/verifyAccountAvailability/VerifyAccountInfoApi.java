package com.philips.respironics.verifyAccountAvailability;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface VerifyAccountInfoApi {

    /**
     * Posts a VerifyAccountInfoRequest body to the availability check. The reply is
     * VerifyAccountInfoResponse wrapped in ApiResult.
     */
    @Post("V002/User/VerifyAccountAvailability?format=json")
    Object verifyAccountInfoApi(@Header IAuthHeader header, @Body VerifyAccountInfoRequest verifyAccountInfoRequest,
                               Continuation<? super ApiResult<VerifyAccountInfoResponse>> cont);
}
