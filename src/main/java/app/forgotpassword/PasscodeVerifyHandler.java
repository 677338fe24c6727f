/*
 * Renders the passcode verification state on the passcode entry screen. A placeholder blocks
 * touches and shows the spinner. A success response is checked for expired, then locked, then
 * valid, giving an expiration error, navigation to the status screen with a false reset flag,
 * navigation to the reset screen, or a code error. Other-error states open an error dialog,
 * failures show the code error, and anything else restores touches and hides the spinner.
 */
package app.forgotpassword;

import app.consent.OtherErrorState;
import app.consent.RequestResult;
import app.consent.UiState;
import app.consent.VerifyPasscodeState;
import app.databinding.ForgotPasswordBinding;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.respironics.forgotpassword.VerifyPasscodeResponse;
import com.philips.sleepmapper.root.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class PasscodeVerifyHandler extends Lambda implements Function1 {


    public final PasscodeEntryFragment fragment;

    public PasscodeVerifyHandler(PasscodeEntryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        UiState state = (UiState) it;

        PasscodeEntryFragment fragment = this.fragment;
        // A null state throws here, so unlike the resend handler it never reaches the fallback
        // branch.
        Intrinsics.checkNotNullExpressionValue(state, "it");
        ForgotPasswordBinding binding = fragment.getBinding();

        if (state instanceof UiState.Placeholder) {
            ViewUtils.disableTouches(fragment.getAppMainActivity());
            ProgressBar progressBar = binding.progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar,
                    "progressCircular");
            ViewUtils.showView(progressBar);

        } else if (state instanceof VerifyPasscodeState.VerifyPasscodeSuccess) {
            VerifyPasscodeResponse verifyResponse = ((VerifyPasscodeState.VerifyPasscodeSuccess) state).verifyPasscodeResponse;

            InputValidationLayout inputValidationLayout = binding.usernameInputLayout;
            Intrinsics.checkNotNullExpressionValue(inputValidationLayout,
                    "usernameInputLayout");
            // The username error is cleared on any success response, before its flags are read.
            ViewUtils.clearErrorState(inputValidationLayout, 0, 1);

            // The checks run in order, so a response flagged both expired and locked shows the
            // expiration error and does not navigate.
            if (verifyResponse.getExpired()) {
                //show otp code expired
                inputValidationLayout = binding.passcodeInputLayout;
                Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "passcodeInputLayout");
                ViewUtils.showErrorMessage(inputValidationLayout, R.string.FORGOT_PASSWORD_PASSCODE_EXPIRATION);
            } else if (verifyResponse.getLocked()) {
                //navigate to forgot password status with locked status
                Pair[] pairs = new Pair[1];
                Boolean resetStatus = Boolean.FALSE;
                // The same key is filled by the reset-state handler from the reset result; here it
                // is fixed to false.
                pairs[0] = new Pair<>("RESET_PASSWORD_STATUS", resetStatus);
                Bundle bundle = BundleKt.bundleOf(pairs);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_reset_password_to_status, bundle);
            } else if (verifyResponse.getValid()) {
                //navigate to reset password screen
                NavHostFragment.findNavController(fragment).navigate(R.id.action_forgot_password_to_reset_password, null);
                binding.passcodeInputLayout.hideError();
            } else {
                // A response with none of the three flags set gets the same message as a failed
                // request.
                inputValidationLayout = binding.passcodeInputLayout;
                Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "passcodeInputLayout");
                ViewUtils.showErrorMessage(inputValidationLayout, R.string.FORGOT_PASSWORD_RESEND_CODE_ERROR);
            }

        } else if (state instanceof OtherErrorState) {
            // The dialog text is resolved from the state's error code, and the dismiss callback
            // only returns Unit.
            fragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(fragment, ((OtherErrorState) state).errorCode), () -> Unit.INSTANCE);

        } else if (state instanceof RequestResult.Failure) {
            //could not verify passcode
            InputValidationLayout inputValidationLayout = fragment.getBinding().passcodeInputLayout;
            Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "binding.passcodeInputLayout");

            ViewUtils.showErrorMessage(inputValidationLayout, R.string.FORGOT_PASSWORD_RESEND_CODE_ERROR);

        } else {
            // This is the only branch that re-enables touches, so touches blocked by a placeholder
            // stay blocked until a state other than those above arrives.
            ViewUtils.enableTouches(fragment.getAppMainActivity());
            ProgressBar progressBar = binding.progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar,
                    "progressCircular");
            ViewUtils.hideView(progressBar);
        }

        return Unit.INSTANCE;
    }
}
