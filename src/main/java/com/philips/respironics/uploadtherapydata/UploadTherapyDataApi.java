/*
 * Uploads device usage data by POSTing an UploadSelroFenDataRequest as the body, and suspends
 * until the server's Response arrives.
 */
package com.philips.respironics.uploadtherapydata;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface UploadTherapyDataApi {

    @POST("V002/Usage/Data?format=json")
    Object uploadTherapyData(@Tag IAuthHeader header,@Body UploadSelroFenDataRequest requestBody,
                             Continuation<? super Response<UploadSelroFenDataResponse>> cont);
}
