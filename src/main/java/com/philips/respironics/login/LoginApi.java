/*
 * Submits login credentials in a LoginRequestBody as one suspend-style POST, and returns the raw
 * Response so the caller can inspect status and body.
 */
package com.philips.respironics.login;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface LoginApi {

    @POST("V002/User/Login?format=json")
    Object login(@Tag IAuthHeader header,@Body LoginRequestBody requestBody,Continuation<? super Response<LoginResponse>> cont);
}
