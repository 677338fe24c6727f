/*
 * Runs the signed-out app against a local backend with one account and drives the login screen
 * through its binding. enter types both fields and idles; logIn also requires the button to be
 * enabled before it clicks. passwordError returns the message under the password field, or null.
 * The main test changes the stored account record between attempts to reach each outcome in turn,
 * so its steps depend on their order.
 */
package com.philips.dreammapper.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.platform.uid.view.widget.InputValidationLayout;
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
 * Log in (POST V002/User/Login) from the login screen the splash leads a signed-out user to: a
 * malformed email keeps the button off; a wrong password gets the generic error; a locked account and
 * an expired password each show their message under the password; the right password opens the
 * dashboard with the new session saved. The screen's links open create account and forgot password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // The account handle is kept because the main test edits its stored record to change the
        // server's answers.
        account = server.store.addAccount("login@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void logInWithEmailAndPassword() {
        app = SignedInApp.signedOut(server);
        LoginFragment login = (LoginFragment) app.shown();

        // An email without a full domain keeps the button disabled; logIn is not used here because
        // it asserts that the button is enabled.
        enter(login, "login@example", "Secret123!");
        assertFalse("a malformed email keeps the button off", login.getBinding().loginButton.isEnabled());

        logIn(login, "login@example.com", "Wrong123!");
        // The generic error shows up as a flag in the fragment's arguments, not under a field, and
        // the screen stays on login.
        app.waitFor("the generic error", () -> login.getArguments() != null && login.getArguments().getBoolean("_isGenericError"));
        assertEquals(R.id.login_screen, app.nav().getCurrentDestination().getId());

        // Changes to this record apply to the next login attempt.
        JsonObject rec = account.data.getAsJsonObject("accounts");
        // A count of five failed logins makes the server treat the account as locked, even with
        // the right password.
        rec.addProperty("FailedLogins", 5);
        logIn(login, "login@example.com", "Secret123!");
        String locked = login.getString(R.string.SCREEN_LOGIN_ACCOUNT_LOCKED);
        app.waitFor("the locked message", () -> locked.equals(passwordError(login)));

        // With the failures reset, a creation date far in the past and a 90-day expiry period make
        // the password expired.
        rec.addProperty("FailedLogins", 0);
        rec.addProperty("Created", "20000101");
        rec.addProperty("PasswordExpirationDuration", 90);
        logIn(login, "login@example.com", "Secret123!");
        String expired = login.getString(R.string.ALERT_PASSWORD_EXPIRY);
        app.waitFor("the expired message", () -> expired.equals(passwordError(login)));
        // No session is stored for an expired password.
        assertTrue(server.store.sessions.isEmpty());

        // With a zero duration, the same old account logs in.
        rec.addProperty("PasswordExpirationDuration", 0);
        logIn(login, "login@example.com", "Secret123!");
        app.waitFor("the dashboard", () -> app.nav().getCurrentDestination().getId() != R.id.login_screen);
        assertEquals(R.id.dashBoardContainerFragment, app.nav().getCurrentDestination().getId());
        DreamMapperApplication application = (DreamMapperApplication) app.activity.getApplication();
        // The session id saved in the app's preferences must be one the server issued.
        assertTrue(server.store.sessions.containsKey(application.prefHelper.getUserSessionId()));
    }

    @Test
    public void theLinksOpenCreateAccountAndForgotPassword() {
        app = SignedInApp.signedOut(server);
        ((LoginFragment) app.shown()).getBinding().btnCreateAccount.performClick();
        // Idling lets the navigation run before the destination is read.
        app.idle();
        assertEquals(R.id.createAccountFragment, app.nav().getCurrentDestination().getId());
        // Popping back returns to the login screen so the second link can be clicked.
        app.nav().popBackStack();
        ((LoginFragment) app.shown()).getBinding().btnForgotUsernamePassword.performClick();
        app.idle();
        assertEquals(R.id.forgotUsernamePasswordFragment, app.nav().getCurrentDestination().getId());
    }

    private void enter(LoginFragment login, String email, String password) {
        login.getBinding().usernameInput.setText(email);
        login.getBinding().passwordInput.setText(password);
        app.idle();
    }

    private void logIn(LoginFragment login, String email, String password) {
        enter(login, email, password);
        assertTrue(login.getBinding().loginButton.isEnabled());
        login.getBinding().loginButton.performClick();
    }

    private static String passwordError(LoginFragment login) {
        InputValidationLayout layout = login.getBinding().passwordInputLayout;
        // Null while no error is shown, so waits that compare against a message keep polling.
        return layout.isShowingError() ? String.valueOf(layout.getErrorMessage()) : null;
    }
}
