/*
 * Drives the coaching tab's motivation card end to end against a stub backend. One test checks
 * that opening the questionnaire asks the server for saved answers. The other fills in a rating
 * and reasons and saves them from the summary. It then reopens the card to see the summary rebuilt
 * from the server's copy, and uses Edit to return to the questions. The tab is opened through the
 * helper shared from HeartRiskJobTest. The assertReasons helper checks which reason appears under
 * which summary heading.
 */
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
 * The coaching tab from the start: its motivation card opens the motivation questionnaire, which
 * reads the user's saved answers from the server and, once answered, shows them as a summary.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingJobTest {

    private BackendServer server;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
    }

    @After
    public void tearDown() {
        // app is only assigned inside a test, so it is still null if the test failed before
        // sign-in; the guard keeps tearDown from throwing over that failure.
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theCoachingTabOpensTheMotivationQuestionnaireWithTheSavedAnswers() {
        Store.Account account = server.store.addAccount("coach@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        TabLayout tabs = container.mBinding.tabLayout;
        String coaching = container.getString(R.string.TAG_TAB_ID_COACHING);
        // Tabs are matched by the tag on their custom view, not by position; a tab without a
        // custom view is skipped, and String.valueOf turns a null tag into "null", so equals never
        // throws.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (tab != null && coaching.equals(String.valueOf(tab.getTag()))) {
                tabs.getTabAt(i).select();
            }
        }
        // The tab content lives in a nested NavHostFragment; its primary navigation fragment is
        // the one shown there, so the wait polls until that is a CoachingFragment.
        NavHostFragment tabHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        app.waitFor("coaching tab", () -> tabHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CoachingFragment);
        CoachingFragment coachingTab = (CoachingFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();
        coachingTab.getBinding().sectionOne.getRoot().performClick();
        app.waitFor("motivation questionnaire", () -> app.shown() instanceof MotivationFragment);
        // server.calls records each request; the wait passes once any GET path ends with the
        // motivation endpoint.
        app.waitFor("saved answers asked for", () -> server.calls.stream().anyMatch(c -> c.method.equals("GET") && c.requestPath.endsWith("V002/Coach/Motivation")));
        assertEquals(R.id.motivation_screen, app.nav().getCurrentDestination().getId());
    }

    @Test
    public void aRatingWithItsReasonsIsSavedFromTheSummary() {
        Store.Account account = server.store.addAccount("rate@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        HeartRiskJobTest.openCoachingTab(app).getBinding().sectionOne.getRoot().performClick();
        app.waitFor("motivation questionnaire", () -> app.shown() instanceof MotivationFragment);
        MotivationFragment motivation = (MotivationFragment) app.shown();
        // The adapter appears only once the questions have loaded; before that the pager has
        // nothing to lay out.
        app.waitFor("questions shown", () -> motivation.getBinding().pager.getAdapter() != null);
        // Forcing layout gives the pager child views, which the findViewById loop below needs.
        SignedInApp.layout(motivation.requireView());
        // The rating is read before anything is touched, so the value expected at the server is
        // whatever the screen started with.
        int rating = motivation.getViewModel().state.rating;
        motivation.getBinding().coachingFooter.nextButton.performClick();
        app.idle();
        SignedInApp.layout(motivation.requireView());
        // why not lower, why not higher: the first reason on each question page
        android.view.ViewGroup pager = motivation.getBinding().pager;
        // Each pager child that holds a radio_group gets its first option checked; children
        // without one are left alone.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.widget.RadioGroup options = pager.getChildAt(i).findViewById(R.id.radio_group);
            if (options != null) {
                ((android.widget.RadioButton) options.getChildAt(0)).setChecked(true);
            }
        }
        motivation.getBinding().coachingFooter.nextButton.performClick();
        app.idle();
        // The further Next presses bring the screen to the summary, checked by its visibility.
        motivation.getBinding().coachingFooter.nextButton.performClick();
        app.idle();
        assertEquals(android.view.View.VISIBLE, motivation.getBinding().includeSummary.getRoot().getVisibility());
        // the button labelled Done saves
        SignedInApp.withText(motivation.getBinding().includeSummary.getRoot(), motivation.getString(R.string.DONE_BUTTON_LABEL)).performClick();
        // The has("therapy") guard avoids dereferencing a missing therapy object while the save is
        // still on its way.
        app.waitFor("rating saved", () -> account.data.has("therapy") && account.data.getAsJsonObject("therapy").getAsJsonObject("coach").has("Motivation"));
        com.google.gson.JsonObject saved = account.data.getAsJsonObject("therapy").getAsJsonObject("coach").getAsJsonObject("Motivation");
        assertEquals(rating, saved.get("Rating").getAsInt());
        assertEquals(motivation.getViewModel().state.motivationHigher, saved.get("WhyRatingNotHigher").getAsString());
        assertEquals(motivation.getViewModel().state.motivationLower, saved.get("WhyRatingNotLower").getAsString());
        // A non-empty not-higher reason shows that a checked option really reached the state
        // rather than an empty default being saved.
        org.junit.Assert.assertFalse(saved.get("WhyRatingNotHigher").getAsString().isEmpty());
        String notLower = saved.get("WhyRatingNotLower").getAsString();
        String notHigher = saved.get("WhyRatingNotHigher").getAsString();
        assertReasons(motivation, notLower, notHigher);

        // reopened, the summary is built from the saved answers
        app.waitFor("back on the coaching tab", () -> !(app.shown() instanceof MotivationFragment));
        // a person opens the card again more than the tabs' 500 ms debounce after the first tap
        logging.LogDefaults.timestamp = 0L;
        HeartRiskJobTest.openCoachingTab(app).getBinding().sectionOne.getRoot().performClick();
        // The != check demands a new fragment instance; the first one would otherwise satisfy
        // instanceof before the reopened screen replaces it.
        app.waitFor("motivation questionnaire", () -> app.shown() instanceof MotivationFragment && app.shown() != motivation);
        MotivationFragment reopened = (MotivationFragment) app.shown();
        app.waitFor("saved summary", () -> reopened.getBinding().includeSummary.getRoot().getVisibility() == View.VISIBLE);
        // The same reason strings as before show that the summary was rebuilt from the server's
        // stored answers.
        assertReasons(reopened, notLower, notHigher);

        // Edit on the saved summary opens the questions again on this screen
        SignedInApp.withText(reopened.getBinding().includeSummary.getRoot(), reopened.getString(R.string.COACHING_SUMMARY_EDIT)).performClick();
        app.idle();
        // The same fragment instance stays shown: Edit swaps the summary for the pager in place
        // instead of navigating.
        assertEquals(reopened, app.shown());
        assertEquals(View.VISIBLE, reopened.getBinding().pager.getVisibility());
        assertEquals(View.GONE, reopened.getBinding().includeSummary.getRoot().getVisibility());
    }

    /** Why the rating is not lower under the first heading, why it is not higher under the second. */
    private static void assertReasons(MotivationFragment motivation, String notLower, String notHigher) {
        app.databinding.FeedbackFragmentBinding summary = motivation.getBinding().includeSummary;
        assertEquals(motivation.getString(R.string.COACHING_SUMMARY_MOTIVATION_HIGHER), summary.includeFirstFeedback.descriptionLabel.getText().toString());
        // The first heading, COACHING_SUMMARY_MOTIVATION_HIGHER, pairs with the not-lower reason,
        // and each reason is wrapped in curly double quotes; a reason X shows as “X”.
        assertEquals("\u201c" + notLower + "\u201d", summary.includeFirstFeedback.feedbackText.getText().toString());
        assertEquals(motivation.getString(R.string.COACHING_SUMMARY_LOW_MOTIVATION), summary.includeSecondFeedback.endLabel.getText().toString());
        assertEquals("\u201c" + notHigher + "\u201d", summary.includeSecondFeedback.feedbackText.getText().toString());
    }
}
