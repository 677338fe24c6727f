package com.philips.dreammapper.changeemail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.databinding.ChangeEmailAddressBindingBase;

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
 * Change email from the profile menu (POST V004/User/ChangePatientEmailContact): a malformed address
 * keeps save off and shows the field's error; another account's address is refused by the server
 * and the field shows it is in use; a free one is saved by the server and the profile screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailFragmentTest {

    private BackendServer server;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("old@example.com", "Secret123!");
        server.store.addAccount("taken@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aValidNewEmailIsSavedAndAMalformedOrTakenOneIsRefusedOnTheField() {
        SignedInApp app = SignedInApp.start(server, account);
        app.tapProfileRow(account.email);
        app.idle();
        assertEquals(R.id.changeEmailFragment, app.nav().getCurrentDestination().getId());

        ChangeEmailFragment screen = (ChangeEmailFragment) app.shown();
        ChangeEmailAddressBindingBase binding = screen.getBinding();
        app.waitFor("the stored email in the field", () -> account.email.contentEquals(binding.emailInput.getText()));

        // The harmless mistake: an address without a domain.
        binding.emailInput.setText("new-address");
        app.idle();
        assertFalse(binding.saveButton.isEnabled());
        assertTrue(binding.validationLayout.isShowingError());

        // Another account's address: the server refuses it (EmailAlreadyInUse) and the field says so.
        binding.emailInput.setText("taken@example.com");
        app.idle();
        binding.saveButton.performClick();
        app.waitFor("the address-in-use message", () -> binding.validationLayout.isShowingError());
        assertEquals(screen.getString(R.string.EMAIL_ALREADY_IN_USE_TEXT), String.valueOf(binding.validationLayout.getErrorMessage()));
        assertEquals(R.id.changeEmailFragment, app.nav().getCurrentDestination().getId());

        binding.emailInput.setText("new@example.com");
        app.idle();
        assertTrue(binding.saveButton.isEnabled());
        binding.saveButton.performClick();
        app.waitFor("the profile screen after the save", () -> app.nav().getCurrentDestination().getId() == R.id.profileFragment);
        assertEquals("new@example.com", account.data.getAsJsonObject("accounts").getAsJsonObject("Contact").get("Email").getAsString());
    }
}
