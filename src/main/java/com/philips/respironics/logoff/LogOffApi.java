/*
 * Ends a session by POSTing a LogOffRequest as a Retrofit suspend call. The auth header travels as
 * a request tag, not as a parameter.
 */
package com.philips.respironics.logoff;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface LogOffApi {
    @POST("V002/User/LogOff?format=json")
    Object logOffApi(@Tag IAuthHeader header, @Body LogOffRequest logOffRequest,
                     Continuation<? super Response<LogOffResponse>> cont);
}
