/*
 * Fetches patient details with a body-less suspend GET, and the caller gets the raw Response back.
 */
package com.philips.respironics.patientdetails;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface PatientDetailsApi {

    /**
     * The trailing & stays in the path exactly as written.
     */
    @GET("V004/Integration/Patient?format=json&")
    Object getPatientDetails(@Tag IAuthHeader header,
                              Continuation<? super Response<PatientDetailsResponse>> cont);
}
