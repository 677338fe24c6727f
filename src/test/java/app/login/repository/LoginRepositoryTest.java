package app.login.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.login.LoginDataSourceImpl;
import app.login.LoginLocalDataSourceImpl;
import app.preferences.AppPreferences;

import auth.session.LoginApiDelegate;

import com.philips.respironics.login.LoginRequestBody;
import com.philips.respironics.login.LoginResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The login data path (POST V002/User/Login, signed with the guest header before any session
 * exists): a wrong password is refused, five in a row lock the account, the right one gives a
 * session that the local source stores.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {

    private BackendServer server;
    private AppPreferences prefs;
    private LoginRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        server.store.addAccount("sleeper@example.com", "Secret123!");
        prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("login-test", 0));
        prefs.setServiceBaseUrl(server.url());
        ApiClient.init(false, prefs);
        repository = new LoginRepository(new LoginDataSourceImpl(new LoginApiDelegate(), new j0_2(prefs)), new LoginLocalDataSourceImpl(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginResponse login(String email, String password) throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.login(new LoginRequestBody(email, password), cont));
        return (LoginResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData();
    }

    @Test
    public void wrongPasswordIsRefusedAndRightOneGivesTheStoredSession() throws Exception {
        // The harmless mistake: a wrong password.
        LoginResponse refused = login("sleeper@example.com", "wrong");
        assertFalse(refused.getSuccessful());
        assertFalse(refused.isLocked());

        LoginResponse ok = login("sleeper@example.com", "Secret123!");
        assertTrue(ok.getSuccessful());
        assertFalse(ok.isExpired());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.saveDataToPreference("sleeper@example.com", ok.getSessionKeyId(), ok.getSessionKey(), cont));
        assertEquals("sleeper@example.com", prefs.getActiveUserName());
        assertEquals(ok.getSessionKeyId(), prefs.getUserSessionId());
        assertEquals(server.store.sessionKey(ok.getSessionKeyId()), prefs.getUserSessionKey());
    }

    @Test
    public void fiveWrongPasswordsLockTheAccount() throws Exception {
        for (int i = 0; i < 4; i++) {
            assertFalse(login("sleeper@example.com", "wrong" + i).isLocked());
        }
        assertTrue(login("sleeper@example.com", "wrong").isLocked());
        // Locked: even the right password no longer signs in.
        LoginResponse locked = login("sleeper@example.com", "Secret123!");
        assertTrue(locked.isLocked());
        assertFalse(locked.getSuccessful());
    }

    @Test
    public void unknownUserIsAnErrorAnswer() throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.login(new LoginRequestBody("nobody@example.com", "Secret123!"), cont));
        assertTrue(result instanceof BaseApiManager.ApiResult.ApiError);
        assertEquals(401, ((BaseApiManager.ApiResult.ApiError) result).getErrorType().httpStatusCode);
    }
}
