/*
 * Drives the heart risk questionnaire from the coaching tab against a stub backend. One test skips
 * the video and tries Next without an answer, expecting the error. It then picks an option and
 * saves it from the summary. The other writes an answer into the store first and expects the
 * screen to open on its summary with Edit. openCoachingTab and optionsOnPage are package-level
 * helpers that the coaching and feelings tests also call.
 */
package com.philips.dreammapper.coaching.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
 * The heart risk questionnaire from the coaching tab: past the video, an empty answer keeps the
 * user on the question; a chosen answer leads to the summary, whose save sends it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartRiskJobTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("heart@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    /** The coaching tab of the dashboard container, as the user opens it. */
    static CoachingFragment openCoachingTab(SignedInApp app) {
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        TabLayout tabs = container.mBinding.tabLayout;
        String coaching = container.getString(R.string.TAG_TAB_ID_COACHING);
        // Each tab whose custom view tag equals the coaching id is selected; tabs without a custom
        // view are skipped.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (tab != null && coaching.equals(String.valueOf(tab.getTag()))) {
                tabs.getTabAt(i).select();
            }
        }
        NavHostFragment tabHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // The nested host switches to the coaching screen only after selection is processed, so
        // the helper waits before returning the fragment.
        app.waitFor("coaching tab", () -> tabHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CoachingFragment);
        return (CoachingFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the radio group of the first pager child that holds one, or null when no laid-out
     * child does; callers then call getChildAt on it, which throws NullPointerException on null.
     */
    static RadioGroup optionsOnPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RadioGroup group = pager.getChildAt(i).findViewById(R.id.radio_group);
            if (group != null) {
                return group;
            }
        }
        return null;
    }

    @Test
    public void aChosenAnswerIsSavedFromTheSummary() {
        openCoachingTab(app).getBinding().sectionTwo.getRoot().performClick();
        app.waitFor("heart risk questionnaire", () -> app.shown() instanceof HeartRiskFragment);
        HeartRiskFragment heartRisk = (HeartRiskFragment) app.shown();
        app.waitFor("questions shown", () -> heartRisk.binding.viewPager.getAdapter() != null);
        SignedInApp.layout(heartRisk.requireView());
        // The bottom bar's labels are compared as literal English strings.
        assertEquals("Previous", heartRisk.binding.bottomBarBinding.prevButton.getText().toString());
        assertEquals("Next", heartRisk.binding.bottomBarBinding.nextButton.getText().toString());
        // One Next press passes the video, landing on page 1.
        heartRisk.binding.bottomBarBinding.nextButton.performClick();
        app.idle();
        assertEquals(1, heartRisk.binding.viewPager.getCurrentItem());
        // no answer yet: the question stays, with its error
        heartRisk.binding.bottomBarBinding.nextButton.performClick();
        app.idle();
        assertEquals(1, heartRisk.binding.viewPager.getCurrentItem());
        // With no option chosen, Next leaves the pager on page 1 and the adapter marks page 1 as
        // its error page.
        assertEquals(1, heartRisk.getHeartRiskAdapter().errorPage);

        SignedInApp.layout(heartRisk.requireView());
        RadioButton first = (RadioButton) optionsOnPage(heartRisk.binding.viewPager).getChildAt(0);
        first.setChecked(true);
        String answer = first.getText().toString();
        heartRisk.binding.bottomBarBinding.nextButton.performClick();
        app.idle();
        assertEquals(View.VISIBLE, heartRisk.binding.heartRiskSummaryBinding.getRoot().getVisibility());
        assertTrue(heartRisk.binding.heartRiskSummaryBinding.summaryText.getText().toString().contains(answer));

        // The summary's right button saves; the wait ends once the server holds a HeartRisk entry,
        // whose HeartRisk field must equal the chosen option's text.
        heartRisk.binding.heartRiskSummaryBinding.includeSummaryBtn.rightButton.performClick();
        app.waitFor("answer saved", () -> account.data.getAsJsonObject("therapy").getAsJsonObject("coach").has("HeartRisk"));
        assertEquals(answer, account.data.getAsJsonObject("therapy").getAsJsonObject("coach").getAsJsonObject("HeartRisk").get("HeartRisk").getAsString());
    }

    @Test
    public void aSavedAnswerOpensOnItsSummaryWithEdit() {
        com.google.gson.JsonObject saved = new com.google.gson.JsonObject();
        saved.addProperty("HeartRisk", "I felt worried");
        // the answer saved earlier (the user's therapy records are set up at the dashboard's first call)
        app.waitFor("therapy records", () -> account.data.has("therapy"));
        // The answer is written straight into the stub store, so the screen can only learn of it
        // from the server.
        account.data.getAsJsonObject("therapy").getAsJsonObject("coach").add("HeartRisk", saved);
        openCoachingTab(app).getBinding().sectionTwo.getRoot().performClick();
        app.waitFor("heart risk questionnaire", () -> app.shown() instanceof HeartRiskFragment);
        HeartRiskFragment heartRisk = (HeartRiskFragment) app.shown();
        // the layout's binding shows the bare answer first; the summary shows it quoted once the screen has its videos
        app.waitFor("summary shown", () -> heartRisk.binding.heartRiskSummaryBinding.getRoot().getVisibility() == View.VISIBLE
                && "\u201cI felt worried\u201d".contentEquals(heartRisk.binding.heartRiskSummaryBinding.summaryText.getText()));
        // With a saved answer, Edit is offered and the pager is hidden, so the questions are not
        // asked again.
        assertEquals(View.VISIBLE, heartRisk.binding.heartRiskSummaryBinding.editButton.getVisibility());
        assertEquals(View.GONE, heartRisk.binding.viewPager.getVisibility());
    }
}
