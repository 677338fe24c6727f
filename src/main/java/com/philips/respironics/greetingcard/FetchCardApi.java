/*
 * Fetches notification messages through a single suspend-style POST. A FetchGreetingCardRequest
 * body selects what to return, and the caller receives the raw HTTP Response.
 */
package com.philips.respironics.greetingcard;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.greetingcard.model.GreetingCardResponseModel;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface FetchCardApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the Retrofit
     * instance that creates this interface.
     */
    @POST("V004/Messaging/NotificationMessages?format=json")
    Object fetchCardApi(@Tag IAuthHeader header,@Body FetchGreetingCardRequest requestBody,
                        Continuation<? super Response<GreetingCardResponseModel>> cont);
}
