/*
 * Requests a usage summary for a span of days ending at a given date, as one suspend-style GET
 * driven entirely by query parameters.
 */
package com.philips.respironics.patientsummary;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface PatientSummaryApi {

    /**
     * Retrofit stringifies the int and boolean, so numDays 7 with details true yields
     * &numberOfDays=7&details=true after format=json. A null endDate is omitted.
     */
    @GET("V004/Usage/PatientSummary?format=json")
    Object getPatientSummary(@Tag IAuthHeader header,
                             @Query("endDate") String endDate,
                             @Query("numberOfDays") int numDays,
                             @Query("details") boolean details,
                              Continuation<? super Response<PatientSummaryResponse>> cont);
}
