/*
 * Signs an account in on a BackendServer and builds the log-off use case from the log-off
 * repository, codec, preferences, analytics tracker and push repository. logOff collects every
 * state of the use case's flow into a list. The first test deregisters push before logging off,
 * while the session can still sign the unsubscribe call. The second logs off twice and expects the
 * second run to fail, since the first closed the session.
 */
package app.login.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.api.ApiClient;
import app.compat.LogOffRepository;
import app.consent.LogOutState;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.login.LogOffDataSourceImpl;
import app.preferences.AppPreferences;
import app.pushnotification.PushNotificationSourceImpl;
import app.pushnotification.FirebaseNotificationRepositoryImpl;

import auth.session.LogOffApiDelegate;

import com.philips.respironics.logoff.LogOffRequest;
import com.philips.respironics.pushnotification.PushNotificationAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * Log out (POST V002/User/LogOff and the push unsubscribe) through the chain the DI hub builds: the
 * server closes the session and the push token is deregistered; logging off a session the server no
 * longer knows gives the session error instead of LoggedOut.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOffUseCaseTest {

    private BackendServer server;
    private Store.Account account;
    private AppPreferences prefs;
    private AdobeAnalyticsTracker tracker;
    private LogOffUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("logoff@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "log-off-test");
        prefs.setActiveUserName(account.email);
        prefs.setCountry("US");
        // Kept in a field so the tests can read the events it recorded.
        tracker = new AdobeAnalyticsTracker(prefs);
        AuthHeaderProvider authHeaders = new AuthHeaderProvider(prefs);
        FirebaseNotificationRepositoryImpl push = new FirebaseNotificationRepositoryImpl(
                new PushNotificationSourceImpl((PushNotificationAPI) ApiClient.create(PushNotificationAPI.class), authHeaders), prefs, "");
        useCase = new LogOffUseCase(new LogOffRepository(new LogOffDataSourceImpl(new LogOffApiDelegate(), authHeaders)),
                new CodecUtils(), prefs, tracker, push);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<Object> logOff() throws Exception {
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toList(useCase.logOff(new LogOffRequest("")), new ArrayList<>(), cont));
    }

    @Test
    public void logOffUnsubscribesPushAndClosesTheSession() throws Exception {
        // The screen deregisters first: a registered token (refresh flag unset) is deleted and the
        // server told to unsubscribe (IsSubscribe false), while the session still signs the call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.deregisterFirebaseNotification(cont));
        // The last recorded call is the unsubscribe request, checked by path and body.
        BackendServer.Call unsubscribe = server.calls.get(server.calls.size() - 1);
        assertEquals("V002/User/PushNotifications", unsubscribe.path);
        assertFalse(unsubscribe.json().get("IsSubscribe").getAsBoolean());

        // Counting sessions before and after shows that exactly one was removed.
        int sessions = server.store.sessions.size();
        // Exactly three states: placeholder, logged out, then idle.
        assertEquals(Arrays.asList(UiState.Placeholder.INSTANCE, LogOutState.LoggedOut.INSTANCE, UiState.Idle.INSTANCE), logOff());
        assertEquals(sessions - 1, server.store.sessions.size());
        assertTrue(tracker.events.contains("action logout_success"));
    }

    @Test
    public void loggingOffAnEndedSessionGivesTheSessionError() throws Exception {
        // The first log-off ends the session, so the second is signed with a session the server
        // has dropped.
        logOff();
        List<Object> states = logOff();
        // Still three states, with the 401 error in the middle where LoggedOut would be.
        assertEquals(3, states.size());
        assertEquals(new OtherErrorState(401), states.get(1));
        // The first run already recorded the success event, so this check in effect requires that
        // the second run emitted no LoggedOut.
        assertFalse(tracker.events.contains("action logout_success") && states.contains(LogOutState.LoggedOut.INSTANCE));
    }
}
