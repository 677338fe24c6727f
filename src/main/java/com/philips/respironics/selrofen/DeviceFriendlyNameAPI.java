/*
 * Sets a device's friendly name by POSTing a DeviceFriendlyNameRequest as a Retrofit suspend call
 * that returns the raw Response.
 */
package com.philips.respironics.selrofen;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface DeviceFriendlyNameAPI {
    @POST("V004/User/PatientDevicename?format=json")
    Object deviceFriendlyNameAPI(@Tag IAuthHeader header,@Body DeviceFriendlyNameRequest requestBody,
                                 Continuation<? super Response<DeviceFriendlyNameResponse>> cont);
}
