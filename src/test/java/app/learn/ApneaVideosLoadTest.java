/*
 * Builds the learn use case as it is wired for the view model, with fixed device answers and real
 * video and mask repositories pointed at a BackendServer, and hands it to ApneaViewModel. load
 * runs LoadLearnResponseContinuation for one tag set inside runBlocking. It then drains the main
 * looper so the view model's posted values are set before the checks. One test reads the filled
 * list and cache; the other replaces the session key first and expects an error with nothing
 * stored.
 */
package app.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.data.repository.MaskInformationRepository;
import app.learn.repository.LearnVideoRepository;
import app.preferences.AppPreferences;

import com.philips.dreammapper.learn.viewmodel.ApneaViewModel;
import com.philips.respironics.learn.VideoRequestBody;
import com.philips.respironics.learn.VideoResponse;
import com.philips.respironics.learn.Videos;

import app.consent.UiState;
import app.feed.model.DbDevice;
import com.philips.respironics.selrofen.SelroFenResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import maskinfo.api.MaskInfoLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selrofen.DeviceSettings;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
import wrapper.DelegatingWrapper;

/**
 * The apnea tab's video load (POST V004/Contentful/Videos with the "apnea" tag) as its view model
 * runs it: the list and its cache filled and the progress shown then hidden; a refused call posts
 * the server's error and no list.
 */
@RunWith(RobolectricTestRunner.class)
public class ApneaVideosLoadTest {

    private BackendServer server;
    private AppPreferences prefs;
    private ApneaViewModel viewModel;

    /** The therapy-device repository, which the apnea list doesn't use. */
    private static final DeviceSettings NO_DEVICES = new DeviceSettings() {
        // Each member answers at once with idle, an empty list or Unit, so a stray call neither
        // fails nor blocks the test.
        @Override public Object getRemoteSelroFen(Continuation<? super UiState> c) { return UiState.Idle.INSTANCE; }
        @Override public Object getDevices(Continuation<? super List<DbDevice>> c) { return Collections.emptyList(); }
        @Override public Object saveResponse(SelroFenResponse data, Continuation<? super Unit> c) { return Unit.INSTANCE; }
    };

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("apnea@example.com", "Secret123!");
        // Kept in a field so a test can replace the session key after setup.
        prefs = SignedIn.signIn(server, account, "apnea-test");
        LearnVideoRepository remoteSource = new LearnVideoRepository(new learnapi.LearnVideoApi(), prefs, new AuthHeaderProvider(prefs));
        MaskInformationRepository myMask = new MaskInformationRepository(new MaskInfoLocator(), new CodecUtils(), prefs,
                new AuthHeaderProvider(prefs), new AdobeAnalyticsTracker(prefs));
        LearnUseCase useCase = new LearnUseCase(new DelegatingWrapper(remoteSource), NO_DEVICES, myMask, new CodecUtils());
        viewModel = new ApneaViewModel(RuntimeEnvironment.getApplication(), useCase);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load() throws Exception {
        // One tag set holding only apnea, matching the list the test expects back.
        VideoRequestBody body = new VideoRequestBody(
                Collections.singletonList(Collections.singletonList("apnea")), 1);
        // runBlocking returns only after notify, the suspending load, has finished.
        LoadLearnResponseContinuation load = new LoadLearnResponseContinuation(viewModel, body);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> load.notify(cont));
        // Errors and success are posted to the main thread.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theApneaVideosAreListedAndCached() throws Exception {
        load();

        // Entry 0 is the reply for the single tag set sent.
        List<VideoResponse> responses = viewModel.videos.getValue();
        assertNotNull(responses);
        List<String> ids = new ArrayList<>();
        for (Videos v : responses.get(0).getVideos()) {
            ids.add(v.getVideoUniqueId());
        }
        // The ids must come in this exact order.
        assertEquals(java.util.Arrays.asList("v-apnea-1", "v-apnea-2", "v-apnea-3"), ids);
        // The reply is also cached under its tag name.
        assertTrue(viewModel.repository.responsesByTag.containsKey("apnea"));
        // FALSE rather than null shows the progress was set and then hidden again.
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
        assertNull(viewModel.errorMessageId.getValue());
    }

    @Test
    public void aRefusedCallShowsTheErrorAndNoList() throws Exception {
        // A key the server doesn't know gets the video call refused, while the rest of setup stays
        // as before.
        prefs.setUserSessionKey("not-the-session-key");

        load();

        assertNull(viewModel.videos.getValue());
        // A refused call leaves nothing cached under the tag.
        assertFalse(viewModel.repository.responsesByTag.containsKey("apnea"));
        assertNotNull(viewModel.errorMessageId.getValue());
        // Progress is turned off after a failure too.
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
    }
}
