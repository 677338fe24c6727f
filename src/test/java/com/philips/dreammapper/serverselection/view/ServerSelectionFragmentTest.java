/*
 * Walks the server-selection screen of the main activity for a returning user with no stored URLs,
 * so that launch lands there instead of the login. Each test sets preferences, launches the
 * activity, picks a country and an environment in the spinners, submits, and then checks the saved
 * preferences and the current destination. A refused submit shows as the destination staying on
 * server selection with the service base URL still empty. Idling follows every UI action, because
 * selections, clicks and navigation take effect only once the main looper runs.
 */
package com.philips.dreammapper.serverselection.view;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import app.config.Country;
import app.config.Environment;
import app.preferences.AppPreferences;
import stubs.backend.BackendServer;

/**
 * A returning user whose base URLs are missing is sent from the splash to server selection; the
 * custom environment with the stand-in's URL points the app at it and opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSelectionFragmentTest {

    /**
     * Started and stopped around each test; the first test enters its URL as the custom
     * environment.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCustomUrlPointsTheAppAtTheServer() {
        // Set before the activity is built, so its launch sees these values.
        AppPreferences prefs = ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper;
        // A returning user (the old version's data already migrated) with a country but no URLs.
        prefs.setAppMigrated(true);
        prefs.putValue("countryPrefKey", "US");
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.server_selection_id, host.getNavController().getCurrentDestination().getId());
        ServerSelectionFragment screen = (ServerSelectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The spinner follows the Country enum's order, so an ordinal selects the matching entry.
        screen.binding.secondSpinner.setSelection(Country.UNITED_STATES.ordinal());
        idle();
        // Custom is the last environment, so its index is taken from the adapter's count rather
        // than fixed.
        int custom = screen.binding.thirdSpinner.getAdapter().getCount() - 1;
        assertEquals(Environment.CUSTOM, screen.binding.thirdSpinner.getAdapter().getItem(custom));
        screen.binding.thirdSpinner.setSelection(custom);
        idle();
        assertEquals(View.VISIBLE, screen.binding.firstInput.getVisibility());

        // An empty custom URL is not taken: nothing is saved and the screen stays.
        screen.binding.firstInput.setText("");
        // As the saved values below show, the first input is the services URL and the second the
        // web URL; only the first is missing here.
        screen.binding.secondInput.setText(server.url());
        screen.binding.submitButton.performClick();
        idle();
        assertEquals(R.id.server_selection_id, host.getNavController().getCurrentDestination().getId());
        // Empty means nothing was saved; the second test uses the same check for a refusal.
        assertEquals("", prefs.getServiceBaseUrl());

        screen.binding.firstInput.setText(server.url());
        screen.binding.submitButton.performClick();
        idle();
        // The REST path is appended to the services URL, and the web URL is stored as typed; url()
        // is entered with its closing slash, which the second test shows is required.
        assertEquals(server.url() + "PCMServices/SystemServices/REST/", prefs.getServiceBaseUrl());
        assertEquals(server.url(), prefs.getWebBaseUrl());
        assertEquals("US", prefs.getCountry());
        assertEquals(R.id.login_screen, host.getNavController().getCurrentDestination().getId());
    }

    /**
     * A listed environment of the country's region (here its QA server) saves that environment's
     * URLs and the chosen gateway; a custom URL without its closing slash is refused first.
     */
    @Test
    public void aListedEnvironmentSavesItsOwnUrlsAndACustomUrlNeedsItsSlash() {
        AppPreferences prefs = ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper;
        prefs.setAppMigrated(true);
        prefs.putValue("countryPrefKey", "DE");
        // Kept so that the finally block can destroy the activity even when an assert fails.
        org.robolectric.android.controller.ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        try {
            idle();
            NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            ServerSelectionFragment screen = (ServerSelectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            screen.binding.secondSpinner.setSelection(Country.GERMANY.ordinal());
            idle();
            int custom = screen.binding.thirdSpinner.getAdapter().getCount() - 1;
            screen.binding.thirdSpinner.setSelection(custom);
            idle();
            // The services URL lacks its closing slash while the web URL has one, and the submit
            // is refused.
            screen.binding.firstInput.setText("https://custom.example");
            screen.binding.secondInput.setText("https://custom.example/");
            screen.binding.submitButton.performClick();
            idle();
            assertEquals(R.id.server_selection_id, host.getNavController().getCurrentDestination().getId());
            assertEquals("", prefs.getServiceBaseUrl());

            // Guards the index used next: position 1 must be the QA environment of this country's
            // region.
            assertEquals(Environment.QA_EU, screen.binding.thirdSpinner.getAdapter().getItem(1));
            screen.binding.thirdSpinner.setSelection(1);
            idle();
            screen.binding.submitButton.performClick();
            idle();
            assertEquals(Environment.QA_EU.servicesUrl + "PCMServices/SystemServices/REST/", prefs.getServiceBaseUrl());
            assertEquals(Environment.QA_EU.webUrl, prefs.getWebBaseUrl());
            // The gateway in the first spinner, left at its default, is stored under its own key.
            assertEquals(((app.config.GatewayServer) screen.binding.firstSpinner.getSelectedItem()).url, prefs.getString("co_base_url", ""));
            assertEquals("DE", prefs.getCountry());
            assertEquals(R.id.login_screen, host.getNavController().getCurrentDestination().getId());
        } finally {
            // Destroying and then draining the looper lets the activity's teardown work finish
            // inside this test.
            controller.destroy();
            idle();
        }
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds and runs every task due in that span,
        // including delayed ones.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
