package app.forgotpassword.remote;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.forgotpassword.ForgotPasswordApi;

/**
 * The forgot-password remote source: the API (SendOneTimePasswordByEmail, VerifyOneTimePassword,
 * ResetPassword) and the header provider whose guest header the three calls beside it carry
 * (getOTPByEmail, verifyPasscode, resetPassword).
 */
public final class ForgotPasswordRemoteDataSourceImpl extends BaseApiManager implements SleepDataSource {
    public final ForgotPasswordApi forgotPasswordApi;
    public final j0_2 authProvider;

    public ForgotPasswordRemoteDataSourceImpl(ForgotPasswordApi forgotPasswordApi, j0_2 authProvider) {
        this.forgotPasswordApi = forgotPasswordApi;
        this.authProvider = authProvider;
    }
}
