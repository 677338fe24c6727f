/*
 * Retrofit suspend POST that creates an account. It sends the request model as the body and the
 * locale as a "Locale" HTTP header.
 */
package com.philips.respironics.createAccount;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface CreateAccountApi {

    /**
     * A null locale makes Retrofit leave the Locale header out, while the body must be non-null.
     */
    @POST("V004/User/CreateAccount?format=json")
    Object createAccountApi(@Tag IAuthHeader authHeader,
                            @Body CreateAccountRequest createAccountRequestModel,
                            @Header("Locale") String locale, Continuation<? super Response<CreateAccountResponse>> createAccountResponseModel);
}
