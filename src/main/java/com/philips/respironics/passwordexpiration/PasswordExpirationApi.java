package com.philips.respironics.passwordexpiration;

import com.philips.respironics.authorization.IAuthHeader;

import network.ApiResult;

import http.Body;
import http.Get;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

/**
 * Both calls use the same path, so only the HTTP method tells reading the expiration apart from
 * setting it.
 */
public interface PasswordExpirationApi {
    @Get( "V002/User/PasswordExpiration?format=json")
    Object getPasswordExpirationApi(@Header IAuthHeader header,
            Continuation<? super ApiResult<GetPasswordExpirationResponse>> cont);

    @Post( "V002/User/PasswordExpiration?format=json")
    Object setPasswordExpirationApi(@Header IAuthHeader header,@Body SetPasswordExpirationRequest responseModel,
                       Continuation<? super ApiResult<SetPasswordExpirationResponse>> cont);
}
