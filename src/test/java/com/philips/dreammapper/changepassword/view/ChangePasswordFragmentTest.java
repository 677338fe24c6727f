package com.philips.dreammapper.changepassword.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.databinding.ChangePasswordBaseBinding;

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
 * Change password from the profile menu (POST V002/User/ChangePassword, then the new sign-in): a
 * confirmation that differs from the new password shows its error; the matching one changes the
 * account's password on the server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123!");
    }

    /** The signed-in app's profile > password row opens the change-password screen. */
    private ChangePasswordBaseBinding openChangePassword() {
        app = SignedInApp.start(server, account);
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_PASSWORD));
        app.idle();
        return ((ChangePasswordFragment) app.shown()).getBinding();
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theMatchingConfirmationChangesThePassword() {
        app = SignedInApp.start(server, account);
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_PASSWORD));
        app.idle();
        assertEquals(R.id.changePasswordFragment, app.nav().getCurrentDestination().getId());

        ChangePasswordFragment screen = (ChangePasswordFragment) app.shown();
        ChangePasswordBaseBinding binding = screen.getBinding();
        binding.passwordInput.setText("Secret123!");
        binding.newPasswordInput.setText("Night0wl!");
        // The harmless mistake: a confirmation that differs from the new password.
        binding.confirmPasswordInput.setText("Night0wl?");
        app.idle();
        assertTrue(binding.confirmPwdInputLayout.isShowingError());

        binding.confirmPasswordInput.setText("Night0wl!");
        app.idle();
        binding.submitButton.performClick();
        app.waitFor("the new password on the server", () -> "Night0wl!".equals(server.store.account(account.email).password));
        app.waitFor("the screen closed", () -> app.nav().getCurrentDestination().getId() != R.id.changePasswordFragment);
    }

    /** A wrong current password (the server's OldPasswordDoesNotMatch) is told under the current password's field. */
    @Test
    public void aWrongCurrentPasswordIsToldUnderItsField() {
        ChangePasswordBaseBinding binding = openChangePassword();
        binding.passwordInput.setText("Secret124!");
        binding.newPasswordInput.setText("Night0wl!");
        binding.confirmPasswordInput.setText("Night0wl!");
        app.idle();
        binding.submitButton.performClick();
        app.waitFor("the current password's error", () -> binding.oldPwdInputLayout.isShowingError());
        assertSame(binding.oldPwdInputLayout, binding.passwordInput.getParent());
        assertFalse(binding.confirmPwdInputLayout.isShowingError());
        assertEquals("Secret123!", server.store.account(account.email).password);
    }

    /** Each password rule's text shows the tick or cross of its own check: "nightowl1" breaks only the case and special-character rules. */
    @Test
    public void eachRuleShowsItsOwnTickOrCross() {
        ChangePasswordBaseBinding binding = openChangePassword();
        binding.newPasswordInput.setText("nightowl1");
        app.idle();
        int[] rules = {R.string.PASSWORD_RULE_LENGTH, R.string.PASSWORD_RULE_NUMBER, R.string.PASSWORD_RULE_NOT_USERNAME,
                R.string.PASSWORD_RULE_UPPER_LOWER_CASE, R.string.PASSWORD_RULE_SPECIAL_CHARS};
        int[] icons = {R.drawable.ic_green_tick, R.drawable.ic_green_tick, R.drawable.ic_green_tick,
                R.drawable.ic_orange_cross, R.drawable.ic_orange_cross};
        for (int i = 0; i < rules.length; i++) {
            String rule = app.activity.getString(rules[i]);
            TextView label = (TextView) SignedInApp.withText(binding.infoCard.getRoot(), rule);
            assertSame(rule, AppCompatResources.getDrawable(app.activity, icons[i]).getConstantState(),
                    label.getCompoundDrawablesRelative()[0].getConstantState());
        }
    }

    /** A new password typed before the current one shows the current one's empty error; once the current one is typed, the next edit of the new one clears it. */
    @Test
    public void theEmptyCurrentPasswordErrorGoesOnceOneIsTyped() {
        ChangePasswordBaseBinding binding = openChangePassword();
        binding.newPasswordInput.setText("Night0wl!");
        app.idle();
        assertTrue(binding.oldPwdInputLayout.isShowingError());
        binding.passwordInput.setText("Secret123!");
        binding.newPasswordInput.setText("Night0wl!2");
        app.idle();
        assertFalse(binding.oldPwdInputLayout.isShowingError());
    }
}
