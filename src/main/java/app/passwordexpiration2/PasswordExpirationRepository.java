package app.passwordexpiration2;

import androidx.compose.ui.platform.j0_2;

import com.philips.respironics.passwordexpiration.PasswordExpirationApi;

import api.error.BaseApiManager;

/**
 * Holds the compose view and the password expiration API client; both are final and set once in
 * the constructor.
 */
public final class PasswordExpirationRepository extends BaseApiManager implements PasswordExpirationService {
    public final j0_2 composeView;

    public final PasswordExpirationApi passwordExpirationApi;

    public PasswordExpirationRepository(j0_2 composeView,
                                        PasswordExpirationApi passwordExpirationApi) {
        this.composeView = composeView;
        this.passwordExpirationApi = passwordExpirationApi;
    }

}
