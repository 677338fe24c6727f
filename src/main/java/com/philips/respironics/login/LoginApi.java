package com.philips.respironics.login;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface LoginApi {

    /**
     * Login takes an IAuthHeader too, alongside the posted LoginRequestBody.
     */
    @Post("V002/User/Login?format=json")
    Object login(@Header IAuthHeader header,@Body LoginRequestBody requestBody,Continuation<? super ApiResult<LoginResponse>> cont);
}
