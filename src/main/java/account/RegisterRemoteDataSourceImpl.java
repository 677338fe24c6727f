/*
 * Holds the two registration APIs (account availability and account creation) and the auth header
 * provider their calls are signed with, as an AccountCreationContract built on BaseApiManager.
 */
package account;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.createAccount.CreateAccountApi;
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoApi;

public final class RegisterRemoteDataSourceImpl extends BaseApiManager implements AccountCreationContract {


    public VerifyAccountInfoApi verifyAccountInfoApi;
    public CreateAccountApi createAccountApi;
    /**
     * Named view, but it holds the AuthHeaderProvider; its guestAuthHeader is the application-key
     * header for calls made before sign-in.
     */
    public AuthHeaderProvider view;

    /**
     * All three fields are public and not final, so they can be replaced after construction.
     */
    public RegisterRemoteDataSourceImpl(VerifyAccountInfoApi verifyAccountInfoApi, CreateAccountApi mCreateAccountApi, AuthHeaderProvider view) {
        this.verifyAccountInfoApi = verifyAccountInfoApi;
        this.createAccountApi = mCreateAccountApi;
        this.view = view;

    }

}
