/*
 * Exercises the network path: a Retrofit interface from ApiClient is called through
 * BaseApiManager.apiCall inside runBlocking, against a local BackendServer, using the session of
 * an account signed in through SignedIn. The interceptor's refresh counters are static, so setUp
 * resets them by reflection before signing in, which keeps results from leaking between tests. The
 * server's recorded calls let the tests check the headers that were sent and count RefreshSession
 * attempts, while the result casts check how successes, a failed refresh, a server error and a
 * lost connection are mapped into ApiResult.
 */
package com.philips.dreammapper.apiclient.network;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.preferences.AppPreferences;

import com.philips.respironics.authorization.PCMSessionRequest;
import com.philips.respironics.country.GetCountryAPI;
import com.philips.respironics.country.GetCountryResponse;
import com.philips.respironics.country.SetCountryAPI;
import com.philips.respironics.country.SetCountryRequest;
import com.philips.respironics.country.SetCountryResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** ApiClient + HeaderInterceptor + BaseApiManager against the backend stand-in: signing, 401 refresh, error mapping. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    private BackendServer server;
    private AppPreferences prefs;
    /**
     * An empty anonymous subclass, which gives the tests an instance of BaseApiManager whose
     * apiCall they can use.
     */
    private final BaseApiManager manager = new BaseApiManager() { };

    @Before
    public void setUp() throws Exception {
        // The interceptor's refresh state is process-wide (its companion's statics): start from none pending.
        java.lang.reflect.Field count = HeaderInterceptor.class.getDeclaredField("count");
        // The fields are private, so access has to be opened before they can be written.
        count.setAccessible(true);
        // The fields are static, so null is passed as the target object.
        count.setInt(null, 0);
        java.lang.reflect.Field state = HeaderInterceptor.class.getDeclaredField("isRefreshNeeded");
        state.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) state.get(null)).set(0);
        // A new server for each test, so the calls and sessions of one test are never seen by
        // another.
        server = new BackendServer().start(0);
        // Signing in stores the session id and key in the preferences, which is where header()
        // reads them.
        prefs = SignedIn.signIn(server, server.store.addAccount("sleeper@example.com", "Secret123"), "net-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PCMSessionRequest header() {
        // Built at the moment of each call, so once a refresh happens or the test writes a new id
        // and key, later calls use them.
        return new PCMSessionRequest(prefs.getUserSessionId(), prefs.getUserSessionKey());
    }

    private BaseApiManager.ApiResult<?> setCountry(String code) throws InterruptedException {
        SetCountryAPI api = (SetCountryAPI) ApiClient.create(SetCountryAPI.class);
        // runBlocking holds the test thread until the suspending apiCall finishes, passing cont as
        // its continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<SetCountryResponse>apiCall(call -> api.setCountryApi(header(), new SetCountryRequest(code), call), cont));
    }

    private BaseApiManager.ApiResult<?> getCountry() throws InterruptedException {
        GetCountryAPI api = (GetCountryAPI) ApiClient.create(GetCountryAPI.class);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<GetCountryResponse>apiCall(call -> api.getCountryApi(header(), call), cont));
    }

    private static String countryOf(BaseApiManager.ApiResult<?> result) {
        // A non-success result makes the cast throw, which fails the test at this point.
        return ((GetCountryResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData()).getCountryCode();
    }

    @Test
    public void signedCallsPassTheSessionCheck() throws Exception {
        assertTrue(setCountry("DE") instanceof BaseApiManager.ApiResult.ApiSuccess);
        assertEquals("DE", countryOf(getCountry()));
        // The last recorded call is the GET just made.
        BackendServer.Call call = server.calls.get(server.calls.size() - 1);
        assertEquals("3.0.3", call.header("Version"));
        assertTrue(call.header("TimeStamp").matches("\\d{14}"));
    }

    @Test
    public void expiredSessionIsRefreshedAndTheCallReplayed() throws Exception {
        String oldId = prefs.getUserSessionId();
        setCountry("FR");
        // Expiring the old session on the server makes the next call get a 401.
        server.store.sessionInfo.get(oldId).expiresAt = 0;

        // Getting FR back shows that the original GET was replayed after the refresh.
        assertEquals("FR", countryOf(getCountry()));
        assertNotEquals(oldId, prefs.getUserSessionId());
        assertEquals(server.store.sessionKey(prefs.getUserSessionId()), prefs.getUserSessionKey());
        assertTrue(server.calls.stream().anyMatch(c -> c.path.equals("V004/User/RefreshSession")));
    }

    @Test
    public void failedRefreshGivesTheLocal401AndALaterExpiryStillRefreshes() throws Exception {
        // With an unknown key, both the call and every refresh attempt fail.
        prefs.setUserSessionKey("unknown-key");
        BaseApiManager.ApiResult.ApiError error = (BaseApiManager.ApiResult.ApiError) getCountry();
        assertEquals(401, error.getErrorType().httpStatusCode);
        assertEquals(1002, error.getErrorType().errorCode);
        // the refresh is tried twice (MAX_RETRY) before giving up
        assertEquals(2, server.calls.stream().filter(c -> c.path.equals("V004/User/RefreshSession")).count());

        // Opens a valid session directly in the store and hands it to the preferences, outside the
        // app's own sign-in.
        String sessionId = server.store.openSession(server.store.account("sleeper@example.com"));
        prefs.setUserSessionId(sessionId);
        prefs.setUserSessionKey(server.store.sessionKey(sessionId));
        // Expired straight away, so this call has to go through the refresh path again after the
        // failed round.
        server.store.sessionInfo.get(sessionId).expiresAt = 0;
        assertTrue(getCountry() instanceof BaseApiManager.ApiResult.ApiSuccess);
        // and the one after that too: the failed round left no 401 waiting to be resent
        server.store.sessionInfo.get(prefs.getUserSessionId()).expiresAt = 0;
        // The preferences now hold the refreshed session, so this expires that one in turn.
        assertTrue(getCountry() instanceof BaseApiManager.ApiResult.ApiSuccess);
    }

    @Test
    public void serverAndNetworkErrorsAreMapped() throws Exception {
        // XX is a code the server refuses; its 400 status and message come through as the
        // errorType fields.
        BaseApiManager.ApiResult.ApiError serverError = (BaseApiManager.ApiResult.ApiError) setCountry("XX");
        assertEquals(400, serverError.getErrorType().httpStatusCode);
        assertEquals(400, serverError.getErrorType().errorCode);
        assertEquals("Country is not supported: XX", serverError.getErrorType().errorMessage);

        // With the server stopped the connection fails, and that failure is mapped to error code
        // 1001.
        server.stop();
        BaseApiManager.ApiResult.ApiError networkError = (BaseApiManager.ApiResult.ApiError) getCountry();
        assertEquals(1001, networkError.getErrorType().errorCode);
    }
}
