/*
 * Retrofit suspend GET of the patient's country. SetCountryAPI posts to the same PatientCountry
 * path to change it.
 */
package com.philips.respironics.country;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface GetCountryAPI {

    @GET("V002/User/PatientCountry?format=json")
    Object getCountryApi(@Tag IAuthHeader authHeader, Continuation<? super Response<GetCountryResponse>> getCountryResponse);
}
