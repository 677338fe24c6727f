/*
 * Holds the authentication header provider and the password-expiration API it is given, as a
 * BaseApiManager implementing PasswordExpirationService; its body only stores the two in final
 * fields.
 */
package app.passwordexpiration;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.passwordexpiration.PasswordExpirationApi;

import api.error.BaseApiManager;

public final class PasswordExpirationRepository extends BaseApiManager implements PasswordExpirationService {
    public final AuthHeaderProvider composeView;

    public final PasswordExpirationApi passwordExpirationApi;

    public PasswordExpirationRepository(AuthHeaderProvider composeView,
                                        PasswordExpirationApi passwordExpirationApi) {
        this.composeView = composeView;
        this.passwordExpirationApi = passwordExpirationApi;
    }

}
