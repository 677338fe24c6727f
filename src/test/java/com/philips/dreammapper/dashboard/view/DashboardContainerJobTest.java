/*
 * Signs in for each test and waits for the dashboard container to become the app's destination,
 * then keeps a reference to it. Tests drive its tab bar and header icons, reading both the inner
 * tab NavController and the app's outer one. called scans the server's recorded calls for an exact
 * method and path pair. selectTab finds a tab by the tag on its custom view and idles, so tab
 * navigation finishes before the next assertion.
 */
package com.philips.dreammapper.dashboard.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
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
 * The dashboard container from the start: its start-up calls reach the server, its tabs switch
 * between dashboard, coaching and learn (one tab screen at a time), its header icons open the feeds
 * and the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardContainerJobTest {

    private BackendServer server;
    private SignedInApp app;
    private DashBoardContainerFragment container;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("tabs@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.nav().getCurrentDestination() != null
                && app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        container = (DashBoardContainerFragment) app.shown();
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    /**
     * Method and path must both match exactly, so a call to the same path with another HTTP method
     * does not count.
     */
    private boolean called(String method, String path) {
        return server.calls.stream().anyMatch(c -> c.method.equals(method) && c.path.equals(path));
    }

    private void selectTab(int tagRes) {
        TabLayout tabs = container.mBinding.tabLayout;
        String tag = container.getString(tagRes);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            // Tabs without a custom view are skipped, and every tab whose view tag equals the
            // resource string is selected.
            if (tab != null && tag.equals(String.valueOf(tab.getTag()))) {
                tabs.getTabAt(i).select();
            }
        }
        app.idle();
    }

    @Test
    public void startUpCallsTabsAndHeaderIcons() {
        // device info, password expiry, consents, feeds count; the dashboard's summary and greeting cards on the device info's outcome
        app.waitFor("start-up calls", () -> called("GET", "V004/User/PatientDevices") && called("GET", "V002/User/PasswordExpiration")
                && called("GET", "V002/User/PatientConsent") && called("GET", "V002/Messaging/Messages")
                && called("GET", "V004/Usage/PatientSummary") && called("POST", "V004/Messaging/NotificationMessages"));

        // The tab screens live in a NavHost nested inside the container, separate from the
        // app-level navigation read through app.nav().
        NavController tabs = ((NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView)).getNavController();
        selectTab(R.string.TAG_TAB_ID_COACHING);
        assertEquals(R.id.coaching_screen, tabs.getCurrentDestination().getId());
        selectTab(R.string.TAG_TAB_ID_LEARN);
        assertEquals(R.id.learn_screen, tabs.getCurrentDestination().getId());
        // the tab screen before is popped, not stacked: back leaves the tabs
        assertEquals(2, tabs.getCurrentBackStack().getValue().size());
        selectTab(R.string.TAG_TAB_ID_DASHBOARD);
        assertEquals(R.id.dashboard_screen, tabs.getCurrentDestination().getId());

        ((View) container.mBinding.includedContent.secondView).performClick();
        app.idle();
        // The profile opens in the app's outer navigation, replacing the container, not as a tab
        // inside it.
        assertEquals(R.id.profileFragment, app.nav().getCurrentDestination().getId());
    }

    @Test
    public void theOtherHeaderIconOpensTheFeeds() {
        ((View) container.mBinding.includedContent.firstView).performClick();
        app.idle();
        // The first header icon leads to the feeds screen, also through the outer navigation.
        assertEquals(R.id.feedFragment, app.nav().getCurrentDestination().getId());
    }
}
