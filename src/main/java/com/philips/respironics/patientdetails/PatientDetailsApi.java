package com.philips.respironics.patientdetails;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Get;
import http.Header;

import kotlin.coroutines.Continuation;

public interface PatientDetailsApi {

    /**
     * Fetches V004 patient details with only the auth header, and sends no query or body
     * parameters.
     */
    @Get("V004/Integration/Patient?format=json&")
    Object getPatientDetails(@Header IAuthHeader header,
                              Continuation<? super ApiResult<PatientDetailsResponse>> cont);
}
