package app.forgotusername;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.forgotusername.SendUsernameByEmailApi;

/**
 * Pairs the username-by-email API with the AuthHeaderProvider host; it adds no behaviour of its own beyond
 * BaseApiManager.
 */
public final class ForgotUsernameSourceImpl extends BaseApiManager implements ForgotUsernameSource {
    public final SendUsernameByEmailApi sendUsernameApi;
    public final AuthHeaderProvider composeHost;

    public ForgotUsernameSourceImpl(SendUsernameByEmailApi sendUsernameApi, AuthHeaderProvider composeHost) {
        this.sendUsernameApi = sendUsernameApi;
        this.composeHost = composeHost;
    }
}
