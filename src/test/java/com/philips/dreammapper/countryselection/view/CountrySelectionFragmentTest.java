package com.philips.dreammapper.countryselection.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.sleepmapper.root.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import app.config.Country;
import app.preferences.AppPreferences;

/**
 * A first-time user (no country saved) is sent from the splash to country selection, searches,
 * picks a country and reaches the login: the country and its region's server environment are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectionFragmentTest {

    @Test
    public void aFirstTimeUserPicksACountryAndReachesLogin() {
        AppPreferences prefs = ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper;
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.country_selection_screen, host.getNavController().getCurrentDestination().getId());
        CountrySelectionFragment screen = (CountrySelectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = screen.getBinding().list;
        int all = list.getAdapter().getItemCount();
        assertEquals(Country.values().length, all);

        // A search that matches no country empties the list; clearing the search (the empty
        // search) shows every country again.
        screen.getBinding().searchInput.setText("Atlantis");
        assertEquals(0, list.getAdapter().getItemCount());
        screen.getBinding().searchInput.setText("");
        assertEquals(all, list.getAdapter().getItemCount());

        screen.getBinding().searchInput.setText(main.getString(Country.GERMANY.nameResId));
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The click debounce keeps its last time in a static: an earlier test may have left it.
        logging.LogDefaults.timestamp = 0L;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        assertEquals("DE", prefs.getCountry());
        assertEquals(Country.GERMANY.region.environment.servicesUrl + "PCMServices/SystemServices/REST/", prefs.getServiceBaseUrl());
        assertEquals(Country.GERMANY.region.environment.webUrl, prefs.getWebBaseUrl());
        assertTrue(prefs.getString("key_hmac", "").length() > 0);
        assertEquals(R.id.login_screen, host.getNavController().getCurrentDestination().getId());
    }

    /**
     * The search filters from its third letter on, ignoring case: two letters keep every country.
     */
    @Test
    public void theSearchFiltersFromThreeLettersIgnoringCase() {
        org.robolectric.android.controller.ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        try {
            idle();
            NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            CountrySelectionFragment screen = (CountrySelectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = screen.getBinding().list;

            screen.getBinding().searchInput.setText("ge");
            assertEquals(Country.values().length, list.getAdapter().getItemCount());
            screen.getBinding().searchInput.setText("GER");
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(Country.GERMANY, ((countryselection.CountryListAdapter) list.getAdapter()).countries.get(0));
        } finally {
            controller.destroy();
            idle();
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
