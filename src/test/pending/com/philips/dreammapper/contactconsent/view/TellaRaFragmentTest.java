package com.philips.dreammapper.contactconsent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.databinding.ToggleSettingsBinding;

import com.google.gson.JsonObject;
import com.philips.dreammapper.profile.view.ProfileFragment;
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
 * Contact preferences from the profile menu: the screen shows the account's stored contact details,
 * continue stays enabled only while every chosen contact method has what it needs, and a save is
 * kept by the server (POST V002/User/ContactPreferences).
 */
@RunWith(RobolectricTestRunner.class)
public class TellaRaFragmentTest {

    private BackendServer server;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("contact@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emailContactIsChosenAndSavedWhileTextWithoutCarrierKeepsSaveOff() {
        SignedInApp app = SignedInApp.start(server, account);
        app.nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) app.shown();
        View list = profile.getBinding().rvProfileScreen;
        String contact = profile.getString(R.string.SCREEN_PROFILE_CONTACT);
        app.waitFor("the profile rows", () -> {
            SignedInApp.layout(list);
            return SignedInApp.withText(list, contact) != null;
        });
        ((View) SignedInApp.withText(list, contact).getParent()).performClick();
        app.idle();
        assertEquals(R.id.tellaRaFragment, app.nav().getCurrentDestination().getId());

        TellaRaFragment screen = (TellaRaFragment) app.shown();
        ToggleSettingsBinding binding = screen.getBinding();
        app.waitFor("the stored email", () -> account.email.contentEquals(binding.firstSection.getStartedTitle.getText()));
        assertEquals(View.GONE, binding.firstSection.getRoot().getVisibility());

        binding.firstSwitch.setChecked(true);
        assertEquals(View.VISIBLE, binding.firstSection.getRoot().getVisibility());
        assertTrue(binding.actionButton.isEnabled());

        // The harmless mistake: text messages chosen (US account) with no carrier picked.
        binding.secondSwitch.setChecked(true);
        assertEquals(View.VISIBLE, binding.secondSection.getRoot().getVisibility());
        assertFalse(binding.actionButton.isEnabled());
        binding.secondSwitch.setChecked(false);
        assertTrue(binding.actionButton.isEnabled());

        binding.actionButton.performClick();
        JsonObject stored = account.data.getAsJsonObject("accounts").getAsJsonObject("Contact");
        app.waitFor("the saved choice", () -> stored.get("ContactByEmail").getAsBoolean());
        assertFalse(stored.get("ContactByText").getAsBoolean());
    }
}
