/*
 * Drives the signed-in app against a stub backend. It opens change phone from the profile list and
 * types a number the form refuses, then one it accepts. It then saves and reads back what the
 * server stored. setUp gives each test its own server and account, and tearDown stops the server.
 */
package com.philips.dreammapper.changephone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.databinding.ChangePhoneBinding;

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
 * Change phone from the profile menu (POST V004/User/ChangePatientMobilePhone): a number too short
 * keeps save off with the field's error; a full number is saved by the server and the profile
 * screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberFragmentTest {

    private BackendServer server;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("phone@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFullNumberIsSavedAndATooShortOneIsRefusedOnTheForm() {
        SignedInApp app = SignedInApp.start(server, account);
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_PHONE));
        app.idle();
        // The row is found by its visible label; after idling, the destination id shows the
        // change-phone screen is current.
        assertEquals(R.id.changePhoneFragment, app.nav().getCurrentDestination().getId());

        ChangePhoneNumberFragment screen = (ChangePhoneNumberFragment) app.shown();
        ChangePhoneBinding binding = screen.getBinding();

        // The harmless mistake: only a few digits.
        binding.phoneInput.setText("555");
        // Setting the text is what triggers validation; waitFor keeps checking until the field
        // shows its error, and save must then still be off.
        app.waitFor("the too-short number refused", () -> binding.inputLayout.isShowingError());
        assertFalse(binding.submitButton.isEnabled());

        binding.phoneInput.setText("+1 555 0100 200");
        app.waitFor("the number accepted", () -> binding.submitButton.isEnabled());
        binding.submitButton.performClick();
        app.waitFor("the profile screen after the save", () -> app.nav().getCurrentDestination().getId() == R.id.profileFragment);
        // The number is stored exactly as typed, plus sign and spaces included, under
        // accounts.Contact.MobilePhone in the account's data.
        assertEquals("+1 555 0100 200", account.data.getAsJsonObject("accounts").getAsJsonObject("Contact").get("MobilePhone").getAsString());
    }
}
