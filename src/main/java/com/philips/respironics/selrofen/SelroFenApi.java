/*
 * Lists the patient's devices with one body-less suspend GET, returning a SelroFenResponse inside
 * Response.
 */
package com.philips.respironics.selrofen;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface SelroFenApi {
    @GET("V004/User/PatientDevices?format=json")
    Object getSelroFenInfo(@Tag IAuthHeader header,
                                Continuation<? super Response<SelroFenResponse>> cont);
}
