/*
 * Renders the resend-passcode request state on the passcode entry screen. A placeholder blocks
 * touches and shows the progress spinner, and a failure puts the resend error on the username
 * layout. A positive sent result clears the email text and both errors, then shows a confirmation
 * dialog. An initial state clears the email text and the passcode error, and any other state
 * restores touches and hides the spinner.
 */
package app.forgotpassword;

import app.consent.ForgotPasswordOtpState;
import app.consent.RequestResult;
import app.consent.UiState;
import app.ui.playercontrols.DispatchClickListener;

import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import ui.DialogManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class PasscodeResendHandler extends Lambda implements Function1 {


    public final PasscodeEntryFragment fragment;

    public PasscodeResendHandler(PasscodeEntryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        UiState state = (UiState) it;

        if (state instanceof UiState.Placeholder) {
            ViewUtils.disableTouches(fragment.getAppMainActivity());
            ProgressBar progressBar = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar,
                    "binding.progressCircular");
            ViewUtils.showView(progressBar);

        } else if (state instanceof RequestResult.Failure) {

            InputValidationLayout inputValidationLayout = fragment.getBinding().usernameInputLayout;
            Intrinsics.checkNotNullExpressionValue(inputValidationLayout,
                    "binding.usernameInputLayout");

            ViewUtils.setErrorMessageRes(inputValidationLayout,
                    R.string.FORGOT_PASSWORD_RESEND_CODE_EMAIL_ERROR);

        } else if (state instanceof ForgotPasswordOtpState.OtpSent) {
            // A sent state whose flag is false does nothing at all.
            if (((ForgotPasswordOtpState.OtpSent) state).otpSent) {
                fragment.getBinding().emailInput.setText("");
                fragment.getBinding().passcodeInputLayout.hideError();
                fragment.getBinding().usernameInputLayout.hideError();

                //alert your code is sent
                DialogManager dialogManager = fragment.getAlertDialogHelper();
                // Without a dialog helper the fields are still cleared, but no confirmation
                // appears.
                if (dialogManager != null) {
                    String alertMessage = fragment.requireContext().
                            getString(R.string.FORGOT_PASSWORD_RESEND_CODE_SUCCESS);

                    String positiveButtonLabel = fragment.getString(R.string.ALERT_OK_BUTTON);

                    dialogManager.showMessage(alertMessage, positiveButtonLabel, new DispatchClickListener(fragment, 16));
                }

            }

        } else if (state instanceof ForgotPasswordOtpState.Initial) {
            // Unlike the sent branch, this leaves the username error in place.
            fragment.getBinding().emailInput.setText("");
            fragment.getBinding().passcodeInputLayout.hideError();

        } else {
            // A null state fails every instanceof test and lands here, which re-enables touches
            // and hides the spinner.
            ViewUtils.enableTouches(fragment.getAppMainActivity());
            ProgressBar progressBar = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar,
                    "binding.progressCircular");
            ViewUtils.hideView(progressBar);
        }

        return Unit.INSTANCE;
    }
}
