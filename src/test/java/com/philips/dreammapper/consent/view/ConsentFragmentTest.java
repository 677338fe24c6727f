package com.philips.dreammapper.consent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.ConsentAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        app.nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) app.shown();
        View list = profile.getBinding().rvProfileScreen;
        String consentRow = profile.getString(R.string.SCREEN_PROFILE_CONSENT);
        app.waitFor("the profile rows", () -> {
            SignedInApp.layout(list);
            return SignedInApp.withText(list, consentRow) != null;
        });
        ((View) SignedInApp.withText(list, consentRow).getParent()).performClick();
        app.idle();
        assertEquals(R.id.consentFragment, app.nav().getCurrentDestination().getId());

        ConsentFragment consent = (ConsentFragment) app.shown();
        RecyclerView rows = consent.binding.consentRecycler;
        app.waitFor("the consent rows", () -> {
            SignedInApp.layout(rows);
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        ConsentAdapter.ConsentViewHolder first = (ConsentAdapter.ConsentViewHolder) rows.findViewHolderForAdapterPosition(0);
        String tag = consent.getViewModel().getConsents().get(0).tag;
        first.binding.toggle.performClick();
        app.idle();
        consent.binding.acceptButton.performClick();

        app.waitFor("the consents saved", () -> stored(tag) != null);
        assertTrue("the toggled consent is saved as given", stored(tag).get("IsConsented").getAsBoolean());
        app.waitFor("back on the profile", () -> app.nav().getCurrentDestination().getId() == R.id.profileFragment);
    }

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
