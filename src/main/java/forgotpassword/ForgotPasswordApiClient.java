/*
 * Implements the forgot-password API by handing each call to a freshly built delegate. Each of the
 * three methods first asks ApiClient.create for a new ForgotPasswordApi and stores it in
 * apiClient. It then forwards its header, request and coroutine continuation to that instance and
 * returns what the instance returns. The field therefore holds the instance built by the latest
 * call, and reading it through getApiClient before any call has run throws.
 */
package forgotpassword;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.forgotpassword.ForgotPasswordApi;
import com.philips.respironics.forgotpassword.OTPbyEmailRequest;
import com.philips.respironics.forgotpassword.OTPbyEmailResponse;
import com.philips.respironics.forgotpassword.ResetPasswordRequest;
import com.philips.respironics.forgotpassword.ResetPasswordResponse;
import com.philips.respironics.forgotpassword.VerifyPasscodeRequest;
import com.philips.respironics.forgotpassword.VerifyPasscodeResponse;

import app.api.ApiClient;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordApiClient implements ForgotPasswordApi {
    public ForgotPasswordApi apiClient;

    /**
     * Returns the stored delegate, or throws an uninitialized-property exception naming apiClient
     * while the field is still null; the throw null after it is never reached.
     */
    public final ForgotPasswordApi getApiClient() {
        ForgotPasswordApi forgotPasswordApi = this.apiClient;
        if (forgotPasswordApi != null) {
            return forgotPasswordApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiClient");
        throw null;
    }

    /**
     * A null argument fails the parameter check, so the field is only ever set to a non-null
     * delegate.
     */
    public final void setApiClient(ForgotPasswordApi forgotPasswordApi) {
        Intrinsics.checkNotNullParameter(forgotPasswordApi, "<set-?>");
        this.apiClient = forgotPasswordApi;
    }

    @Override // com.philips.respironics.forgotpassword.ForgotPasswordApi
    public Object getOTPbyEmail(IAuthHeader iAuthHeader, OTPbyEmailRequest oTPbyEmailRequest, Continuation<? super Response<OTPbyEmailResponse>> continuation) {
        ApiClient apiClient = ApiClient.INSTANCE;
        // Overwrites any delegate stored by an earlier call before this request is sent;
        // resetPassword and verifyForgotPasscode below follow the same two steps.
        setApiClient((ForgotPasswordApi) ApiClient.create(ForgotPasswordApi.class));
        return getApiClient().getOTPbyEmail(iAuthHeader, oTPbyEmailRequest, continuation);
    }

    @Override // com.philips.respironics.forgotpassword.ForgotPasswordApi
    public Object resetPassword(IAuthHeader iAuthHeader, ResetPasswordRequest resetPasswordRequest, Continuation<? super Response<ResetPasswordResponse>> continuation) {
        ApiClient apiClient = ApiClient.INSTANCE;
        setApiClient((ForgotPasswordApi) ApiClient.create(ForgotPasswordApi.class));
        return getApiClient().resetPassword(iAuthHeader, resetPasswordRequest, continuation);
    }

    @Override // com.philips.respironics.forgotpassword.ForgotPasswordApi
    public Object verifyForgotPasscode(IAuthHeader iAuthHeader, VerifyPasscodeRequest verifyPasscodeRequest, Continuation<? super Response<VerifyPasscodeResponse>> continuation) {
        ApiClient apiClient = ApiClient.INSTANCE;
        setApiClient((ForgotPasswordApi) ApiClient.create(ForgotPasswordApi.class));
        return getApiClient().verifyForgotPasscode(iAuthHeader, verifyPasscodeRequest, continuation);
    }
}
