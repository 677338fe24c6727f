/*
 * Fetches the supported countries list with a suspend-style GET whose only input is the tagged
 * auth header.
 */
package com.philips.respironics.supportedCountriesOnServer;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface CountriesOnServerApi {
    /**
     * The line break inside the generic type is only formatting.
     */
    @GET("V002/Integration/SupportedCountriesOnServer?format=json")
    Object fetchCountriesOnServer(@Tag IAuthHeader header, Continuation<? super Response<CountriesOnServerResponse
            >> cont);
}
