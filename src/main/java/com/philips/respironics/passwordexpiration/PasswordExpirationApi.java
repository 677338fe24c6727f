/*
 * Reads and sets password expiration settings through two suspend-style Retrofit calls that share
 * one path.
 */
package com.philips.respironics.passwordexpiration;

import com.philips.respironics.authorization.IAuthHeader;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface PasswordExpirationApi {
    /**
     * This endpoint and the POST below differ only by HTTP method, so the GET carries no body and
     * the POST carries a SetPasswordExpirationRequest.
     */
    @GET( "V002/User/PasswordExpiration?format=json")
    Object getPasswordExpirationApi(@Tag IAuthHeader header,
            Continuation<? super Response<GetPasswordExpirationResponse>> cont);

    /**
     * The parameter named responseModel is the outgoing request body.
     */
    @POST( "V002/User/PasswordExpiration?format=json")
    Object setPasswordExpirationApi(@Tag IAuthHeader header,@Body SetPasswordExpirationRequest responseModel,
                       Continuation<? super Response<SetPasswordExpirationResponse>> cont);
}
