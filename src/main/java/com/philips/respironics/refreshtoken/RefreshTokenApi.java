package com.philips.respironics.refreshtoken;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest;
import com.philips.respironics.refreshtoken.model.RefreshTokenResponse;

import network.ApiResult;

import http.Body;
import http.Post;
import http.Header;

import kotlin.coroutines.Continuation;

public interface RefreshTokenApi {
    /**
     * Posts to V004 RefreshSession. The refresh request travels in the body, while the IAuthHeader
     * still goes as a header.
     */
    @Post("V004/User/RefreshSession?format=json")
    Object getRefreshToken(@Header IAuthHeader header,
                        @Body RefreshTokenRequest refreshToken,
                         Continuation<? super ApiResult<RefreshTokenResponse>> cont);
}
