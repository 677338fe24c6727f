package com.philips.respironics.forgotusername;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface SendUsernameByEmailApi {

    /**
     * Posts the SendUsernameByEmailRequest body. The outcome reaches cont as an ApiResult of
     * SendUsernameByEmailResponse.
     */
    @Post("V002/User/SendUsernameByEmail?format=json")
    Object sendUsernameByEmail(@Header IAuthHeader header,
                              @Body SendUsernameByEmailRequest requestBody,
                               Continuation<? super ApiResult<SendUsernameByEmailResponse>> cont);
}
