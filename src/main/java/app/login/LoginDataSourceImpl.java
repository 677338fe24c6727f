/*
 * Holds the login API and auth header provider for a BaseApiManager-based data source; the
 * constructor only stores them.
 */
package app.login;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.login.LoginApi;

public final class LoginDataSourceImpl extends BaseApiManager implements LoginDataSource {
    public LoginApi loginApi;
    public AuthHeaderProvider dispatcher;

    public LoginDataSourceImpl(LoginApi loginApi, AuthHeaderProvider dispatcher) {
        this.loginApi = loginApi;
        this.dispatcher = dispatcher;
    }
}
