/*
 * Robolectric tests of GoalsViewModel against a BackendServer, with the account signed in and the
 * use case built from the goals remote source. setGoal and section run the view model's set and
 * fetch coroutine bodies to completion with runBlocking, then idle the main looper so posted
 * values can be read. A goal of 30 is checked through flag and through the fetched list's section;
 * a goal of 31 is checked through flag staying unset and count getting a value.
 */
package com.philips.dreammapper.goals.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.analytics.GoalsUseCase;
import app.goals.GoalsListItem;
import app.goals.remote.GoalsRemoteDataSourceImpl;
import app.preferences.AppPreferences;
import app.value.wrap.GoalsRepositoryImpl;

import goals.api.GoalsApiLocator;
import goals.viewmodel.tasks.GoalSetCoroutine;
import goals.viewmodel.tasks.GoalsFetchCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * Goals: a personal goal set within the slider's range (7 to 30 days) is kept and the goals list
 * shows it as the target; a value outside the range is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalsViewModelTest {

    /**
     * A new server per test, stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Built in setUp on the IO dispatcher, so its coroutines post their results to LiveData
     * instead of setting them on the test thread.
     */
    private GoalsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("goals-range@example.com", "Secret123!");
        // Signs the account in and returns the preferences that hold the session; the header
        // provider below reads them.
        AppPreferences prefs = SignedIn.signIn(server, account, "goals-vm-test");
        Application app = RuntimeEnvironment.getApplication();
        // Built as the view model component builds it.
        GoalsRemoteDataSourceImpl remoteSource = new GoalsRemoteDataSourceImpl(new GoalsApiLocator(), new AuthHeaderProvider(prefs));
        GoalsUseCase useCase = new GoalsUseCase(new GoalsRepositoryImpl(remoteSource), new CodecUtils(), new AdobeAnalyticsTracker(prefs));
        viewModel = new GoalsViewModel(app, useCase, Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Invokes the GoalSetCoroutine body with no completion and blocks until it returns, then idles
     * the main looper so flag and count hold their posted values.
     */
    private void setGoal(String type, int value) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new GoalSetCoroutine(viewModel, type, value, null).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fetches the goals again on each call, so a goal set just before shows up. It returns the
     * first Section whose goalTypeId matches, or null when the list has none.
     */
    private GoalsListItem.Section section(String type) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new GoalsFetchCoroutine(viewModel, null).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
        for (GoalsListItem item : viewModel.goals.getValue()) {
            if (item instanceof GoalsListItem.Section && type.equals(((GoalsListItem.Section) item).goalTypeId)) {
                return (GoalsListItem.Section) item;
            }
        }
        // A missing type gives null, and the assertNotNull on the monthly goal relies on that.
        return null;
    }

    @Test
    public void aGoalAtTheTopOfTheRangeIsKeptAsTheTarget() throws Exception {
        // 30 is the top of the allowed 7 to 30 range, so it must be accepted.
        setGoal("DaysOfUse", 30);
        // flag holds TRUE once the set succeeded.
        assertEquals(Boolean.TRUE, viewModel.flag.getValue());

        GoalsListItem.Section daysOfUse = section("DaysOfUse");
        // currVal holds the number; currentValue is the displayed text, which for 30 ends in
        // "/30". The text is also passed as the assertion message so a failure shows it.
        assertEquals(Integer.valueOf(30), daysOfUse.currVal);
        assertTrue(daysOfUse.currentValue, daysOfUse.currentValue.endsWith("/30"));
        // The monthly goal is fixed and listed apart from the personal ones.
        assertNotNull(section("DaysWithFourPlusHoursLastMonth"));
    }

    @Test
    public void aGoalAboveTheRangeIsRefused() throws Exception {
        // 31 is one past the top of the range.
        setGoal("DaysOfUse", 31);

        // flag stays null when the server refuses the value, and count is set instead.
        assertNull(viewModel.flag.getValue());
        assertNotNull(viewModel.count.getValue());
    }
}
