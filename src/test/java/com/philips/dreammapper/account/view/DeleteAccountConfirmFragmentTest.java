/*
 * The app is signed in against a BackendServer, the delete-account confirmation is opened from the
 * account screen, and it is submitted twice, first with a wrong password and then with the right
 * one. After each submit the test waits for a new alert and checks its message and whether the
 * store still holds the account. After the last OK it waits for the country selection and checks
 * that no server session still maps to the account.
 */
package com.philips.dreammapper.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import app.databinding.PasswordInputBindingBase;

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
 * Delete account from the profile menu's account screen (POST V004/User/DeleteAccount): a wrong
 * password is refused and the account stays; the right one deletes it, says so, and the app starts
 * over at the country selection.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountConfirmFragmentTest {

    private BackendServer server;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("leaving@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the latest dialog is showing and is not the one passed in, so a dialog left from
     * an earlier step is not taken for the new one; with null, any shown dialog is accepted.
     */
    private static AlertDialog nextDialog(SignedInApp app, Dialog before) {
        app.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theRightPasswordDeletesTheAccountAndAWrongOneKeepsIt() {
        SignedInApp app = SignedInApp.start(server, account);
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_ACCOUNT));
        AccountFragment accountScreen = (AccountFragment) app.shown();
        accountScreen.getBinding().actionButton.performClick();
        app.idle();
        assertEquals(R.id.deleteAccountConfirmFragment, app.nav().getCurrentDestination().getId());
        DeleteAccountConfirmFragment confirm = (DeleteAccountConfirmFragment) app.shown();
        PasswordInputBindingBase binding = confirm.getBinding();

        // The harmless mistake: a wrong password.
        binding.passwordInput.setText("NotMyPassword1!");
        // In this binding, cancelButton is the button that submits the password, and it is enabled
        // once a password has been typed.
        assertTrue(binding.cancelButton.isEnabled());
        // nextDialog skips the dialog remembered here, which may be null.
        Dialog shownBefore = ShadowDialog.getLatestDialog();
        binding.cancelButton.performClick();
        AlertDialog refused = nextDialog(app, shownBefore);
        assertEquals(confirm.getString(R.string.ACCOUNT_DELETION_ERROR), Shadows.shadowOf(refused).getMessage().toString());
        // assertSame shows the store still holds the very same account object under that email.
        assertSame(account, server.store.account(account.email));
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();

        // Closing the refusal may leave the confirmation screen; if the account screen is showing
        // again, its delete action is opened once more.
        if (app.nav().getCurrentDestination().getId() != R.id.deleteAccountConfirmFragment) {
            ((AccountFragment) app.shown()).getBinding().actionButton.performClick();
            app.idle();
        }
        DeleteAccountConfirmFragment again = (DeleteAccountConfirmFragment) app.shown();
        again.getBinding().passwordInput.setText("Secret123!");
        again.getBinding().cancelButton.performClick();
        // The refusal is passed as the old dialog because it stays the latest dialog until the
        // success alert appears.
        AlertDialog deleted = nextDialog(app, refused);
        assertEquals(again.getString(R.string.DELETE_ACCOUNT_SUCCESS), Shadows.shadowOf(deleted).getMessage().toString());
        assertNull(server.store.account(account.email));
        deleted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Navigation after OK is polled for rather than checked at once.
        app.waitFor("the country selection", () -> app.nav().getCurrentDestination().getId() == R.id.country_selection_screen);
        // containsValue looks through every stored session, so no session may still point at the
        // deleted account.
        assertFalse(server.store.sessions.containsValue(account));
    }
}
