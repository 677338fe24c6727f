package listeners;

import android.view.View;

import com.philips.dreammapper.login.view.LoginFragment;

import viewutils.ViewUtils;

/**
 * Focus changes of the login screen's user name field (mode 1, the one LoginFragment sets):
 * focusing clears the shown error, leaving the field checks the email (LoginViewModel
 * .validateCredentials), whose error then shows because the field no longer has focus. Mode 2:
 * the passcode screen's user name field.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object fragment;

    public FocusListener(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (mode == 2) {
            // The passcode screen's user name (email) field: focusing clears its error, leaving it
            // checks the form.
            com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment passcodeFragment =
                    (com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment) this.fragment;
            if (hasFocus) {
                ViewUtils.clearErrorMessage(passcodeFragment.binding.usernameInputLayout);
            } else {
                passcodeFragment.getViewModel().validateForm();
            }
            return;
        }
        LoginFragment loginFragment = (LoginFragment) this.fragment;
        if (hasFocus) {
            LoginFragment.hideUsernameError(loginFragment);
        } else {
            loginFragment.getViewModel().validateCredentials();
        }
    }
}
