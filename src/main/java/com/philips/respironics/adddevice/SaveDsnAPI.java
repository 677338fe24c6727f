/*
 * Retrofit declaration posting a SaveDsnRequest to the device equipment endpoint as a Kotlin
 * suspend call, with an IAuthHeader attached as a request tag.
 */
package com.philips.respironics.adddevice;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface SaveDsnAPI {

    @POST("V003/Device/Equipment?format=json")
    Object saveDsn(
            @Tag IAuthHeader header,
            @Body SaveDsnRequest saveDsnRequest,
            Continuation<? super Response<SaveDsnResponse>> continuation);
}
