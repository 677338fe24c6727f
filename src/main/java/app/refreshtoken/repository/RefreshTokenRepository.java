/*
 * Refresh-token data source built on BaseApiManager. It holds the refresh-token API client and an
 * auth-header provider given at construction, and neither argument is checked for null.
 */
package app.refreshtoken.repository;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.refreshtoken.RefreshTokenApi;

public final class RefreshTokenRepository extends BaseApiManager implements RefreshTokenDataSource {
    public RefreshTokenApi refreshTokenApi;
    public final AuthHeaderProvider platformContext;
    public RefreshTokenRepository(RefreshTokenApi refreshTokenApi, AuthHeaderProvider compositionContext) {
        this.refreshTokenApi = refreshTokenApi;
        this.platformContext = compositionContext;
    }
}
