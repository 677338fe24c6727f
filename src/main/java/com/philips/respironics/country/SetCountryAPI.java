/*
 * Retrofit suspend POST that sets the patient's country at the path GetCountryAPI reads. The body
 * must be non-null, or Retrofit rejects the call before sending it.
 */
package com.philips.respironics.country;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface SetCountryAPI {

    @POST("V002/User/PatientCountry?format=json")
    Object setCountryApi(@Tag IAuthHeader authHeader,
                         @Body SetCountryRequest setCountryRequestModel, Continuation<? super Response<SetCountryResponse>> setCountryResponseModel);
}
