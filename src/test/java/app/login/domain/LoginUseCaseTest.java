/*
 * Drives LoginUseCase.login end to end against a local BackendServer holding one account, through
 * the repository, preference store and contact-info use case wired in setUp. Every attempt goes
 * through the login helper, which collects the whole flow and checks its two leading states, so
 * each test inspects only the third emission: an error state, LoginSuccess or LoginLocked. A
 * successful session is checked by reading AppPreferences back and comparing it with the key the
 * server's store issued. Each test starts with a new server and a new account.
 */
package app.login.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.api.ApiClient;
import app.binding.PatientDetailsRepository;
import app.consent.LoginResult;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.contactinfo.LazyContactInfoApi;
import app.data.repository.ContactInformationRepository;
import app.login.LoginDataSourceImpl;
import app.login.LoginLocalDataSourceImpl;
import app.login.repository.LoginRepository;
import app.preferences.AppPreferences;

import auth.session.LoginApiDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Sign-in's rules (LoginUseCase against the backend stand-in, POST V002/User/Login signed with the
 * guest header): a wrong password is an error, five in a row lock the account, an unknown user is
 * the server's error, the right password saves the session. Each run shows progress first.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUseCaseTest {

    private BackendServer server;
    private AppPreferences prefs;
    private LoginUseCase useCase;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; server.url() then gives the address the
        // client must use.
        server = new BackendServer().start(0);
        server.store.addAccount("sleeper@example.com", "Secret123!");
        prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("login-test", 0));
        // The base URL goes into the preferences before ApiClient.init receives them, so the
        // client built from those preferences targets this server.
        prefs.setServiceBaseUrl(server.url());
        ApiClient.init(false, prefs);
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
        // The local data source writes into the same prefs object the tests later read the active
        // user and session keys from.
        LoginRepository repository = new LoginRepository(new LoginDataSourceImpl(new LoginApiDelegate(), headers), new LoginLocalDataSourceImpl(prefs));
        AdobeAnalyticsTracker analytics = new AdobeAnalyticsTracker(prefs);
        ContactInformationRepository contactInfo = new ContactInformationRepository(new LazyContactInfoApi(), new CodecUtils(), prefs, headers, analytics);
        // The patient-details step returns Idle straight away and makes no request.
        PatientDetailsRepository noDetails = (Continuation<? super UiState> cont) -> UiState.Idle.INSTANCE;
        useCase = new LoginUseCase(repository, new PatientContactInfoUseCase(contactInfo, noDetails), new CodecUtils());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs one login to completion and keeps every emitted state in order. The result the tests
     * check sits at index 2, after the Placeholder and Idle states asserted here.
     */
    private List<UiState> login(String email, String password) throws Exception {
        List<UiState> states = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toCollection(useCase.login(email, password), states, cont));
        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        assertEquals(UiState.Idle.INSTANCE, states.get(1));
        return states;
    }

    @Test
    public void wrongPasswordIsAnErrorAndTheRightOneSavesTheSession() throws Exception {
        // The harmless mistake: a wrong password.
        assertTrue(login("sleeper@example.com", "wrong").get(2) instanceof OtherErrorState);

        assertEquals(LoginResult.LoginSuccess.INSTANCE, login("sleeper@example.com", "Secret123!").get(2));
        assertEquals("sleeper@example.com", prefs.getActiveUserName());
        assertEquals(server.store.sessionKey(prefs.getUserSessionId()), prefs.getUserSessionKey());
    }

    @Test
    public void fiveWrongPasswordsLockTheAccount() throws Exception {
        // Four wrong attempts, each with a different password, still give an ordinary error and
        // not a lock.
        for (int i = 0; i < 4; i++) {
            assertTrue(login("sleeper@example.com", "wrong" + i).get(2) instanceof OtherErrorState);
        }
        // The fifth wrong attempt in a row is the one that returns LoginLocked.
        assertEquals(LoginResult.LoginLocked.INSTANCE, login("sleeper@example.com", "wrong").get(2));
        // Locked: even the right password no longer signs in, and no session is saved.
        assertEquals(LoginResult.LoginLocked.INSTANCE, login("sleeper@example.com", "Secret123!").get(2));
        // A session id left null or empty both count as "no session saved".
        assertTrue(prefs.getUserSessionId() == null || prefs.getUserSessionId().isEmpty());
    }

    @Test
    public void unknownUserGivesTheServersError() throws Exception {
        // The address was never added to the store, so the failure comes from the server and not
        // from a password check.
        assertTrue(login("nobody@example.com", "Secret123!").get(2) instanceof OtherErrorState);
    }
}
