package com.philips.respironics.patientsummary;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Get;
import http.Query;
import http.Header;

import kotlin.coroutines.Continuation;

public interface PatientSummaryApi {

    /**
     * endDate, numberOfDays and details go as query parameters. numDays and details are
     * primitives, so they are always sent.
     */
    @Get("V004/Usage/PatientSummary?format=json")
    Object getPatientSummary(@Header IAuthHeader header,
                             @Query("endDate") String endDate,
                             @Query("numberOfDays") int numDays,
                             @Query("details") boolean details,
                              Continuation<? super ApiResult<PatientSummaryResponse>> cont);
}
