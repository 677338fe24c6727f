package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.account.AccountRemoteDataSourceImpl;
import app.account.LinkageRequestSettings;
import app.analysis.CodecUtils;
import app.consent.AccountFailure;
import app.consent.PasswordValidationResult;
import app.consent.UiState;
import app.devices.DeviceBatchDao;
import app.devices.SessionDao;
import app.linkage.AccountRepositoryImpl;
import app.preferences.AppPreferences;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import sync.RepositoryHolder;
import testing.SignedIn;

/**
 * Delete account after re-entering the password (POST V004/User/DeleteAccount) through the chain the
 * DI hub builds: the server drops the account and the app its session and stored rows; a wrong
 * password leaves everything in place.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    private BackendServer server;
    private Store.Account account;
    private AppPreferences prefs;
    /**
     * JUnit creates a new test instance for every test method, so this list starts empty in each
     * test.
     */
    private final List<String> cleared = new ArrayList<>();
    private AccountUseCase useCase;

    /** The app's database tables as the local settings see them: each clear is noted. */
    @SuppressWarnings("unchecked")
    private <T> T table(Class<T> dao) {
        // The proxy answers every method of the DAO interface and records it as, for example,
        // "SessionDao.clearSessions". Every call returns Unit.INSTANCE, so no real database is
        // needed.
        return (T) Proxy.newProxyInstance(dao.getClassLoader(), new Class<?>[]{dao}, (proxy, method, args) -> {
            cleared.add(dao.getSimpleName() + "." + method.getName());
            return Unit.INSTANCE;
        });
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("delete@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "delete-account-test");
        prefs.setActiveUserName(account.email);
        AuthHeaderProvider authHeaders = new AuthHeaderProvider(prefs);
        // The remote source deletes the account on the server, and LinkageRequestSettings holds
        // the local side: prefs, the session table inside a RepositoryHolder, and the device batch
        // table.
        AccountRepositoryImpl repository = new AccountRepositoryImpl(new AccountRemoteDataSourceImpl(new DeleteAccountDelegate(), authHeaders),
                new LinkageRequestSettings(prefs, new RepositoryHolder(table(SessionDao.class)), table(DeviceBatchDao.class)));
        useCase = new AccountUseCase(repository, new CodecUtils(), prefs, new AdobeAnalyticsTracker(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object delete(String password) throws Exception {
        List<Object> states = new ArrayList<>();
        // Values are recorded in emission order, which the index checks below rely on.
        FlowCollector<Object> collector = (value, cont) -> {
            states.add(value);
            return Unit.INSTANCE;
        };
        // runBlocking on EmptyCoroutineContext runs the call on this thread until it finishes, so
        // states is complete afterwards.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> DeleteAccountCoroutineKt.deleteAccount(collector, useCase, password, cont));
        assertEquals(3, states.size());
        assertSame(UiState.Placeholder.INSTANCE, states.get(0));
        assertSame(UiState.Idle.INSTANCE, states.get(2));
        return states.get(1);
    }

    @Test
    public void deletingDropsTheAccountAndTheLocalData() throws Exception {
        // With the right password the result is the AccountLoading singleton. The account must
        // then be gone from the server, the active user name cleared, and both local tables
        // cleared.
        assertSame(AccountFailure.AccountLoading.instance, delete("Secret123!"));
        assertNull(server.store.account(account.email));
        assertTrue(prefs.getActiveUserName().isEmpty());
        assertTrue(cleared.contains("SessionDao.clearSessions"));
        assertTrue(cleared.contains("DeviceBatchDao.deleteAll"));
    }

    @Test
    public void wrongPasswordKeepsTheAccount() throws Exception {
        // A password that differs by one character yields PasswordFailure with status 1. The
        // server account, the active user and the tables must all stay untouched, so cleared stays
        // empty.
        assertEquals(new PasswordValidationResult.PasswordFailure(1), delete("Secret123?"));
        assertNotNull(server.store.account(account.email));
        assertEquals(account.email, prefs.getActiveUserName());
        assertTrue(cleared.isEmpty());
    }
}
