/*
 * Exercises the feeds repository's three server calls in order: fetch, delete one by id, and
 * delete all. Each call object is run through repository.apiCall inside runBlocking, which returns
 * either ApiSuccess or ApiError instead of throwing. Setup seeds one message into the signed-in
 * account. The single test builds on the server state each step leaves behind, so its steps can't
 * be reordered.
 */
package app.feeds.data;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.preferences.AppPreferences;

import com.philips.respironics.feeds.DeleteFeedResponse;
import com.philips.respironics.feeds.FeedsMessage;
import com.philips.respironics.feeds.FeedsMessageModel;

import feeds.FeedsApiDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Feed messages: fetched from the server, one deleted by id, the rest acknowledged up to a date. */
@RunWith(RobolectricTestRunner.class)
public class FeedsRepositoryTest {

    private BackendServer server;
    private Store.Account account;
    private FeedsRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("feeds@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "feeds-test");
        repository = new FeedsRepository(new FeedsApiDelegate(), new AuthHeaderProvider(prefs));
        // A message the server keeps for the user.
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        com.google.gson.JsonObject date = new com.google.gson.JsonObject();
        date.addProperty("Date", "20261201");
        message.add("Date", date);
        message.addProperty("FeedType", "Alert");
        message.addProperty("Id", "m-1");
        message.addProperty("MessageKey", "DATASYNC5DAYS");
        message.addProperty("MessageScreen", "DATACONNHELP");
        message.addProperty("MessageType", 1);
        message.addProperty("Title", "Sync your device");
        com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
        messages.add(message);
        com.google.gson.JsonObject content = new com.google.gson.JsonObject();
        content.add("messages", messages);
        account.data.add("content", content);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fetches and returns the current message ids. The casts assume success and throw
     * ClassCastException if apiCall gave an error.
     */
    private List<String> messageIds() throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.<FeedsMessageModel>apiCall(call -> new FetchFeedsCall(repository).call(call), cont));
        List<String> ids = new ArrayList<>();
        for (FeedsMessage m : ((FeedsMessageModel) ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData()).getMessages()) {
            ids.add(m.getId());
        }
        return ids;
    }

    /**
     * Returns the raw result, success or error, so the caller can check either.
     */
    private Object deleteOne(String id) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.<DeleteFeedResponse>apiCall(call -> new DeleteIndividualFeedCall(repository, id).call(call), cont));
    }

    @Test
    public void fetchDeleteOneAndDeleteAll() throws Exception {
        List<String> ids = messageIds();
        assertTrue(ids.contains("m-1"));
        // With no mask saved the server also recommends adding one.
        assertTrue(ids.contains("addyourmask"));

        // The harmless mistake: an id the server never sent is not deleted.
        Object unknown = deleteOne("no-such-message");
        // The refusal arrives as an ApiError value with error code 404, not as an exception.
        assertEquals(404, ((BaseApiManager.ApiResult.ApiError) unknown).getErrorType().errorCode);

        // Deleting m-1 succeeds, and the next fetch no longer lists it.
        assertTrue(((DeleteFeedResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) deleteOne("m-1")).getData()).getSuccess());
        assertFalse(messageIds().contains("m-1"));

        // The cutoff lies later than any message, so everything left is acknowledged.
        Object all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repository.<DeleteFeedResponse>apiCall(call -> new DeleteAllFeedsCall(repository, "2999-12-31").call(call), cont));
        assertTrue(all instanceof BaseApiManager.ApiResult.ApiSuccess);
        // Empty afterwards, so the mask recommendation is acknowledged too, not only server-stored
        // messages.
        assertTrue(messageIds().isEmpty());
        // The last recorded call is the fetch inside messageIds, so the one before it is the
        // delete-all, which must have used this path.
        assertEquals("V004/Messaging/Message", server.calls.get(server.calls.size() - 2).path);
    }
}
