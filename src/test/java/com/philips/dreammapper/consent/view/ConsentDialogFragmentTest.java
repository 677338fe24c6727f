package com.philips.dreammapper.consent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.AccountEndpoints;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The re-consent dialog: at the dashboard's start the patient's consents (GET V002/User/PatientConsent)
 * say the licence (EULA) and the privacy notice are not given (as after a new version of them), so the
 * dashboard asks again for both; accepting
 * saves them as given (POST V004/User/PatientConsent) and stays on the dashboard, declining logs the
 * user off (POST V002/User/LogOff) and goes back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentDialogFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("reconsent@example.com", "Secret123!");
        JsonArray consents = AccountEndpoints.record(account).getAsJsonArray("Consents");
        for (String tag : new String[]{"EULA", "Privacy"}) {
            JsonObject consent = new JsonObject();
            consent.addProperty("ConsentType", tag);
            consent.addProperty("IsConsented", false);
            consents.add(consent);
        }
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    private ConsentDialogFragment dialog() {
        app.waitFor("the re-consent dialog", () -> app.nav().getCurrentDestination() != null
                && app.nav().getCurrentDestination().getId() == R.id.consentDialogFragment);
        ConsentDialogFragment dialog = (ConsentDialogFragment) app.host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConsentDialogFragment).findFirst().get();
        String text = dialog.getBinding().headerLabel.getText().toString();
        assertTrue(text, text.startsWith(dialog.getString(R.string.ALERT_MESSAGE_RECONSENT)));
        assertTrue(text, text.contains(dialog.getString(R.string.CONSENTS_EULA)) && text.contains(dialog.getString(R.string.CONSENTS_PRIVACY)));
        return dialog;
    }

    @Test
    public void acceptingSavesTheLicenceAndPrivacyConsents() {
        app = SignedInApp.start(server, account);
        dialog().getBinding().secondaryButton.performClick();
        app.waitFor("the consents saved", () -> given("EULA") && given("Privacy"));
        app.idle();
        assertEquals(R.id.dashBoardContainerFragment, app.nav().getCurrentDestination().getId());
    }

    @Test
    public void decliningLogsTheUserOff() {
        app = SignedInApp.start(server, account);
        dialog().getBinding().primaryButton.performClick();
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination().getId() == R.id.login_screen);
        assertTrue(server.store.sessions.isEmpty());
        assertTrue(!given("EULA") && !given("Privacy"));
    }

    private boolean given(String tag) {
        JsonArray consents = account.data.getAsJsonObject("accounts").getAsJsonArray("Consents");
        for (JsonElement element : consents) {
            JsonObject c = element.getAsJsonObject();
            if (tag.equals(c.get("ConsentType").getAsString())) {
                return c.get("IsConsented").getAsBoolean();
            }
        }
        return false;
    }
}
