/*
 * Drives the feeds screen end to end in a Robolectric app signed in against a local stub backend.
 * setUp gives the account two server messages and puts matching records, received five days back,
 * into the app's database through its DeviceBatchDao. openFeeds starts the app, waits for the
 * messages request and for an extra stored record, then taps the bell. Tests find rows by their
 * text with row() and check both the screen and what the stub server recorded in the account's
 * data.
 */
package com.philips.dreammapper.feeds.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.feed.model.SyncRecord;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.mask.view.MaskTypeFragment;
import com.philips.platform.uid.view.widget.AlertDialogFragment;
import com.philips.sleepmapper.root.R;

import feeds.FeedsAdapter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Feeds from the dashboard's bell: the dashboard fetches the messages and caches them in the
 * database; the feeds screen shows the ones received lately in the new tab and the ones received
 * more than three days ago in the old tab, opens a feed where it leads, deletes an old one, and
 * deletes all old ones once the user says yes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsFragmentTest {

    /**
     * One day in milliseconds, used to back-date the cached records.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and account; tearDown stops the server.
        server = new BackendServer().start(0);
        account = server.store.addAccount("feeds@example.com", "Secret123!");
        // two messages the server keeps for the user, received by the app five days ago
        JsonArray messages = new JsonArray();
        // The arguments are id, days before today, feed type, message key, target screen and
        // title. The ids and titles match the cached records built below.
        messages.add(message("m-mask", 6, "Reminder", "CLEANMASK", "MASKSCREEN", "Clean your mask"));
        messages.add(message("m-sync", 5, "Alert", "DATASYNC5DAYS", "DATACONNHELP", "Sync your device"));
        JsonObject content = new JsonObject();
        content.add("messages", messages);
        account.data.add("content", content);
        List<SyncRecord> cached = new ArrayList<>();
        cached.add(cached("m-mask", "Clean your mask", "Reminder", "MASKSCREEN"));
        cached.add(cached("m-sync", "Sync your device", "Alert", "DATACONNHELP"));
        // The application's own dependency component, so the records land in the same database the
        // screens read.
        AppComponent component = (AppComponent) ((DreamMapperApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // insertAll is a suspending DAO call. runBlocking supplies its continuation and returns
        // only once the insert has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideDeviceBatchDao().insertAll(cached, cont));
    }

    private static JsonObject message(String id, int daysAgo, String type, String key, String screen, String title) {
        JsonObject date = new JsonObject();
        // The date is nested as an object holding a yyyyMMdd string.
        date.addProperty("Date", LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE));
        JsonObject m = new JsonObject();
        m.add("Date", date);
        m.addProperty("FeedType", type);
        m.addProperty("Id", id);
        m.addProperty("MessageKey", key);
        m.addProperty("MessageScreen", screen);
        m.addProperty("MessageType", 1);
        m.addProperty("Title", title);
        return m;
    }

    private static SyncRecord cached(String id, String title, String type, String screen) {
        SyncRecord record = new SyncRecord();
        record.name = id;
        record.payload = title;
        record.extra = "";
        record.sourceId = type;
        record.kind = screen;
        // Both records end five days ago, more than three days back, which puts them on the old
        // tab.
        record.startTime = System.currentTimeMillis() - 6 * DAY;
        record.endTime = System.currentTimeMillis() - 5 * DAY;
        return record;
    }

    @After
    public void tearDown() {
        // app is set only once a test starts it, so a failure before that point leaves it null.
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    private FeedsFragment openFeeds() {
        app = SignedInApp.start(server, account);
        // Waits for the dashboard, then for a request to the Messaging/Messages endpoint to reach
        // the stub.
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        app.waitFor("the messages fetched", () -> server.calls.stream().anyMatch(c -> c.path.endsWith("V002/Messaging/Messages")));
        // the screen reads the database once as it opens: wait until the app has stored the new message
        AppComponent component = (AppComponent) ((DreamMapperApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // More than the two seeded records means at least one new message has been stored.
        app.waitFor("the new message stored", () -> storedCount(component) > 2);
        // the bell
        ((View) container.mBinding.includedContent.firstView).performClick();
        app.waitFor("feeds", () -> app.shown() instanceof FeedsFragment);
        return (FeedsFragment) app.shown();
    }

    /**
     * Counts the records the DAO returns by blocking on its suspending getAll. An interruption
     * fails the test.
     */
    private static int storedCount(AppComponent component) {
        try {
            return ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideDeviceBatchDao().getAll(cont))).size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row holding the text, or null. */
    private static RecyclerView.ViewHolder row(FeedsFragment feeds, String text) {
        RecyclerView list = feeds.getFeedBinding().recyclervwFeeds;
        // Laying out the root first makes the RecyclerView attach rows for its current data. Only
        // attached children are searched, so a row that has not been laid out counts as absent.
        SignedInApp.layout(feeds.getFeedBinding().getRoot());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the holder of the first attached row whose view tree contains the text.
            if (SignedInApp.withText(list.getChildAt(i), text) != null) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void newAndOldFeedsShowInTheirTabsAndAFeedOpensWhereItLeads() {
        FeedsFragment feeds = openFeeds();
        // new: the recommendation the server added since (no mask saved yet)
        app.waitFor("the new feed", () -> row(feeds, "Add your mask") != null);
        // The cached old feeds do not appear on the new tab.
        assertNull(row(feeds, "Clean your mask"));

        // Tab 1 is the old tab and tab 0 the new one.
        feeds.getFeedBinding().tabsLayout.getTabAt(1).select();
        // idle runs pending main-thread work so the list redraws before its rows are searched.
        app.idle();
        assertTrue(row(feeds, "Clean your mask") instanceof FeedsAdapter.OldFeedsViewHolder);
        assertTrue(row(feeds, "Sync your device") instanceof FeedsAdapter.OldFeedsViewHolder);
        assertNull(row(feeds, "Add your mask"));

        feeds.getFeedBinding().tabsLayout.getTabAt(0).select();
        app.idle();
        ((FeedsAdapter.NewFeedsViewHolder) row(feeds, "Add your mask")).getBinding().titleLabel.performClick();
        // Tapping the recommendation's title opens the mask type screen.
        app.waitFor("the mask selection", () -> app.shown() instanceof MaskTypeFragment);
    }

    @Test
    public void anOldFeedIsDeletedAndAllOldOnesOnlyAfterYes() {
        FeedsFragment feeds = openFeeds();
        feeds.getFeedBinding().tabsLayout.getTabAt(1).select();
        app.waitFor("the old feeds", () -> row(feeds, "Clean your mask") != null);

        ((FeedsAdapter.OldFeedsViewHolder) row(feeds, "Clean your mask")).getBinding().iconView.performClick();
        // Tapping the old row's icon removes the row, and the stub then lists its id under
        // deletedMessages.
        app.waitFor("the feed deleted", () -> row(feeds, "Clean your mask") == null);
        JsonArray deleted = account.data.getAsJsonObject("content").getAsJsonArray("deletedMessages");
        assertTrue(deleted.contains(new JsonPrimitive("m-mask")));
        assertTrue(row(feeds, "Sync your device") != null);

        // delete all, then no: nothing is deleted
        feeds.getFeedBinding().labelDeleteAll.performClick();
        // The delete-all label opens a confirmation dialog, which alert() finds.
        app.idle();
        ((AlertDialog) alert().getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.idle();
        // After "no", the account data still has no acknowledgedUpTo entry and the remaining old
        // row stays.
        assertFalse(account.data.getAsJsonObject("content").has("acknowledgedUpTo"));
        assertTrue(row(feeds, "Sync your device") != null);

        feeds.getFeedBinding().labelDeleteAll.performClick();
        app.idle();
        ((AlertDialog) alert().getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After "yes", the test waits until the account data holds acknowledgedUpTo and the
        // empty-list label is visible. The label shows the old tab's empty message.
        app.waitFor("all old feeds deleted", () -> account.data.getAsJsonObject("content").has("acknowledgedUpTo")
                && feeds.getFeedBinding().labelNoFeeds.getVisibility() == View.VISIBLE);
        assertEquals(feeds.getString(R.string.OLD_FEEDS_EMPTY), feeds.getFeedBinding().labelNoFeeds.getText().toString());
    }

    @Test
    public void theBellCountsTheNewFeedWhenAnOldOneIsGoneAtTheServer() {
        // the server no longer holds the old sync message the app cached
        account.data.getAsJsonObject("content").getAsJsonArray("messages").remove(1);
        // Starts the app directly, with m-sync already dropped from the server while the app's
        // database still holds both records.
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        // thirdView in the dashboard header holds the bell's count; the test waits for it to
        // become visible.
        TextView count = (TextView) ((DashBoardContainerFragment) app.shown()).mBinding.includedContent.thirdView;
        // the one new feed: the recommendation the server added (no mask saved yet)
        app.waitFor("the bell's count", () -> count.getVisibility() == View.VISIBLE);
        // Only the server's added recommendation counts as new.
        assertEquals("1", count.getText().toString());
    }

    private AlertDialogFragment alert() {
        // Looks for the dialog in the activity's fragment manager, then in the host fragment's
        // child manager. If neither holds one, get() throws NoSuchElementException.
        return (AlertDialogFragment) app.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment).findFirst()
                .orElseGet(() -> (AlertDialogFragment) app.host.getChildFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof AlertDialogFragment).findFirst().get());
    }
}
