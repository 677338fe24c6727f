/*
 * Retrofit suspend GET of device info with session data for one device. The device is chosen by
 * the deviceSerialNumber query, for example ?format=json&deviceSerialNumber=ABC123.
 */
package com.philips.respironics.ixsalio;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface MaxSessionIdAPI {

    @GET("V002/Device/InfoWithSession?format=json")
    Object fetchMaxSessionId(@Tag IAuthHeader authHeader, @Query("deviceSerialNumber") String serialnumber, Continuation<? super Response<MaxSessionIdResponse>> maxSessionIdResponse);
}
