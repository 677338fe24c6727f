package com.philips.dreammapper.forgetpassword.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.databinding.AbstractForgotPasswordBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.ForgotPasswordBindingBase;

import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Forgot password from the login screen: email (SendOneTimePasswordByEmail), the emailed passcode
 * (VerifyOneTimePassword), a new password and its confirmation (ResetPassword), then the status
 * screen; an empty email shows the field's error.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFlowTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theEmailedPasscodeLetsANewPasswordBeSet() {
        app = SignedInApp.signedOut(server);
        ((LoginFragment) app.shown()).binding.btnForgotUsernamePassword.performClick();
        ((ForgotUsernamePasswordFragment) app.shown()).binding.forgotPasswordButton.performClick();
        ForgotPasswordBindingBase email = ((ForgotPasswordFragment) app.shown()).getBinding();
        // The harmless mistake: no email typed.
        email.fieldEmail.setText("");
        app.idle();
        assertTrue(email.emailInputLayout.isShowingError());
        email.fieldEmail.setText(account.email);
        app.idle();
        email.btnSubmitForgotPwd.performClick();
        app.waitFor("the passcode screen", () -> app.nav().getCurrentDestination().getId() == R.id.passcodeEntryFragment);

        String code = account.data.getAsJsonObject("accounts").get("LastPasscode").getAsString();
        ForgotPasswordBinding passcode = ((PasscodeEntryFragment) app.shown()).binding;
        passcode.passwordInput.setText(account.email);
        passcode.emailInput.setText(code);
        app.idle();
        passcode.secondaryButton.performClick();
        app.waitFor("the new-password screen", () -> app.nav().getCurrentDestination().getId() == R.id.passwordResetFragment);

        AbstractForgotPasswordBinding reset = ((PasswordResetFragment) app.shown()).getBinding();
        reset.newPasswordInput.setText("Night0wl!");
        reset.confirmPasswordInput.setText("Night0wl!");
        app.idle();
        reset.btnSubmitForgotPwd.performClick();
        app.waitFor("the status screen", () -> app.nav().getCurrentDestination().getId() == R.id.forgotPasswordStatusFragment);
        assertEquals("Night0wl!", server.store.account(account.email).password);
        ForgotPasswordStatusFragment status = (ForgotPasswordStatusFragment) app.shown();
        assertEquals(status.getString(R.string.FORGOT_PASSWORD_RESET_SUCCESS_MESSAGE), status.binding.labelSubTitle.getText().toString());
        status.binding.button.performClick();
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination().getId() == R.id.login_screen);
    }
}
