/*
 * Exercises PasswordExpirationUseCase, built on PasswordExpirationRepoImpl and
 * PasswordExpirationRepository, against a signed-in account on a local BackendServer. read()
 * fetches the current setting as a PasswordExpirationStatus. set() runs
 * SetPasswordExpirationCoroutine and records every value it emits. Each test checks three things
 * together: the emitted states, the enabled flag the use case writes into AppPreferences, and the
 * duration the server reports afterwards.
 */
package app.passwordexpiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.auth.passwordexpiration.PasswordExpirationApiDelegate;
import app.consent.EmptyState;
import app.consent.PasswordExpirationStatus;
import app.consent.SetPasswordExpirationStatus;
import app.consent.UiState;
import app.preferences.AppPreferences;

import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * The account screen's password-expiration toggle (GET/POST V002/User/PasswordExpiration) through the
 * chain the DI hub builds: reading the setting, switching it on, and when a password counts as expired.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordExpirationUseCaseTest {

    /**
     * Preference key for the enabled flag. The tests read it with the opposite default, so only a
     * value that was actually stored can pass.
     */
    private static final String ENABLED = "_isPasswordExpiryEnabled";

    private BackendServer server;
    private Store.Account account;
    private AppPreferences prefs;
    private PasswordExpirationUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("expiry@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "password-expiration-test");
        PasswordExpirationRepository remote = new PasswordExpirationRepository(new AuthHeaderProvider(prefs), new PasswordExpirationApiDelegate());
        // The use case both calls the server through the repository and writes the enabled flag
        // into prefs.
        useCase = new PasswordExpirationUseCase(new PasswordExpirationRepoImpl(remote), prefs);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UiState read() throws Exception {
        return (UiState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.getPasswordExpiration(cont));
    }

    /**
     * Collects every value the coroutine sends to the collector lambda, in emission order; on
     * success that is Placeholder, a status, then Idle.
     */
    private List<Object> set(int days) throws Exception {
        List<Object> states = new ArrayList<>();
        SetPasswordExpirationRequest request = new SetPasswordExpirationRequest(days);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new SetPasswordExpirationCoroutine(useCase, request).invoke((value, c) -> {
                    states.add(value);
                    return Unit.INSTANCE;
                }, cont));
        return states;
    }

    @Test
    public void expiryIsOffUntilSwitchedOnAndThenReadBack() throws Exception {
        PasswordExpirationStatus off = (PasswordExpirationStatus) read();
        assertEquals(0, off.response.getPasswordExpirationDuration());
        assertFalse(off.isExpired);
        // With a default of true, false here means false was written, not just left unset.
        assertFalse(prefs.getBoolean(ENABLED, true));

        // The read below gets 90 back, so this call sets the duration to the value
        // getMaxDurationDays returns.
        assertEquals(Arrays.asList(UiState.Placeholder.INSTANCE, new SetPasswordExpirationStatus(true), UiState.Idle.INSTANCE),
                set(useCase.getMaxDurationDays()));
        assertTrue(prefs.getBoolean(ENABLED, false));

        PasswordExpirationStatus on = (PasswordExpirationStatus) read();
        assertEquals(90, on.response.getPasswordExpirationDuration());
        // An account made today with a password never changed is counted from its creation date.
        assertFalse(on.isExpired);
    }

    @Test
    public void passwordLastChangedLongerAgoThanTheDurationIsExpired() throws Exception {
        set(90);
        // Writes an old PasswordUpdated value straight into the account on the server, so the last
        // change is far older than the 90-day duration.
        account.data.getAsJsonObject("accounts").addProperty("PasswordUpdated", "20200101");
        assertTrue(((PasswordExpirationStatus) read()).isExpired);

        // Switched off, the same old password no longer expires.
        set(0);
        // A duration of 0 stores the flag as false.
        assertFalse(prefs.getBoolean(ENABLED, true));
        assertFalse(((PasswordExpirationStatus) read()).isExpired);
    }

    @Test
    public void aRefusedDurationLeavesTheSettingAsItWas() throws Exception {
        set(90);
        // The server refuses -1, and the middle emission is EmptyState instead of a status.
        List<Object> states = set(-1);
        assertEquals(3, states.size());
        assertSame(EmptyState.INSTANCE, states.get(1));
        // The refusal changes neither the stored flag nor the duration on the server.
        assertTrue(prefs.getBoolean(ENABLED, false));
        assertEquals(90, ((PasswordExpirationStatus) read()).response.getPasswordExpirationDuration());
    }
}
