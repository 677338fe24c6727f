package app.forgotpassword.remote;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.forgotpassword.ForgotPasswordApi;

/**
 * The forgot-password remote source: the API (SendOneTimePasswordByEmail, VerifyOneTimePassword,
 * ResetPassword) and the header provider whose guest header the three calls beside it carry
 * (getOTPByEmail, verifyPasscode, resetPassword).
 */
public final class ForgotPasswordRemoteDataSourceImpl extends BaseApiManager implements SleepDataSource {
    public final ForgotPasswordApi forgotPasswordApi;
    public final AuthHeaderProvider authProvider;

    public ForgotPasswordRemoteDataSourceImpl(ForgotPasswordApi forgotPasswordApi, AuthHeaderProvider authProvider) {
        this.forgotPasswordApi = forgotPasswordApi;
        this.authProvider = authProvider;
    }
}
