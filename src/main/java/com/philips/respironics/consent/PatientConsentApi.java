/*
 * Reads, writes and lists patient consents over Retrofit suspend calls.
 */
package com.philips.respironics.consent;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface PatientConsentApi {

    @GET("V002/User/PatientConsent?format=json")
    Object getPatientConsent(@Tag IAuthHeader authHeader, Continuation<? super Response<GenericConsentModel>> getConsentResponse);

    /**
     * The read uses a V002 path and this write uses V004, but both exchange GenericConsentModel,
     * so a fetched model can be posted back.
     */
    @POST("V004/User/PatientConsent?format=json")
    Object setPatientConsent(@Tag IAuthHeader authHeader, @Body GenericConsentModel consentModel, Continuation<? super Response<SetConsentResponse>> setConsentResponse);

    /**
     * countryCode is appended after the fixed query, giving ?format=json&countryCode=NL for "NL";
     * a null code drops the parameter.
     */
    @GET("V004/User/GetPatientConsentsByCountry?format=json")
    Object getPatientConsentByCountry(@Tag IAuthHeader authHeader, @Query("countryCode") String countryCode, Continuation<? super Response<GetConsentByCountryResponse>> getConsentByCountryResponse);
}
