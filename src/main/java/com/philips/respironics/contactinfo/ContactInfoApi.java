/*
 * Retrofit suspend GET of the patient's contact preferences. ContactPreferenceApi sends a POST to
 * this same path to change them.
 */
package com.philips.respironics.contactinfo;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface ContactInfoApi {

    @GET("V002/User/ContactPreferences?format=json")
    Object getContactInfo(@Tag IAuthHeader authHeader, Continuation<? super Response<ContactInfoResponse>> getContactInfoResponse);
}
