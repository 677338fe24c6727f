package com.philips.dreammapper.feeds.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.devices.DeviceBatchDao;
import app.feed.model.SyncRecord;
import app.feeds.data.FeedsRepository;
import app.feeds.FeedsUseCase;
import app.preferences.AppPreferences;

import com.philips.dreammapper.feeds.view.FeedItem;

import feeds.FeedsRepositoryImpl;
import feeds.FeedsApiDelegate;
import handlers.HandlerChain;
import local.FeedsLocalDataSource;

import app.feeds.NavigateContinuation;

import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feeds list built from the feeds cached in the database: one date header in front of each
 * day's feeds, feeds received more than three days ago in the old tab (view type 2, deletable).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsViewModelTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final List<SyncRecord> table = new ArrayList<>();
    private FeedsViewModel viewModel;

    /** The cached feeds as the database hands them back (newest first). */
    private final DeviceBatchDao dao = new DeviceBatchDao() {
        @Override public Object getAll(Continuation<? super List<SyncRecord>> c) { return new ArrayList<>(table); }
        @Override public Object insertAll(List<SyncRecord> list, Continuation<? super Unit> c) { table.addAll(list); return Unit.INSTANCE; }
        @Override public Object deleteAll(Continuation<? super Unit> c) { table.clear(); return Unit.INSTANCE; }
        @Override public Object updateOne(SyncRecord record, Continuation<? super Integer> c) { return 1; }
        @Override public Object updateAll(List<SyncRecord> list, Continuation<? super Integer> c) { return list.size(); }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app.getSharedPreferences("feeds-vm-test", 0));
        FeedsRepositoryImpl repository = new FeedsRepositoryImpl(new FeedsLocalDataSource(dao),
                new FeedsRepository(new FeedsApiDelegate(), new AuthHeaderProvider(prefs)));
        FeedsUseCase useCase = new FeedsUseCase(repository, new HandlerChain(prefs), new AdobeAnalyticsTracker(prefs));
        viewModel = new FeedsViewModel(app, useCase, Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
    }

    private static SyncRecord feed(String id, String title, long receivedAt) {
        SyncRecord record = new SyncRecord();
        record.name = id;
        record.payload = title;
        record.extra = "Text of " + title;
        record.sourceId = "Reminder";
        record.endTime = receivedAt;
        return record;
    }

    private List<FeedItem> load() {
        viewModel.fetchFeedsFromDb(false);
        ShadowLooper.idleMainLooper();
        return viewModel.getFeeds().getValue();
    }

    @Test
    public void newAndOldFeedsGoToTheirTabsGroupedByDate() {
        long now = System.currentTimeMillis();
        table.add(feed("a", "Clean your mask", now));
        table.add(feed("b", "Sync your device", now));
        table.add(feed("c", "Goal reached", now - 5 * DAY));
        table.add(feed("d", "Mask saved", now - 6 * DAY));

        List<FeedItem> old = load();
        List<FeedItem> recent = viewModel.getFeedItems().getValue();

        // New tab: one header for today's two feeds, neither deletable.
        assertEquals(3, recent.size());
        assertTrue(recent.get(0) instanceof FeedItem.DateHeader);
        FeedItem.FeedsUiModel clean = (FeedItem.FeedsUiModel) recent.get(1);
        assertEquals("Clean your mask", clean.title);
        assertEquals(1, clean.itemViewType);
        assertFalse(clean.isDeletable);
        assertEquals("Sync your device", ((FeedItem.FeedsUiModel) recent.get(2)).title);
        // Old tab: feeds older than three days, one header a day, deletable.
        assertEquals(4, old.size());
        assertTrue(old.get(0) instanceof FeedItem.DateHeader);
        FeedItem.FeedsUiModel goal = (FeedItem.FeedsUiModel) old.get(1);
        assertEquals("Goal reached", goal.title);
        assertEquals(2, goal.itemViewType);
        assertTrue(goal.isDeletable);
        assertTrue(old.get(2) instanceof FeedItem.DateHeader);
        // The tab titles count feeds, not headers.
        assertEquals(Integer.valueOf(2), viewModel.getPageNumberLive().getValue());
        assertEquals(Integer.valueOf(2), viewModel.getItemCountLive().getValue());
    }

    @Test
    public void anEmptyCacheShowsNoFeeds() {
        List<FeedItem> items = load();

        assertTrue(items.isEmpty());
        assertEquals(Integer.valueOf(0), viewModel.getItemCountLive().getValue());
    }

    /** Opens a feed the way the feeds screen does (its web address, or else its screen key). */
    private void open(String navUrl, String navScreen) throws InterruptedException {
        Function2 open = new NavigateContinuation(navUrl, viewModel, navScreen, false, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> open.invoke(scope, cont));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFeedOpensWhereItLeads() throws InterruptedException {
        // A web address is opened as such.
        open("https://example.com/news", "GOALACHSCREEN");
        assertEquals("https://example.com/news", viewModel.getTitle().getValue());
        // Troubleshooting and equipment guides go to their own streams (the screen opens the learn
        // container on that tab), any other known screen is navigated to.
        open("", "MASKGDSCREEN");
        assertEquals(Integer.valueOf(R.id.action_feeds_to_dynamic_container_troubleshoot), viewModel.getHighlight().getValue());
        open("", "FIRSTNIGHTGUIDE");
        assertEquals(Integer.valueOf(R.id.action_feeds_to_dynamic_container_equipment), viewModel.getBadgeCount().getValue());
        open("", "GOALACHSCREEN");
        assertEquals(Integer.valueOf(R.id.goals_screen), viewModel.getSubtitle().getValue());
        // An unknown screen key leads nowhere.
        open("", "NOSUCHSCREEN");
        assertEquals(Integer.valueOf(R.id.goals_screen), viewModel.getSubtitle().getValue());
    }
}
