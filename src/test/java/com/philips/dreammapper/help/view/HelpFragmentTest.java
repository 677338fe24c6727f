package com.philips.dreammapper.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.sleepmapper.root.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Help from the profile: the FAQ page lists the server's questions for the phone's language; the
 * contact tab shows the care contact of the user's country (its website link opens the site), and a country the server has no
 * contact for opens the contact error dialog (and its website link then opens nothing); a linked care provider's details show on the contact
 * page (GetUserInfoForDMCO, then the gateway's linkage/status/<patient id>).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("help@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    /** The page the help screen placed in its container. */
    private Fragment page() {
        return ((HelpFragment) app.shown()).getChildFragmentManager().findFragmentById(R.id.help_fragment_container);
    }

    private HelpFragment openHelp() {
        app = SignedInApp.start(server, account);
        // the profile's help entry
        app.nav().navigate(R.id.helpFragment);
        app.waitFor("help", () -> app.shown() instanceof HelpFragment);
        return (HelpFragment) app.shown();
    }

    @Test
    public void theFaqAndTheCountrysContactShow() {
        HelpFragment help = openHelp();
        app.waitFor("the FAQ", () -> {
            if (!(page() instanceof FaqFragment) || page().getView() == null) {
                return false;
            }
            SignedInApp.layout(page().getView());
            return SignedInApp.withText(page().getView(), "Therapy") != null;
        });

        help.getBinding().tabsLayout.getTabAt(1).select();
        app.waitFor("the contact", () -> {
            if (!(page() instanceof ContactFragment) || page().getView() == null) {
                return false;
            }
            SignedInApp.layout(page().getView());
            return SignedInApp.withText(page().getView(), "support@example.com") != null;
        });
        // the website is the underlined label that opens the country's address; the second phone number is plain
        View website = SignedInApp.withText(page().getView(), "Visit our website");
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, ((TextView) website).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(0, ((TextView) SignedInApp.withText(page().getView(), "800 555 0101")).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        website.performClick();
        assertEquals("https://www.example.com/support", Shadows.shadowOf(app.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLinkedCareProvidersDetailsShowOnTheContactPage() throws Exception {
        // the account linked to a care provider by its PIN at the server's care-provider gateway
        HttpURLConnection link = (HttpURLConnection) new URL(server.url() + "linkage/state/authenticate").openConnection();
        link.setRequestMethod("POST");
        link.setDoOutput(true);
        try (OutputStream body = link.getOutputStream()) {
            body.write("{\"userName\":\"help@example.com\",\"inviteCode\":\"314159\",\"state\":\"linked\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, link.getResponseCode());
        HelpFragment help = openHelp();
        // the care-provider gateway's URL, saved with the server selection's environment
        ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper.putValue("co_base_url", server.url());
        help.getBinding().tabsLayout.getTabAt(1).select();
        app.waitFor("the care provider on the contact page", () -> {
            if (!(page() instanceof ContactFragment) || page().getView() == null) {
                return false;
            }
            SignedInApp.layout(page().getView());
            return SignedInApp.withText(page().getView(), "Home Care 314159") != null
                    && SignedInApp.withText(page().getView(), "314 Main Street") != null
                    && ((ContactFragment) page()).binding.settingsCard.includeDmeLayout.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void aCountryWithoutContactOpensTheContactErrorDialog() {
        HelpFragment help = openHelp();
        ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper.setCountry("ZZ");
        help.getBinding().tabsLayout.getTabAt(1).select();
        app.waitFor("the contact error dialog", () -> app.nav().getCurrentDestination().getId() == R.id.contactErrorDialogFragment);
        app.idle();
        ContactErrorDialogFragment dialog = (ContactErrorDialogFragment) app.host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactErrorDialogFragment).findFirst().get();
        assertEquals(help.getString(R.string.GENERIC_SERVER_ERROR), dialog.binding.titleLabel.getText().toString());

        // closed, the contact page stays; its website link has no address to open, so it opens nothing
        dialog.binding.actionButton.performClick();
        app.idle();
        ((ContactFragment) page()).binding.label3.performClick();
        assertNull(Shadows.shadowOf(app.activity).getNextStartedActivity());
    }
}
