package com.philips.dreammapper.coaching.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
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
 * The coaching hub from the start: its heart-risk and feelings tabs open their questionnaires on
 * the main host; a quick double tap opens a questionnaire once.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingFragmentTest {

    private BackendServer server;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theHubsTabsOpenTheirQuestionnairesOnceEach() throws InterruptedException {
        Store.Account account = server.store.addAccount("hub@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        TabLayout tabs = container.mBinding.tabLayout;
        String coaching = container.getString(R.string.TAG_TAB_ID_COACHING);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (tab != null && coaching.equals(String.valueOf(tab.getTag()))) {
                tabs.getTabAt(i).select();
            }
        }
        NavHostFragment tabHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        app.waitFor("coaching tab", () -> tabHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CoachingFragment);
        CoachingFragment hub = (CoachingFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // a double tap: the second tap comes within the debounce window and is dropped
        hub.getBinding().sectionTwo.getRoot().performClick();
        hub.getBinding().sectionTwo.getRoot().performClick();
        app.waitFor("heart risk questionnaire", () -> app.shown() instanceof HeartRiskFragment);
        app.nav().popBackStack();
        assertEquals(R.id.dashboard_screen, app.nav().getCurrentDestination().getParent().getId());

        Thread.sleep(600);
        CoachingFragment hubAgain = (CoachingFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();
        hubAgain.getBinding().sectionThree.getRoot().performClick();
        app.waitFor("feelings questionnaire", () -> app.shown() instanceof FeelingsFragment);
        assertEquals(R.id.feelings_screen, app.nav().getCurrentDestination().getId());
    }
}
