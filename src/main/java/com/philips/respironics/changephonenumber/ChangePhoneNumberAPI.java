/*
 * Retrofit suspend POST of a new patient mobile phone number. HTTP error codes do not throw here;
 * a non-2xx reply still resumes with a Response whose isSuccessful is false, so callers check it.
 */
package com.philips.respironics.changephonenumber;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface ChangePhoneNumberAPI {

    @POST("V004/User/ChangePatientMobilePhone?format=json")
    Object changePhoneNumberApi(@Tag IAuthHeader authHeader,
                                @Body ChangePhoneNumberRequest changePhoneRequestModel, Continuation<? super Response<ChangePhoneNumberResponse>> changePhoneResponseModel);
}
