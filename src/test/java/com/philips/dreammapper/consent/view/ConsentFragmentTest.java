/*
 * Exercises the consent screen reached from the profile. Each test signs in, opens the screen
 * through the profile row and waits until the recycler has laid out its rows. It then toggles
 * consents, presses Done and polls the server's stored consent record. The row and position
 * helpers map a consent tag to its index in the view model's list and to a bound view holder,
 * scrolling and laying out the list until that holder exists. The second test reopens the screen
 * to check how a saved state changes what the row allows.
 */
package com.philips.dreammapper.consent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.ConsentAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
 * The preferences (consents) job: the profile's consent row opens the consent screen, which lists the
 * consents of the user's country (GET V004/User/GetPatientConsentsByCountry) with their saved states
 * (GET V002/User/PatientConsent); toggling one and pressing Done saves them (POST V004/User/PatientConsent).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("consent@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theProfileOpensThePreferencesAndAToggleIsSaved() throws Exception {
        app = SignedInApp.start(server, account);
        ConsentFragment consent = openPreferences();
        RecyclerView rows = consent.binding.consentRecycler;
        ConsentAdapter.ConsentViewHolder first = (ConsentAdapter.ConsentViewHolder) rows.findViewHolderForAdapterPosition(0);
        // The tag is read from the view model before the click, so the later lookup checks the
        // very consent whose row was toggled.
        String tag = consent.getViewModel().getConsents().get(0).tag;
        first.binding.toggle.performClick();
        app.idle();
        consent.binding.acceptButton.performClick();

        // Polled because the save completes asynchronously after Done; stored returns null until
        // the server holds a record of this consent type.
        app.waitFor("the consents saved", () -> stored(tag) != null);
        assertTrue("the toggled consent is saved as given", stored(tag).get("IsConsented").getAsBoolean());
        app.waitFor("back on the profile", () -> app.nav().getCurrentDestination().getId() == R.id.profileFragment);
    }

    /** Out-of-app marketing, once given, can't be switched off from the list (its toggle is disabled); a consent's "what does this mean" opens its explanation. */
    @Test
    public void aGivenOutOfAppMarketingConsentCannotBeSwitchedOff() throws Exception {
        app = SignedInApp.start(server, account);
        ConsentFragment consent = openPreferences();
        ConsentAdapter.ConsentViewHolder row = row(consent, "OutOfAppMarketing");
        assertTrue("not given yet: it can be switched on", row.binding.toggle.isEnabled());
        row.binding.toggle.performClick();
        app.idle();
        consent.binding.acceptButton.performClick();
        app.waitFor("the consent saved", () -> stored("OutOfAppMarketing") != null);
        app.waitFor("back on the profile", () -> app.nav().getCurrentDestination().getId() == R.id.profileFragment);

        ConsentFragment again = openPreferences();
        // The reopened screen fills in its saved states asynchronously, so the test waits for the
        // model to mark the consent checked before reading the toggle's enabled flag.
        app.waitFor("the saved state shown", () -> again.getViewModel().getConsents().get(position(again, "OutOfAppMarketing")).checked);
        ConsentAdapter.ConsentViewHolder given = row(again, "OutOfAppMarketing");
        assertFalse("a given out-of-app marketing consent can't be switched off", given.binding.toggle.isEnabled());

        // "What does this mean" of a consent opens its explanation.
        row(again, "CookiesAnalytics").binding.descriptionLabel.performClick();
        // Idling lets the navigation started by the description click complete before the
        // destination is read.
        app.idle();
        assertEquals(R.id.consentWhatDoesThisMeanFragment, app.nav().getCurrentDestination().getId());
    }

    private ConsentFragment openPreferences() {
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_CONSENT));
        app.idle();
        assertEquals(R.id.consentFragment, app.nav().getCurrentDestination().getId());
        ConsentFragment consent = (ConsentFragment) app.shown();
        RecyclerView rows = consent.binding.consentRecycler;
        // A RecyclerView creates view holders only when it is laid out, so each attempt forces a
        // measure and layout until row 0 is bound.
        app.waitFor("the consent rows", () -> {
            SignedInApp.layout(rows);
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        return consent;
    }

    /** The shown row of a consent (scrolled into view). */
    private ConsentAdapter.ConsentViewHolder row(ConsentFragment consent, String tag) {
        RecyclerView rows = consent.binding.consentRecycler;
        int position = position(consent, tag);
        // Scrolling first matters for rows below the visible area: an off-screen position has no
        // view holder, so without the scroll the wait would never succeed.
        rows.scrollToPosition(position);
        app.waitFor("the row " + tag, () -> {
            SignedInApp.layout(rows);
            return rows.findViewHolderForAdapterPosition(position) != null;
        });
        return (ConsentAdapter.ConsentViewHolder) rows.findViewHolderForAdapterPosition(position);
    }

    /**
     * Linear search by tag over the view model's consent list; a missing tag fails the test with
     * an error naming the tag and the number of loaded consents.
     */
    private static int position(ConsentFragment consent, String tag) {
        java.util.List<app.consent.ConsentListModel> consents = consent.getViewModel().getConsents();
        for (int i = 0; i < consents.size(); i++) {
            if (tag.equals(consents.get(i).tag)) {
                return i;
            }
        }
        throw new AssertionError("no row " + tag + " in " + consents.size());
    }

    /**
     * Returns null both when the account has no accounts record yet and when no entry has this
     * type; entries lacking ConsentType are skipped instead of failing.
     */
    private JsonObject stored(String tag) {
        JsonObject rec = account.data.getAsJsonObject("accounts");
        if (rec == null) {
            return null;
        }
        JsonArray consents = rec.getAsJsonArray("Consents");
        for (JsonElement element : consents) {
            JsonObject c = element.getAsJsonObject();
            if (c.has("ConsentType") && tag.equals(c.get("ConsentType").getAsString())) {
                return c;
            }
        }
        return null;
    }
}
