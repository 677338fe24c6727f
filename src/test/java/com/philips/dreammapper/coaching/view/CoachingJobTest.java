package com.philips.dreammapper.coaching.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.sleepmapper.root.R;

import app.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The coaching tab from the start: its motivation card opens the motivation questionnaire, which
 * reads the user's saved answers from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingJobTest {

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
    public void theCoachingTabOpensTheMotivationQuestionnaireWithTheSavedAnswers() {
        Store.Account account = server.store.addAccount("coach@example.com", "Secret123!");
        // the services URL the server selection saved, set up as the application does at a process start
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        application.prefHelper.setServiceBaseUrl(server.url());
        ApiClient.init(false, application.prefHelper);
        SignedInApp app = SignedInApp.start(server, account);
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
        CoachingFragment coachingTab = (CoachingFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();
        coachingTab.getBinding().sectionOne.getRoot().performClick();
        app.waitFor("motivation questionnaire", () -> app.shown() instanceof MotivationFragment);
        app.waitFor("saved answers asked for", () -> server.calls.stream().anyMatch(c -> c.method.equals("GET") && c.requestPath.endsWith("V002/Coach/Motivation")));
        assertEquals(R.id.motivation_screen, app.nav().getCurrentDestination().getId());
    }
}
