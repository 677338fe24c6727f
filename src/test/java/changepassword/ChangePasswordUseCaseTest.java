/*
 * Changes the password of a signed-in account on a local backend server, through the repository
 * and use-case chain. The change helper collects the whole flow and requires exactly Placeholder,
 * the result, then Idle, and returns the result. The tests compare that result, and the password
 * the server stores for the account, after one accepted change and two refused ones.
 */
package changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.changepassword.usecase.ServiceBundle;
import app.consent.PasswordValidationResult;
import app.consent.UiState;
import app.consent.UsageResult;
import app.preferences.AppPreferences;

import changepasswordapi.ChangePasswordApi;

import com.philips.respironics.changepassword.ChangePasswordRequest;

import delegation.ChangePasswordRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registration.domain.PasswordUseCase;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * Change password (POST V002/User/ChangePassword) through the chain the DI hub builds, and the
 * server's refusals mapped to the screen's password messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordUseCaseTest {

    private BackendServer server;
    /**
     * Kept so that the tests can read the password the server holds for this account.
     */
    private Store.Account account;
    private ServiceBundle useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "change-password-test");
        ChangePasswordRemoteDataSourceImpl remote = new ChangePasswordRemoteDataSourceImpl(new ChangePasswordApi(), prefs, new AuthHeaderProvider(prefs));
        // Joins the password rules, the repository over the remote source, and CodecUtils into the
        // bundle that changePassword runs on.
        useCase = new ServiceBundle(new PasswordUseCase(), new ChangePasswordRepositoryImpl(remote), new CodecUtils());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * runBlocking returns Object, so the list of states needs an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private Object change(String oldPassword, String newPassword) throws Exception {
        // ChangePasswordRequest takes the new password first and the old one second, the reverse
        // of this helper's parameters.
        List<Object> states = (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toList(ChangePasswordUseCaseKt.changePassword(useCase, new ChangePasswordRequest(newPassword, oldPassword)), new ArrayList<>(), cont));
        // Exactly three states are expected: anything extra or missing fails here, before the
        // result is read.
        assertEquals(3, states.size());
        assertSame(UiState.Placeholder.INSTANCE, states.get(0));
        assertSame(UiState.Idle.INSTANCE, states.get(2));
        return states.get(1);
    }

    @Test
    public void rightOldPasswordChangesIt() throws Exception {
        assertTrue(change("Secret123!", "Night0wl!") instanceof UsageResult.SuccessResult);
        // The server account now holds the new password.
        assertEquals("Night0wl!", account.password);
    }

    @Test
    public void refusalsBecomeThePasswordMessages() throws Exception {
        // 3: the current password is wrong; 2: the new one contains the user name.
        assertEquals(new PasswordValidationResult.PasswordFailure(3), change("Secret123?", "Night0wl!"));
        assertEquals(new PasswordValidationResult.PasswordFailure(2), change("Secret123!", "Sleeper99!"));
        // Neither refusal changed the stored password.
        assertEquals("Secret123!", account.password);
    }
}
