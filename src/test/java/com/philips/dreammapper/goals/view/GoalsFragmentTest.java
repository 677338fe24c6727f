package com.philips.dreammapper.goals.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.philips.sleepmapper.root.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Goals from the dashboard: the goals screen lists the account's goals from the server; a personal
 * goal opens its detail with the achievement card of the goal reached, where the slider (7 to 30
 * days) sets the goal and save stores it (POST V002/Coach/SetGoal).
 */
@RunWith(RobolectricTestRunner.class)
public class GoalsFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("goals@example.com", "Secret123!");
        // seven nights of use up to yesterday: the 7-day goal of days of use was reached last night
        JsonObject content = new JsonObject();
        JsonArray nights = new JsonArray();
        for (int i = 7; i >= 1; i--) {
            JsonObject night = new JsonObject();
            night.addProperty("Date", LocalDate.now().minusDays(i).format(DateTimeFormatter.BASIC_ISO_DATE));
            night.addProperty("UsageMinutes", 300);
            night.addProperty("GoodMaskFit", true);
            nights.add(night);
        }
        content.add("nights", nights);
        account.data.add("content", content);
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void aPersonalGoalShowsItsAchievementAndIsSetOnTheSliderAndSaved() {
        app = SignedInApp.start(server, account);
        // the dashboard's goals item
        app.nav().navigate(R.id.action_to_goals);
        GoalsFragment goals = (GoalsFragment) app.shown();
        View list = goals.getBinding().recyclerView;
        String daysOfUse = goals.getString(R.string.CONSECUTIVE_DAYS_OF_USE);
        View row = app.waitForText(list, daysOfUse);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        app.waitFor("the goal's detail", () -> app.nav().getCurrentDestination().getId() == R.id.goalsDetailFragment);
        GoalsDetailFragment detail = (GoalsDetailFragment) app.shown();
        // the achievement card of last night: the goal value and the goal's unit
        View root = detail.getBinding().getRoot();
        app.waitFor("the achievement card", () -> {
            SignedInApp.layout(root);
            return SignedInApp.withText(root, "7 " + daysOfUse) != null;
        });
        SeekBar slider = detail.getBinding().includedContent.slider;
        // The goal is 7 days, the lowest: the slider starts at its left end.
        assertEquals(0, slider.getProgress());

        // the harmless mistake: dragging past the right end stops at the range's top, 30 days
        slider.setProgress(40);
        assertEquals("30", detail.getBinding().includedContent.label.getText().toString());
        slider.setProgress(13);
        assertEquals("20", detail.getBinding().includedContent.label.getText().toString());
        detail.getBinding().secondaryButton.performClick();
        app.waitFor("the goal on the server", () -> account.data.getAsJsonObject("content").has("goals")
                && account.data.getAsJsonObject("content").getAsJsonObject("goals").has("DaysOfUse"));
        assertEquals(20, account.data.getAsJsonObject("content").getAsJsonObject("goals").get("DaysOfUse").getAsInt());
        app.waitFor("back on the goals", () -> app.nav().getCurrentDestination().getId() == R.id.goals_screen);
    }
}
