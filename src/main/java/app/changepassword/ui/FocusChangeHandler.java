/*
 * Focus listener shared by two password screens. On each focus change it asks the screen's view
 * model whether to show the "new password does not match confirm password" error. It shows that
 * error on the confirm-password field when the answer is true and hides it otherwise. mode decides
 * which screen the stored fragment is cast to and which flag and password text are passed.
 */
package app.changepassword.ui;

import android.view.View;

import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;
import com.philips.dreammapper.forgetpassword.view.PasswordResetFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    // 0 selects the change-password screen, any other value the password-reset screen
    public final int mode;
    /**
     * Typed as Object and cast in onFocusChange according to mode. A fragment of the wrong type
     * for its mode fails at that cast.
     */
    public final Object fragment;

    public FocusChangeHandler(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        // The same mismatch message is used by both branches.
        Integer valueOf = Integer.valueOf((int) R.string.NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD);
        switch (this.mode) {
            case 0:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.fragment;
                int i2 = ChangePasswordFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // Passes the focus flag, the fragment's hasPendingState and the new-password text.
                // String.valueOf turns a null password into the text "null", not an empty string.
                if (changePasswordFragment.getViewModel().isValidInput(z, changePasswordFragment.hasPendingState, String.valueOf(changePasswordFragment.getViewModel().getChangePasswordModel().newPassword.get()))) {
                    InputValidationLayout inputValidationLayout2 = changePasswordFragment.getBinding().confirmPwdInputLayout;
                    Intrinsics.checkNotNullExpressionValue(inputValidationLayout2, "mBinding.confirmPwdInputLayout");
                    ViewUtils.showErrorMessage(inputValidationLayout2, valueOf);
                    return;
                }
                // A false result hides any confirm-field error.
                changePasswordFragment.getBinding().confirmPwdInputLayout.hideError();
                return;
            default:
                PasswordResetFragment passwordResetFragment = (PasswordResetFragment) this.fragment;
                int i = PasswordResetFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(passwordResetFragment, "this$0");
                // The reset screen passes its dirty flag and the password form's password in place
                // of the change-password values.
                if (passwordResetFragment.getViewModel().isValidInput(z, passwordResetFragment.dirty, String.valueOf(passwordResetFragment.getViewModel().getPasswordForm().password.get()))) {
                    InputValidationLayout inputValidationLayout = passwordResetFragment.getBinding().confirmPwdInputLayout;
                    Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "confirmPwdInputLayout");
                    ViewUtils.showErrorMessage(inputValidationLayout, valueOf);
                    return;
                }
                // A false result hides any confirm-field error.
                passwordResetFragment.getBinding().confirmPwdInputLayout.hideError();
                return;
        }
    }
}
