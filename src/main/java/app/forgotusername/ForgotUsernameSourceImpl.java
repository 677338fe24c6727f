package app.forgotusername;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.forgotusername.SendUsernameByEmailApi;

/**
 * Pairs the username-by-email API with the j0_2 host; it adds no behaviour of its own beyond
 * BaseApiManager.
 */
public final class ForgotUsernameSourceImpl extends BaseApiManager implements ForgotUsernameSource {
    public final SendUsernameByEmailApi sendUsernameApi;
    public final j0_2 composeHost;

    public ForgotUsernameSourceImpl(SendUsernameByEmailApi sendUsernameApi, j0_2 composeHost) {
        this.sendUsernameApi = sendUsernameApi;
        this.composeHost = composeHost;
    }
}
