/*
 * Checks whether account details are available by POSTing a VerifyAccountInfoRequest, and returns
 * the raw Response so the caller can read both status and body.
 */
package com.philips.respironics.verifyAccountAvailability;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface VerifyAccountInfoApi {

    @POST("V002/User/VerifyAccountAvailability?format=json")
    Object verifyAccountInfoApi(@Tag IAuthHeader header, @Body VerifyAccountInfoRequest verifyAccountInfoRequest,
                               Continuation<? super Response<VerifyAccountInfoResponse>> cont);
}
