/*
 * Retrofit declaration of the account-deletion POST; the trailing Continuation makes it a Kotlin
 * suspend call, and the IAuthHeader goes along as a request tag.
 */
package com.philips.respironics.account.deleteaccount;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface DeleteAccountApi {


    @POST("V004/User/DeleteAccount?format=json")
    Object deleteAccount (
            @Tag IAuthHeader headers,
            @Body DeleteAccountRequestBody body,
            Continuation<? super Response<DeleteAccountResponse>> continuation);

}
