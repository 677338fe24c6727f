/*
 * Renders the reset request and validation state on the password reset screen. A success result
 * navigates to the status screen carrying the result's reset flag, and a placeholder blocks
 * touches and shows the spinner. A password failure shows the matching message on the confirmation
 * layout, and an other-error state opens an error dialog. Anything else restores touches and hides
 * the spinner.
 */
package app.forgotpassword;

import app.consent.OtherErrorState;
import app.consent.PasswordMessages;
import app.consent.PasswordValidationResult;
import app.consent.ResetPasswordState;
import app.consent.UiState;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import androidx.core.os.BundleKt;

import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.sleepmapper.root.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class PasswordResetStateHandler extends Lambda implements Function1
{

    public final PasswordResetFragment fragment;

    public PasswordResetStateHandler(PasswordResetFragment fragment)
    {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o)
    {
        UiState state = (UiState) o;
        View progressCircular;
        if (state instanceof ResetPasswordState.ResetPasswordSuccess)
        {
            Fragment baseFragment = fragment;
            // The status screen receives this true or false value under RESET_PASSWORD_STATUS, the
            // same key the passcode handler sets to false when the account is locked.
            boolean isReset = ((ResetPasswordState.ResetPasswordSuccess) state).passwordReset.getPasswordReset();
            Pair[] pairs = new Pair[1];
            Boolean resetStatus = isReset;
            pairs[0] = new Pair<>("RESET_PASSWORD_STATUS", resetStatus);
            Bundle bundle = BundleKt.bundleOf(pairs);
            // The controller is found from the root view, so the fragment must still have its
            // view; requireView throws once the view is gone.
            View fragmentView = baseFragment.requireView();
            Intrinsics.checkNotNullExpressionValue(fragmentView, "requireView()");
            Navigation.findNavController(fragmentView).navigate(R.id.action_reset_password_to_status, bundle);
        }

        else if (state instanceof UiState.Placeholder)
        {
            ViewUtils.disableTouches(fragment.getAppMainActivity());
            progressCircular = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressCircular, "binding.progressCircular");
            // Visibility is set directly here rather than through ViewUtils; GONE below also
            // removes the spinner from layout.
            progressCircular.setVisibility(View.VISIBLE);
        }

        else if (state instanceof PasswordValidationResult.PasswordFailure)
        {
            InputValidationLayout inputValidationLayout = fragment.getBinding().confirmPwdInputLayout;
            Intrinsics.checkNotNullExpressionValue(inputValidationLayout,
                    "binding.confirmPwdInputLayout");
            // PasswordMessages chooses the message resource from the failure's errorStatus.
            ViewUtils.showErrorMessage(inputValidationLayout, PasswordMessages.getMessageResId(((PasswordValidationResult.PasswordFailure) state).errorStatus));
        }

        else if (state instanceof OtherErrorState)
        {
            fragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(fragment, ((OtherErrorState) state).errorCode), () -> Unit.INSTANCE);
        }

        else
        {
            ViewUtils.enableTouches(fragment.getAppMainActivity());
            progressCircular = fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressCircular, "binding.progressCircular");
            progressCircular.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}
