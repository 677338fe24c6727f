/*
 * An end-to-end Robolectric test that runs the signed-out app through SignedInApp against a
 * BackendServer started for the test. The test reaches the forgot-username screen by clicking
 * through the login screen, then types into the email field and waits for the field's error or the
 * enabled submit button. It submits, then checks three things: the acknowledgement dialog's text,
 * the flag the server stored on the account, and the return to the login screen.
 */
package com.philips.dreammapper.forgotusername.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import app.databinding.ForgotUsernameFragmentBindingBase;

import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Forgot username from the login screen (POST V002/User/SendUsernameByEmail): a malformed email
 * keeps submit off and shows the field's error; a known one has the username sent, the screen says
 * so and leads back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotUsernameFragmentTest {

    /**
     * Started in setUp and stopped in tearDown for every test.
     */
    private BackendServer server;
    /**
     * The account the server knows; its email is the valid input, and its data records what the
     * server did.
     */
    private Store.Account account;
    /**
     * Stays null until the test starts the app, so tearDown can tell whether there is anything to
     * close.
     */
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so no account or flag carries over from another test.
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        // If the test failed before SignedInApp.signedOut returned, app is null and only the
        // server needs stopping.
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theUsernameIsSentToAKnownEmail() {
        app = SignedInApp.signedOut(server);
        ((LoginFragment) app.shown()).binding.btnForgotUsernamePassword.performClick();
        ((ForgotUsernamePasswordFragment) app.shown()).binding.forgotUsernameButton.performClick();
        // Two clicks must land on the forgot-username destination before the binding below is cast
        // to that fragment.
        assertEquals(R.id.forgotUsernameFragment, app.nav().getCurrentDestination().getId());
        ForgotUsernameFragmentBindingBase binding = ((ForgotUsernameFragment) app.shown()).binding;

        // The harmless mistake: an address without a domain.
        binding.headerBinding.editText.setText("sleeper");
        // The error is waited for rather than read at once; "sleeper" has no at-sign or domain.
        app.waitFor("the field's error", () -> binding.headerBinding.inputLayout.isShowingError());
        assertFalse(binding.fieldsBinding.secondaryButton.isEnabled());

        // The email is the account's own, the one address the server has stored.
        binding.headerBinding.editText.setText(account.email);
        app.waitFor("submit enabled", () -> binding.fieldsBinding.secondaryButton.isEnabled());
        // Taking the latest dialog before the click lets the wait below tell the acknowledgement
        // apart from any dialog shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        binding.fieldsBinding.secondaryButton.performClick();
        app.waitFor("the acknowledgement", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.activity.getString(R.string.SCREEN_FORGOT_USERNAME_SENT_MESSAGE), Shadows.shadowOf(sent).getMessage().toString());
        // The server stores UsernameSent under accounts in the account's data, which shows the
        // request reached it.
        assertTrue(account.data.getAsJsonObject("accounts").get("UsernameSent").getAsBoolean());
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button is what leads back to the login screen.
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination().getId() == R.id.login_screen);
    }
}
