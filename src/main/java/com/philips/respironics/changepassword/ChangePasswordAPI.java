/*
 * Retrofit suspend POST that changes the user's password. The IAuthHeader goes only into the
 * request's tags, which Retrofit itself never transmits.
 */
package com.philips.respironics.changepassword;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface ChangePasswordAPI {

    @POST("V002/User/ChangePassword?format=json")
    Object changePasswordApi(@Tag IAuthHeader authHeader,
                             @Body ChangePasswordRequest changePasswordRequestModel, Continuation<? super Response<ChangePasswordResponse>> changePasswordResponseModel);
}
