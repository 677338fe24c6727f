/*
 * Renews a session as one suspend-style POST: a RefreshTokenRequest body goes out, and a
 * RefreshTokenResponse comes back inside Response.
 */
package com.philips.respironics.refreshtoken;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest;
import com.philips.respironics.refreshtoken.model.RefreshTokenResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

import kotlin.coroutines.Continuation;

public interface RefreshTokenApi {
    /**
     * Like the other calls, this one still attaches an IAuthHeader tag alongside the refresh body.
     */
    @POST("V004/User/RefreshSession?format=json")
    Object getRefreshToken(@Tag IAuthHeader header,
                        @Body RefreshTokenRequest refreshToken,
                         Continuation<? super Response<RefreshTokenResponse>> cont);
}
