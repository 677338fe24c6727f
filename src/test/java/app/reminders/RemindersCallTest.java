/*
 * Fetches reminders through RemindersRepository.apiCall with a signed-in account on a local
 * BackendServer. A valid session returns the new account's settings inside ApiSuccess. The test
 * then overwrites the stored session key so the server refuses the same call, and the repository
 * returns ApiError rather than throwing.
 */
package app.reminders;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.preferences.AppPreferences;

import com.philips.respironics.reminders.RemindersApi;
import com.philips.respironics.reminders.model.GetRemindersResponse;
import com.philips.respironics.reminders.model.Reminders;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The reminders fetch: the signed-in user's reminder settings; a signed-out call gets the session error. */
@RunWith(RobolectricTestRunner.class)
public class RemindersCallTest {

    private BackendServer server;
    private AppPreferences prefs;
    private RemindersRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("reminders@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "reminders-test");
        // The API and the header provider both read the same prefs, so changing the key there
        // affects the next fetch.
        repository = new RemindersRepository(Dispatchers.getIO(), (RemindersApi) ApiClient.create(RemindersApi.class), new AuthHeaderProvider(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call runs the reminders request to completion and returns the ApiResult unchanged.
     */
    private Object fetch() throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.<GetRemindersResponse>apiCall(RemindersCallKt.remindersCall(repository), cont));
    }

    @Test
    public void remindersAreFetchedAndASignedOutCallIsRefused() throws Exception {
        // The cast to ApiSuccess fails if this first call was refused.
        GetRemindersResponse response = (GetRemindersResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) fetch()).getData();
        // A new account on the server has five reminders, all disabled.
        assertEquals(5, response.getReminders().size());
        for (Reminders reminder : response.getReminders()) {
            assertFalse(reminder.getEnabled());
        }

        // The harmless mistake: a wrong session key; the server refuses the call and the app gets an
        // error result, not reminders.
        prefs.setUserSessionKey("not-the-session-key");
        // The refusal comes back as a value, not as an exception out of runBlocking.
        assertTrue(fetch() instanceof BaseApiManager.ApiResult.ApiError);
    }
}
