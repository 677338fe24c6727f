/*
 * Drives the feelings questionnaire from the coaching tab against a stub backend. The test presses
 * Next past the video and exercise pages and presses Next on the question without an answer,
 * expecting it to stay with its error. It then picks the first option, expects it in the summary
 * and saves it. It expects the option's text under the account's therapy records. Tab opening and
 * option lookup come from HeartRiskJobTest's helpers.
 */
package com.philips.dreammapper.coaching.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The feelings questionnaire from the coaching tab: past the video and the exercise, an empty
 * answer keeps the user on the question; a chosen answer leads to the summary, whose save sends it
 * to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeelingsJobTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    /**
     * Each test begins signed in with the dashboard shown, the state openCoachingTab expects.
     */
    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("feel@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    @Test
    public void aChosenFeelingIsSavedFromTheSummary() {
        HeartRiskJobTest.openCoachingTab(app).getBinding().sectionThree.getRoot().performClick();
        app.waitFor("feelings questionnaire", () -> app.shown() instanceof FeelingsFragment);
        FeelingsFragment feelings = (FeelingsFragment) app.shown();
        app.waitFor("questions shown", () -> feelings.getBinding().feelingsViewPager.getAdapter() != null);
        SignedInApp.layout(feelings.requireView());
        // Two Next presses pass the video and exercise pages, landing on page 2.
        feelings.getBinding().coachingFooter.nextButton.performClick();
        feelings.getBinding().coachingFooter.nextButton.performClick();
        app.idle();
        assertEquals(2, feelings.getBinding().feelingsViewPager.getCurrentItem());
        // no answer yet: the question stays, with its error
        feelings.getBinding().coachingFooter.nextButton.performClick();
        app.idle();
        assertEquals(2, feelings.getBinding().feelingsViewPager.getCurrentItem());
        // errorPage on the adapter names the page showing the error; it equals the page the pager
        // stayed on.
        assertEquals(2, feelings.getFeelingsAdapter().errorPage);

        // Laying out again makes the question's radio group exist as a child view before
        // optionsOnPage searches for it.
        SignedInApp.layout(feelings.requireView());
        RadioButton first = (RadioButton) HeartRiskJobTest.optionsOnPage(feelings.getBinding().feelingsViewPager).getChildAt(0);
        first.setChecked(true);
        // The option's label is the answer text expected both in the summary and in the saved
        // record.
        String answer = first.getText().toString();
        feelings.getBinding().coachingFooter.nextButton.performClick();
        app.idle();
        assertEquals(View.VISIBLE, feelings.getBinding().includeHeartRiskSummary.getRoot().getVisibility());
        assertTrue(feelings.getBinding().includeHeartRiskSummary.summaryText.getText().toString().contains(answer));

        feelings.getBinding().includeHeartRiskSummary.includeSummaryBtn.rightButton.performClick();
        // The saved value sits under therapy.coach.Feelings with the key Feelings.
        app.waitFor("answer saved", () -> account.data.getAsJsonObject("therapy").getAsJsonObject("coach").has("Feelings"));
        assertEquals(answer, account.data.getAsJsonObject("therapy").getAsJsonObject("coach").getAsJsonObject("Feelings").get("Feelings").getAsString());
    }
}
