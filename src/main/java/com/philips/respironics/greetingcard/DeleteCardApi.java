/*
 * Declares one suspend-style GET that identifies the target message only through a query parameter
 * and sends no body.
 */
package com.philips.respironics.greetingcard;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.greetingcard.model.DeleteCardResponseModel;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface DeleteCardApi {

    /**
     * Retrofit appends the id after the fixed query, giving ?format=json&messageId=42 for id "42".
     * A null id leaves the parameter out.
     */
    @GET("V002/Messaging/Message?format=json")
    Object deleteCardApi(@Tag IAuthHeader header, @Query("messageId") String id,
                         Continuation<? super Response<DeleteCardResponseModel>> cont);
}
