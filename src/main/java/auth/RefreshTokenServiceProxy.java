/*
 * Implements the refresh-token API as Java sees it, where the suspend call takes a Continuation
 * and returns Object, by forwarding each request to a client built by ApiClient.create.
 */
package auth;

import app.api.ApiClient;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.refreshtoken.RefreshTokenApi;
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest;
import com.philips.respironics.refreshtoken.model.RefreshTokenResponse;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public final class RefreshTokenServiceProxy implements RefreshTokenApi {

    public RefreshTokenApi api;

    @Override
    public Object getRefreshToken(IAuthHeader authHeader, RefreshTokenRequest refreshTokenRequest, Continuation<? super Response<RefreshTokenResponse>> continuation) {
        // Builds a new client on every call and keeps it in api, replacing the one from the
        // previous call.
        api = (RefreshTokenApi) ApiClient.create(RefreshTokenApi.class);
        return api.getRefreshToken(authHeader, refreshTokenRequest, continuation);
    }
}
