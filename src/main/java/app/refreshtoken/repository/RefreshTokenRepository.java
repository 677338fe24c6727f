package app.refreshtoken.repository;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.refreshtoken.RefreshTokenApi;

/**
 * Holds only the refresh-token API and the platform context passed in.
 */
public final class RefreshTokenRepository extends BaseApiManager implements RefreshTokenDataSource {
    public RefreshTokenApi refreshTokenApi;
    public final j0_2 platformContext;
    public RefreshTokenRepository(RefreshTokenApi refreshTokenApi, j0_2 compositionContext) {
        this.refreshTokenApi = refreshTokenApi;
        this.platformContext = compositionContext;
    }
}
