/*
 * Retrofit endpoint that changes a patient's contact email. It is called as a Kotlin suspend
 * function: the trailing Continuation resumes with the Response, and the Object return carries
 * either the result or a suspension marker.
 */
package com.philips.respironics.changecontactemail;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface ChangeEmailAPI {

    @POST("V004/User/ChangePatientEmailContact?format=json")
    Object changeEmailApi(@Tag IAuthHeader authHeader,
                          @Body ChangeEmailRequest changeEmailRequestModel, Continuation<? super Response<ChangeEmailResponse>> changeEmailResponseModel);
}
