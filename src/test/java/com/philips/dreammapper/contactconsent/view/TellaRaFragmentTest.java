/*
 * Checks the contact preferences screen opened from the profile menu. Each test signs in, opens
 * the screen through openFromProfile, and flips its email and text switches. Along the way it
 * watches section visibility and whether the continue button is enabled, then presses the button
 * and polls the server's stored Contact object. The carrier test first stores a phone number on
 * the server through the app's own phone-change data source, so the screen loads that number when
 * it opens. The last test changes the saved country before opening the screen, which hides the
 * text option.
 */
package com.philips.dreammapper.contactconsent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.changephone.ChangePhoneNumberCoroutineKt;
import app.changephone.ChangePhoneNumberRemoteDataSourceImpl;
import app.preferences.AppPreferences;
import changephone.ChangePhoneNumberApiProxy;

import app.databinding.ToggleSettingsBinding;

import com.google.gson.JsonObject;
import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest;
import com.philips.respironics.changephonenumber.ChangePhoneNumberResponse;
import com.philips.respironics.tellara.Carrier;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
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

    /** Opens the contact screen the way the app does: the profile menu's contact row. */
    private static TellaRaFragment openFromProfile(SignedInApp app) {
        // The row is tapped by its label from the string resource, and the destination assertion
        // fails at once if a different screen opened.
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_CONTACT));
        app.idle();
        assertEquals(R.id.tellaRaFragment, app.nav().getCurrentDestination().getId());
        return (TellaRaFragment) app.shown();
    }

    @Test
    public void emailContactIsChosenAndSavedWhileTextWithoutCarrierKeepsSaveOff() {
        SignedInApp app = SignedInApp.start(server, account);
        TellaRaFragment screen = openFromProfile(app);
        ToggleSettingsBinding binding = screen.getBinding();
        // Waits until the account's email, loaded from the server, appears in the email section's
        // title; the section itself stays hidden until its switch is on.
        app.waitFor("the stored email", () -> account.email.contentEquals(binding.firstSection.getStartedTitle.getText()));
        assertEquals(View.GONE, binding.firstSection.getRoot().getVisibility());

        binding.firstSwitch.setChecked(true);
        assertEquals(View.VISIBLE, binding.firstSection.getRoot().getVisibility());
        // With only email chosen and an email already stored, nothing is missing, so continue is
        // enabled.
        assertTrue(binding.actionButton.isEnabled());

        // The harmless mistake: text messages chosen (US account) with no carrier picked.
        binding.secondSwitch.setChecked(true);
        assertEquals(View.VISIBLE, binding.secondSection.getRoot().getVisibility());
        // Text messages need a carrier and none is picked, so continue turns off; switching text
        // off again re-enables it, showing the check covers only the chosen methods.
        assertFalse(binding.actionButton.isEnabled());
        binding.secondSwitch.setChecked(false);
        assertTrue(binding.actionButton.isEnabled());

        binding.actionButton.performClick();
        // The Contact object is fetched once and then polled by reference, so the wait depends on
        // the server updating this same object in place.
        JsonObject stored = account.data.getAsJsonObject("accounts").getAsJsonObject("Contact");
        app.waitFor("the saved choice", () -> stored.get("ContactByEmail").getAsBoolean());
        assertFalse(stored.get("ContactByText").getAsBoolean());
    }

    /**
     * Text messages need a phone number and a carrier: the carrier picked in the list is the one
     * saved with the choice.
     */
    @Test
    public void theCarrierPickedForTextMessagesIsSaved() throws Exception {
        // A separate sign-in supplies the preferences that the phone data source and its auth
        // header provider read. runBlocking finishes the phone change before the app starts, so
        // the screen loads the new number.
        AppPreferences prefs = SignedIn.signIn(server, account, "contact-phone");
        ChangePhoneNumberRemoteDataSourceImpl phoneSource = new ChangePhoneNumberRemoteDataSourceImpl(new ChangePhoneNumberApiProxy(), prefs, new AuthHeaderProvider(prefs));
        ChangePhoneNumberRequest phone = new ChangePhoneNumberRequest("+1 555 0100 200");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                phoneSource.<ChangePhoneNumberResponse>apiCall(block -> ChangePhoneNumberCoroutineKt.changePhoneNumberCoroutine(phoneSource, phone, block), cont));

        SignedInApp app = SignedInApp.start(server, account);
        TellaRaFragment screen = openFromProfile(app);
        ToggleSettingsBinding binding = screen.getBinding();
        app.waitFor("the stored phone", () -> "+1 555 0100 200".contentEquals(binding.secondSection.messageLabel.getText()));
        // Waiting for the carriers also guarantees the list read after the save, to find the
        // expected GUID, is not null.
        app.waitFor("the carriers", () -> screen.getViewModel().contactCarriers != null);

        binding.secondSwitch.setChecked(true);
        assertFalse(binding.actionButton.isEnabled());
        binding.secondSection.inputField.performClick();
        // Robolectric records popups shown in the application, so the latest one is the carrier
        // list opened by the click on the input field.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView carriers = (ListView) picker.getContentView();
        // Clicks the item at position 3 (id 3); the field must then show that carrier's name, and
        // continue turns on because text now has both a phone number and a carrier.
        carriers.performItemClick(null, 3, 3);
        assertEquals("Verizon", binding.secondSection.inputField.getText().toString());
        assertTrue(binding.actionButton.isEnabled());

        binding.actionButton.performClick();
        JsonObject stored = account.data.getAsJsonObject("accounts").getAsJsonObject("Contact");
        app.waitFor("the saved choice", () -> stored.get("ContactByText").getAsBoolean());
        String verizon = null;
        // The expected GUID is looked up by name among the carriers the screen loaded; if names
        // repeat, the last match is kept.
        for (Carrier carrier : screen.getViewModel().contactCarriers.getPhoneCarriers()) {
            if ("Verizon".equals(carrier.getCarrierName())) {
                verizon = carrier.getCarrierGuide();
            }
        }
        assertEquals(verizon, stored.get("CarrierGuid").getAsString());
    }

    /** Outside the US the screen offers no text messages: label, switch and phone section are gone. */
    @Test
    public void outsideTheUsTextMessagesAreNotOffered() {
        SignedInApp app = SignedInApp.start(server, account);
        // The country is changed after start but before the screen is opened, so the screen reads
        // "GB" when it is built.
        app.activity.prefHelper.setCountry("GB");
        ToggleSettingsBinding binding = openFromProfile(app).getBinding();
        assertEquals(View.GONE, binding.subtitleLabel.getVisibility());
        assertEquals(View.GONE, binding.secondSwitch.getVisibility());
        assertEquals(View.GONE, binding.secondSection.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.firstSwitch.getVisibility());
    }
}
