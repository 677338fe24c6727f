/*
 * Builds the troubleshoot view model over a learn use case. Its equipment repository reads devices
 * from the test's own list and fails the test if the remote device call is made. Its video and
 * mask repositories talk to a local backend with a signed-in account. request runs
 * createTroubleShootingRequestBody to completion and returns its tag lists, one list per topic,
 * after a test has set the mask preferences and the device list. The refused-load test instead
 * runs loadTips with a spoiled session and reads the view model's live data.
 */
package com.philips.dreammapper.learn.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import api.error.BaseApiManager;
import app.analysis.CodecUtils;
import app.data.repository.MaskInformationRepository;
import app.feed.model.DbDevice;
import app.learn.repository.LearnVideoRepository;
import app.learn.LearnUseCase;
import app.preferences.AppPreferences;

import com.philips.respironics.learn.VideoRequestBody;
import com.philips.respironics.selrofen.SelroFenResponse;

import datasource.TherapyDeviceLocalDataSource;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.Shadows;

import selrofen.EquipmentRepositoryImpl;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
import therapy.datasource.SelroFenContract;
import wrapper.DelegatingWrapper;

/**
 * The troubleshooting tab's video request (POST V004/Contentful/Videos): general topics always,
 * the device's topics only for a device with a feed tag, and the mask topics for the user's mask
 * product; a refused load shows the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshootTipsTest {

    private BackendServer server;
    private AppPreferences prefs;
    /**
     * The local device source returns this list itself, so a test adds devices before calling
     * request.
     */
    private final List<DbDevice> devices = new ArrayList<>();
    private TroubleshootViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("tips@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "tips-test");
        prefs.setCountry("US");
        // Any call to the remote device source throws, so a passing test shows the tags were built
        // from the local list only.
        SelroFenContract noRemote = new SelroFenContract() {
            @Override public Object getSelroFen(Continuation<? super BaseApiManager.ApiResult<SelroFenResponse>> c) {
                throw new AssertionError("the tips don't ask for the devices remotely");
            }
        };
        TherapyDeviceLocalDataSource local = new TherapyDeviceLocalDataSource() {
            // Returning the list directly, without suspending, makes the suspend call complete at
            // once with the list's current contents.
            @Override public Object getDevice(Continuation<? super List<DbDevice>> c) { return devices; }
            // Device info updates are accepted and ignored.
            @Override public Object updateDatabaseWithDeviceInfo(SelroFenResponse info, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        };
        EquipmentRepositoryImpl equipment = new EquipmentRepositoryImpl(noRemote, local, new CodecUtils(), new AdobeAnalyticsTracker(prefs));
        LearnVideoRepository remoteSource = new LearnVideoRepository(new learnapi.LearnVideoApi(), prefs, new AuthHeaderProvider(prefs));
        MaskInformationRepository myMask = new MaskInformationRepository(new MaskInfoLocator(), new CodecUtils(), prefs,
                new AuthHeaderProvider(prefs), new AdobeAnalyticsTracker(prefs));
        LearnUseCase useCase = new LearnUseCase(new DelegatingWrapper(remoteSource), equipment, myMask, new CodecUtils());
        viewModel = new TroubleshootViewModel(RuntimeEnvironment.getApplication(), prefs, useCase);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<List<String>> request() throws Exception {
        // runBlocking returns Object here, hence the cast to the request body.
        VideoRequestBody body = (VideoRequestBody) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> viewModel.createTroubleShootingRequestBody(cont));
        return body.getTags();
    }

    @Test
    public void aGenericMaskAndADeviceGiveTheirOwnTopics() throws Exception {
        // A generic mask of type pillows plus one device with a feed tag.
        prefs.putValue("user_mask_selected", "generic");
        prefs.putValue("user_mask_type_selected", "pillows");
        DbDevice device = new DbDevice();
        device.setFeedTag("dreamstation");
        devices.add(device);

        List<List<String>> tags = request();

        // Eleven tag lists in all; the last three are the device topic with its feed tag, the leak
        // topic for the generic mask and the discomfort topic for the pillows type.
        assertEquals(11, tags.size());
        assertEquals(Arrays.asList("troubleshooting", "nasal-issues", "dreamstation"), tags.get(8));
        assertEquals(Arrays.asList("troubleshooting", "correcting-mask-leaks", "nuance"), tags.get(9));
        assertEquals(Arrays.asList("troubleshooting", "mask-issues-general-discomfort", "pillows"), tags.get(10));
    }

    @Test
    public void withoutMaskOrDeviceTheNasalDefaultsAreAsked() throws Exception {
        // Empty mask preferences and an empty device list give five lists, whose last two topics
        // fall back to defaults.
        prefs.putValue("user_mask_selected", "");
        prefs.putValue("user_mask_type_selected", "");

        List<List<String>> tags = request();

        assertEquals(5, tags.size());
        assertEquals(Arrays.asList("troubleshooting", "correcting-mask-leaks", "dreamwisp"), tags.get(3));
        assertEquals(Arrays.asList("troubleshooting", "mask-issues-general-discomfort", "nasal"), tags.get(4));
    }

    @Test
    public void aRefusedLoadShowsTheServersError() throws Exception {
        prefs.putValue("user_mask_selected", "");
        // Only the session key changes, so the video request goes out with a session the server
        // refuses.
        prefs.setUserSessionKey("not-the-session-key");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> viewModel.loadTips(cont));
        // Idling the main looper delivers live data values posted during the load.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // A refusal shows as a navigation event, the loading flag set back to false and no videos
        // published.
        assertNotNull(viewModel.navigationEvent.getValue());
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
        assertNull(viewModel.getVideosLiveData().getValue());
    }
}
