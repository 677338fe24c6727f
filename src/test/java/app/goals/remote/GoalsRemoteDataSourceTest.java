/*
 * Runs the goals data source against a BackendServer as a signed-in user. setGoal sends one goal
 * update through apiCall using the file-level setGoals function, and the test then reads every
 * goal back with getGoals. Each result is an ApiResult value, so a refusal is checked as data
 * rather than caught.
 */
package app.goals.remote;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.preferences.AppPreferences;

import com.philips.respironics.goals.model.Goal;
import com.philips.respironics.goals.model.GoalsResponse;
import com.philips.respironics.goals.model.GoalsUpdateRequestModel;

import goals.api.GoalsApiLocator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The goals data path: the signed-in user sets a personal goal and reads it back from the server. */
@RunWith(RobolectricTestRunner.class)
public class GoalsRemoteDataSourceTest {

    private BackendServer server;
    private GoalsRemoteDataSourceImpl dataSource;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("goals@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "goals-test");
        dataSource = new GoalsRemoteDataSourceImpl(new GoalsApiLocator(), new AuthHeaderProvider(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the raw ApiResult so callers can check success or the error code.
     */
    private Object setGoal(String type, int value) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                dataSource.<com.philips.respironics.goals.model.GoalsUpdateResponse>apiCall(call -> SetGoalsCoroutineKt.setGoals(dataSource, new GoalsUpdateRequestModel(type, value), call), cont));
    }

    @Test
    public void setGoalIsReadBackAndOutOfRangeValueIsRefused() throws Exception {
        // 12 lies within the allowed range and is accepted.
        assertTrue(setGoal("DaysOfUse", 12) instanceof BaseApiManager.ApiResult.ApiSuccess);

        // The harmless mistake: a goal above 30 days is refused with the server's error.
        Object refused = setGoal("DaysWithGoodMaskFit", 31);
        // The refusal is an ApiError carrying 400, not an exception.
        assertEquals(400, ((BaseApiManager.ApiResult.ApiError) refused).getErrorType().errorCode);

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                dataSource.<GoalsResponse>apiCall(call -> GetGoalsCoroutineKt.getGoals(dataSource, call), cont));
        GoalsResponse goals = (GoalsResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData();
        // -1 marks a goal type missing from the reply, so a missing goal fails the equality checks
        // instead of matching by default.
        int daysOfUse = -1;
        int maskFit = -1;
        for (Goal goal : goals.getGoals()) {
            if ("DaysOfUse".equals(goal.getGoalTypeId())) {
                // Casting to Number and taking intValue accepts an Integer or a Double alike, e.g.
                // 12.0 becomes 12.
                daysOfUse = ((Number) goal.getGoalValue()).intValue();
            } else if ("DaysWithGoodMaskFit".equals(goal.getGoalTypeId())) {
                maskFit = ((Number) goal.getGoalValue()).intValue();
            }
        }
        assertEquals(12, daysOfUse);
        // Mask fit is still 7, so the refused 31 was never stored, while the accepted 12 was.
        assertEquals(7, maskFit);
    }
}
