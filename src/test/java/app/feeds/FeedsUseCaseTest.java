/*
 * Runs the feeds use case against a BackendServer and inspects what it caches. Setup signs an
 * account in, builds the repository over an in-memory DAO backed by the table list, and puts three
 * messages and an empty mask object into the account's content. The test calls
 * fetchFeedsFromService once and then reads the table directly. It expects the known-key and
 * external messages in the order the server sent them.
 */
package app.feeds;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.devices.DeviceBatchDao;
import app.feed.model.SyncRecord;
import app.feeds.data.FeedsRepository;
import app.preferences.AppPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import feeds.FeedsRepositoryImpl;
import feeds.FeedsApiDelegate;
import handlers.HandlerChain;
import local.FeedsLocalDataSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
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
 * The feeds fetched from the server before they are cached: a message of a key the app knows is
 * kept with the screen it leads to, an external one with its web address, one of an unknown key is
 * dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsUseCaseTest {

    private BackendServer server;
    private Store.Account account;
    /**
     * The cache contents: the DAO below reads and writes this list, and the test asserts on it.
     */
    private final List<SyncRecord> table = new ArrayList<>();
    private FeedsUseCase useCase;

    /**
     * getAll hands out a copy, and insertAll appends without removing duplicates. deleteAll clears
     * the list, while both update methods leave the table alone and only report a count (1, or the
     * list's size).
     */
    private final DeviceBatchDao dao = new DeviceBatchDao() {
        @Override public Object getAll(Continuation<? super List<SyncRecord>> c) { return new ArrayList<>(table); }
        @Override public Object insertAll(List<SyncRecord> list, Continuation<? super Unit> c) { table.addAll(list); return Unit.INSTANCE; }
        @Override public Object deleteAll(Continuation<? super Unit> c) { table.clear(); return Unit.INSTANCE; }
        @Override public Object updateOne(SyncRecord record, Continuation<? super Integer> c) { return 1; }
        @Override public Object updateAll(List<SyncRecord> list, Continuation<? super Integer> c) { return list.size(); }
    };

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("feeds-uc@example.com", "Secret123!");
        // The same prefs feed the auth headers, handler chain and tracker, so all of them act for
        // the signed-in account.
        AppPreferences prefs = SignedIn.signIn(server, account, "feeds-uc-test");
        FeedsRepositoryImpl repository = new FeedsRepositoryImpl(new FeedsLocalDataSource(dao),
                new FeedsRepository(new FeedsApiDelegate(), new AuthHeaderProvider(prefs)));
        useCase = new FeedsUseCase(repository, new HandlerChain(prefs), new AdobeAnalyticsTracker(prefs));
        JsonArray messages = new JsonArray();
        // Type 1 for the in-app messages and 100 for the external one, whose screen field carries
        // its web address and which alone has text.
        messages.add(message("m-known", "CLEANMASK", "MASKSCREEN", 1, null));
        messages.add(message("m-web", "EXTERNAL", "https://example.com/news", 100, "Read the news"));
        messages.add(message("m-unknown", "NOSUCHKEY", "MASKSCREEN", 1, null));
        JsonObject content = new JsonObject();
        content.add("messages", messages);
        // a mask is saved: the server adds no mask recommendation
        content.add("mask", new JsonObject());
        // Stored on the account so the fetch returns these messages.
        account.data.add("content", content);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one message in the server's JSON shape, with the date nested under Date. A null text
     * becomes JSON null, because Gson's addProperty stores null as JsonNull.
     */
    private static JsonObject message(String id, String key, String screen, int type, String text) {
        JsonObject date = new JsonObject();
        date.addProperty("Date", "20261201");
        JsonObject m = new JsonObject();
        m.add("Date", date);
        m.addProperty("FeedType", "Reminder");
        m.addProperty("Id", id);
        m.addProperty("MessageKey", key);
        m.addProperty("MessageScreen", screen);
        m.addProperty("MessageType", type);
        m.addProperty("Text", text);
        m.addProperty("Title", "Title of " + id);
        return m;
    }

    @Test
    public void knownAndExternalMessagesAreCachedAndUnknownOnesDropped() throws Exception {
        // runBlocking waits for the suspend call to end, so the table is complete before the
        // assertions.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.fetchFeedsFromService(new ArrayList<>(), cont));

        // Three messages sent, two cached: the unknown key is gone.
        assertEquals(2, table.size());
        SyncRecord known = table.get(0);
        assertEquals("m-known", known.name);
        // A known message keeps its screen in kind and leaves location empty; the external one is
        // the reverse.
        assertEquals("MASKSCREEN", known.kind);
        assertEquals("", known.location);
        SyncRecord web = table.get(1);
        assertEquals("m-web", web.name);
        assertEquals("", web.kind);
        assertEquals("https://example.com/news", web.location);
    }
}
