package listeners;

import android.view.View;

import com.philips.dreammapper.login.view.LoginFragment;

/**
 * Focus changes of the login screen's user name field (mode 1, the one LoginFragment sets):
 * focusing clears the shown error, leaving the field checks the email (LoginViewModel
 * .validateCredentials), whose error then shows because the field no longer has focus.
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
        LoginFragment loginFragment = (LoginFragment) this.fragment;
        if (hasFocus) {
            LoginFragment.hideUsernameError(loginFragment);
        } else {
            loginFragment.getViewModel().validateCredentials();
        }
    }
}
