package com.philips.dreammapper.coaching.view;

import static org.junit.Assert.assertEquals;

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
 * The coaching hub from the start (its tabs each opening their questionnaire are the therapy
 * part's job tests): a quick double tap on a tab opens its questionnaire once, so one back
 * returns to the hub.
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
    public void aDoubleTapOpensTheQuestionnaireOnce() {
        Store.Account account = server.store.addAccount("hub@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        CoachingFragment hub = HeartRiskJobTest.openCoachingTab(app);

        // the second tap comes within the debounce window and is dropped
        hub.getBinding().sectionTwo.getRoot().performClick();
        hub.getBinding().sectionTwo.getRoot().performClick();
        app.waitFor("heart risk questionnaire", () -> app.shown() instanceof HeartRiskFragment);
        app.nav().popBackStack();
        assertEquals(R.id.dashBoardContainerFragment, app.nav().getCurrentDestination().getId());
    }
}
