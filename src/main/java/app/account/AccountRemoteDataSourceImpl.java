/*
 * Holds the delete-account API and the auth header provider, kept under the name uiHost, as a
 * LinkageContext built on BaseApiManager; both references are final and set once.
 */
package app.account;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.account.deleteaccount.DeleteAccountApi;

import api.error.BaseApiManager;

public final class AccountRemoteDataSourceImpl extends BaseApiManager implements LinkageContext {
    public final DeleteAccountApi api;
    public final AuthHeaderProvider uiHost;

    public AccountRemoteDataSourceImpl(DeleteAccountApi api, AuthHeaderProvider uiHost) {
        this.api = api;
        this.uiHost = uiHost;
    }
}
