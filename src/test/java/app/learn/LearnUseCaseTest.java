/*
 * Runs the learn use case against a BackendServer and collects every state its getVideoListInfo
 * flow emits. videoLists turns each tag into its own one-tag set, sends them all in one request
 * and returns the states in emission order. filterVideosByTag then regroups a loaded list by
 * topic. On success the test expects the placeholder first, the loaded list second and idle last;
 * with a wrong session key no loaded state may appear.
 */
package app.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.consent.UiState;
import app.consent.VideoListState;
import app.data.repository.MaskInformationRepository;
import app.feed.model.DbDevice;
import app.learn.repository.LearnVideoRepository;
import app.preferences.AppPreferences;

import com.philips.respironics.learn.VideoRequestBody;
import com.philips.respironics.learn.Videos;
import com.philips.respironics.selrofen.SelroFenResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import maskinfo.api.MaskInfoLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selrofen.DeviceSettings;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
import wrapper.DelegatingWrapper;

/**
 * The learn video lists (POST V004/Contentful/Videos): the videos of each requested tag set, kept
 * per troubleshooting topic in the topic's display order; a call with a wrong session gets no list.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnUseCaseTest {

    private BackendServer server;
    private AppPreferences prefs;
    private LearnUseCase useCase;

    /** The therapy-device repository, which the video lists don't use. */
    private static final DeviceSettings NO_DEVICES = new DeviceSettings() {
        @Override public Object getRemoteSelroFen(Continuation<? super UiState> c) { return UiState.Idle.INSTANCE; }
        @Override public Object getDevices(Continuation<? super List<DbDevice>> c) { return Collections.emptyList(); }
        @Override public Object saveResponse(SelroFenResponse data, Continuation<? super Unit> c) { return Unit.INSTANCE; }
    };

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("learn@example.com", "Secret123!");
        // Kept in a field so one test can swap the session key.
        prefs = SignedIn.signIn(server, account, "learn-test");
        // Built as the view model component's learn use case.
        LearnVideoRepository remoteSource = new LearnVideoRepository(new learnapi.LearnVideoApi(), prefs, new AuthHeaderProvider(prefs));
        MaskInformationRepository myMask = new MaskInformationRepository(new MaskInfoLocator(), new CodecUtils(), prefs,
                new AuthHeaderProvider(prefs), new AdobeAnalyticsTracker(prefs));
        useCase = new LearnUseCase(new DelegatingWrapper(remoteSource), NO_DEVICES, myMask, new CodecUtils());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each tag becomes a separate single-element set, so three tags give three sets in one
     * request.
     */
    private List<Object> videoLists(String... tags) throws Exception {
        List<List<String>> sets = new ArrayList<>();
        for (String tag : tags) {
            sets.add(Collections.singletonList(tag));
        }
        VideoRequestBody body = new VideoRequestBody(sets, 1);
        List<Object> states = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toCollection(useCase.getVideoListInfo(body), states, cont));
        return states;
    }

    /**
     * Maps videos to ids in list order, so the assertions compare order as well as content.
     */
    private static List<String> ids(List<Videos> videos) {
        List<String> ids = new ArrayList<>();
        for (Videos v : videos) {
            ids.add(v.getVideoUniqueId());
        }
        return ids;
    }

    @Test
    public void videosAreKeptPerTopicInTheTopicsOrder() throws Exception {
        List<Object> states = videoLists("challenges-tips", "comfort-fitting-tips", "apnea");

        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        assertEquals(UiState.Idle.INSTANCE, states.get(states.size() - 1));
        // Index 1 must be the loaded state; anything else there throws ClassCastException.
        VideoListState.Loaded loaded = (VideoListState.Loaded) states.get(1);
        // Regrouping is a separate call on the loaded list and returns a map from topic name to
        // its videos.
        HashMap<String, List<Videos>> byTopic = useCase.filterVideosByTag(loaded.getVideos());
        assertEquals(Arrays.asList("v-ramp-1", "v-hum-1", "v-wake-1"), ids(byTopic.get("challenges-tips")));
        assertEquals(Arrays.asList("v-leak-1", "v-press-1"), ids(byTopic.get("comfort-fitting-tips")));
        // Only troubleshooting topics are kept.
        assertFalse(byTopic.containsKey("apnea"));
    }

    @Test
    public void aWrongSessionGetsNoList() throws Exception {
        // The server won't accept this key, so the video call fails.
        prefs.setUserSessionKey("not-the-session-key");

        List<Object> states = videoLists("challenges-tips");

        for (Object state : states) {
            // The state's own text is the failure message, so an unexpected Loaded state shows
            // what it held.
            assertFalse(String.valueOf(state), state instanceof VideoListState.Loaded);
        }
        // At least three states still arrive, so the flow goes on past the placeholder when the
        // call fails.
        assertTrue(states.size() >= 3);
    }
}
