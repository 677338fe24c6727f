/*
 * Lists phone carriers for a country and saves the patient's contact preferences over Retrofit
 * suspend calls.
 */
package com.philips.respironics.tellara;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface ContactPreferenceApi {

    /**
     * The Java parameter countryCode is sent under the query name country, for example
     * ?format=json&country=US.
     */
    @GET("V002/Messaging/PhoneCarriers?format=json")
    Object fetchCarriers(@Tag IAuthHeader authHeader, @Query("country") String countryCode, Continuation<? super Response<ContactCarriersResponse>> contactCarriersResponse);

    /**
     * Posts to the same ContactPreferences path that ContactInfoApi reads with a GET.
     */
    @POST("V002/User/ContactPreferences?format=json")
    Object setContactPreference(@Tag IAuthHeader authHeader, @Body ContactPreferenceRequest contactPreferenceRequest, Continuation<? super Response<ContactPreferenceResponse>> contactPreferenceResponse);
}
