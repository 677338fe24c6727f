/*
 * Sends a username reminder request as a Retrofit suspend call: the SendUsernameByEmailRequest is
 * serialized as the POST body, and the coroutine resumes with the whole HTTP Response rather than
 * only its body.
 */
package com.philips.respironics.forgotusername;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface SendUsernameByEmailApi {

    /**
     * Response wraps the result, so a non-2xx status comes back as a value to check with
     * isSuccessful() instead of being thrown.
     */
    @POST("V002/User/SendUsernameByEmail?format=json")
    Object sendUsernameByEmail(@Tag IAuthHeader header,
                              @Body SendUsernameByEmailRequest requestBody,
                               Continuation<? super Response<SendUsernameByEmailResponse>> cont);
}
