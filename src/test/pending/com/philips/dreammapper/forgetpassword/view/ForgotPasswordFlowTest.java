package com.philips.dreammapper.forgetpassword.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.api.ApiClient;
import app.databinding.AbstractForgotPasswordBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.ForgotPasswordBindingBase;

import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.dreammapper.forgotusername.view.ForgotUsernamePasswordFragment;
import com.philips.sleepmapper.root.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/**
 * Forgot password from the login screen: email (SendOneTimePasswordByEmail), the emailed passcode
 * (VerifyOneTimePassword), a new password and its confirmation (ResetPassword), then the status
 * screen; an empty email keeps submit off.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFlowTest {

    private BackendServer server;
    private Store.Account account;
    private NavHostFragment host;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            Thread.sleep(20);
        }
    }

    private Object shown() {
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theEmailedPasscodeLetsANewPasswordBeSet() throws Exception {
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        application.prefHelper.setCountry("US");
        application.prefHelper.setServiceBaseUrl(server.url());
        application.prefHelper.putValue("webBaseurlKey", server.url());
        // What the server selection does with the environment it saves (the client is static: a
        // former run's may still point elsewhere).
        ApiClient.init(false, application.prefHelper);
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitFor("the login screen", () -> host.getNavController().getCurrentDestination().getId() == R.id.login_screen);

        ((LoginFragment) shown()).binding.btnForgotUsernamePassword.performClick();
        ((ForgotUsernamePasswordFragment) shown()).binding.forgotPasswordButton.performClick();
        ForgotPasswordBindingBase email = ((ForgotPasswordFragment) shown()).getBinding();
        // The harmless mistake: no email typed.
        email.fieldEmail.setText("");
        idle();
        assertTrue(email.emailInputLayout.isShowingError());
        email.fieldEmail.setText(account.email);
        idle();
        email.btnSubmitForgotPwd.performClick();
        waitFor("the passcode screen", () -> host.getNavController().getCurrentDestination().getId() == R.id.passcodeEntryFragment);

        String code = account.data.getAsJsonObject("accounts").get("LastPasscode").getAsString();
        ForgotPasswordBinding passcode = ((PasscodeEntryFragment) shown()).binding;
        passcode.passwordInput.setText(account.email);
        passcode.emailInput.setText(code);
        idle();
        passcode.secondaryButton.performClick();
        waitFor("the new-password screen", () -> host.getNavController().getCurrentDestination().getId() == R.id.passwordResetFragment);

        AbstractForgotPasswordBinding reset = ((PasswordResetFragment) shown()).getBinding();
        reset.newPasswordInput.setText("Night0wl!");
        reset.confirmPasswordInput.setText("Night0wl!");
        idle();
        reset.btnSubmitForgotPwd.performClick();
        waitFor("the status screen", () -> host.getNavController().getCurrentDestination().getId() == R.id.forgotPasswordStatusFragment);
        assertEquals("Night0wl!", server.store.account(account.email).password);
        assertFalse(main.isFinishing());
    }
}
