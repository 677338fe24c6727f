/*
 * Maps password validation and request states on the reset screen to the submit button, the
 * spinner and the two password fields. A done result enables the submit button, while placeholder
 * and idle states block or restore touches and show or hide the spinner. A pending result trims
 * the stored new password and writes it back into its input, and an initial result does the same
 * for the confirmation. Any other state disables the submit button.
 */
package app.forgotpassword;

import app.consent.PasswordValidationResult;
import app.consent.UiState;

import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.text.matching.StringSearch;

import viewutils.ViewUtils;

public final class PasswordResetButtonHandler extends Lambda implements Function1
{


    public final PasswordResetFragment fragment;
    public final ForgotPasswordViewModel viewModel;

    public PasswordResetButtonHandler(PasswordResetFragment fragment, ForgotPasswordViewModel viewModel)
    {
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o)
    {
        UiState state = (UiState) o;
        EditText editText;

        if (state instanceof PasswordValidationResult.Done)
        {
            fragment.getBinding();
            Button button = fragment.getBinding().btnSubmitForgotPwd;
            Intrinsics.checkNotNullExpressionValue(button, "btnSubmitForgotPwd");
            // Only a done result enables submission; the button stays enabled through later
            // placeholder, idle, pending or initial states.
            ViewUtils.enableWithFullAlpha(button);
        }

        else if (state instanceof UiState.Placeholder)
        {
            ViewUtils.disableTouches(fragment.getAppMainActivity());
            ProgressBar progressBar = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar,
                    "binding.progressCircular");
            ViewUtils.showView(progressBar);
        }

        else if (state instanceof UiState.Idle)
        {
            // The idle branch undoes exactly what the placeholder branch did: touches come back on
            // and the spinner is hidden.
            ViewUtils.enableTouches(fragment.getAppMainActivity());
            ProgressBar progressBar = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar,
                    "binding.progressCircular");
            ViewUtils.hideView(progressBar);
        }

        else if (state instanceof PasswordValidationResult.Pending)
        {
            // trim the entered password and show the trimmed value
            String inputPassword = viewModel.getFormState().password.get();
            String strippedText = null;
            // If the stored password is null, nothing is trimmed and strippedText stays null.
            if (inputPassword != null)
            {
                strippedText = StringSearch.trim(inputPassword).toString();
            }
            ObservableField passwordField = viewModel.getFormState().password;
            if (strippedText != passwordField.get())
            {
                passwordField.set(strippedText);
            }

            editText = fragment.getBinding().newPasswordInput;
            passwordField = viewModel.getFormState().password;
            // Reading the field again after the write puts the stored value into the input;
            // setTextKeepState keeps the cursor position instead of resetting it.
            editText.setTextKeepState((CharSequence) passwordField.get());

        }

        else if (state instanceof PasswordValidationResult.Initial)
        {
            // trim the confirmation password and show the trimmed value
            String confirmPassword = viewModel.getFormState().confirmPassword.get();
            String strippedText = null;
            if (confirmPassword != null)
            {
                strippedText = StringSearch.trim(confirmPassword).toString();
            }
            ObservableField confirmPasswordField = viewModel.getFormState().confirmPassword;
            if (strippedText != confirmPasswordField.get())
            {
                confirmPasswordField.set(strippedText);
            }

            editText = fragment.getBinding().confirmPasswordInput;

            confirmPasswordField = viewModel.getFormState().confirmPassword;
            // Same pattern for the confirmation input, so each validation pass rewrites only one
            // of the two inputs.
            editText.setTextKeepState((CharSequence) confirmPasswordField.get());

        }

        else
        {
            Button button = fragment.getBinding().btnSubmitForgotPwd;
            Intrinsics.checkNotNullExpressionValue(button, "btnSubmitForgotPwd");
            // Every unlisted state, including null, disables the button; placeholder, idle,
            // pending and initial leave it as it was.
            ViewUtils.disableWithAlpha$default(button, 0.0F, 1);

        }
        return Unit.INSTANCE;
    }
}
