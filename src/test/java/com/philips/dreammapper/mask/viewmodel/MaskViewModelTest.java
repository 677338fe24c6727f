/*
 * Wires MaskViewModel by hand to a remote source that talks to a local backend server under a
 * signed-in session. The tests then drive its coroutines directly: SupportedMaskModelsFunction
 * fills masks for a type, and SetMaskInfoContinuation saves a request. A separate
 * MaskInformationRepository reads the saved mask back from the server. Each coroutine runs inside
 * runBlocking, and the main looper is idled afterwards so values posted to the main thread are
 * visible.
 */
package com.philips.dreammapper.mask.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.consent.MaskInfoSuccess;
import app.context.MaskInfoUseCase;
import app.data.repository.MaskInformationRepository;
import app.mask.SetMaskInfoContinuation;
import app.mask.SupportedMaskModelsFunction;
import app.mask.remote.MaskRemoteDataSourceImpl;
import app.preferences.AppPreferences;
import app.profile.data.MaskInfoRepositoryImpl;

import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import mask.MaskModel;
import mask.MaskType;
import maskinfo.api.MaskInfoLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * The mask job: the models offered for a mask type, saving the chosen one as the user's mask and
 * reading it back; a save without a mask type is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MaskViewModelTest {

    private BackendServer server;
    private AppPreferences prefs;
    private MaskViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("mask@example.com", "Secret123!");
        // signIn returns the prefs holding the session. The same prefs feed both the auth header
        // provider and the view model, so requests carry that session.
        prefs = SignedIn.signIn(server, account, "mask-vm-test");
        Application app = RuntimeEnvironment.getApplication();
        // Built as the view model component builds it.
        MaskRemoteDataSourceImpl remoteSource = new MaskRemoteDataSourceImpl(Dispatchers.getIO(), new MaskInfoLocator(), new AuthHeaderProvider(prefs));
        MaskInfoUseCase useCase = new MaskInfoUseCase(app, new MaskInfoRepositoryImpl(remoteSource), new CodecUtils());
        viewModel = new MaskViewModel(app, useCase, prefs, Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the request from a model number and a type key, runs the save step to its end, then
     * idles the main looper so maskInfo or errorMessageId is set before the caller checks.
     */
    private void save(String modelNumber, String maskType) throws Exception {
        MaskInfoRequestResponse request = new MaskInfoRequestResponse(modelNumber, maskType);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new SetMaskInfoContinuation(viewModel, request, null).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theChosenModelOfATypeIsSavedAndReadBack() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new SupportedMaskModelsFunction(viewModel, "US", MaskType.PILLOW, null).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
        List<MaskModel> offered = viewModel.masks.getValue();
        // Both named pillow models must be offered, and no offered model may belong to another
        // type.
        assertTrue(offered.contains(MaskModel.NUANCE));
        assertTrue(offered.contains(MaskModel.MASK_NOT_LISTED_PILLOWS));
        for (MaskModel model : offered) {
            assertEquals(MaskType.PILLOW, model.maskType);
        }

        // Saved with the enum's modelNumber and key strings. The read-back below compares literal
        // strings, which ties those values to "nuance" and "pillows".
        save(MaskModel.NUANCE.modelNumber, MaskType.PILLOW.key);
        assertTrue(viewModel.maskInfo.getValue().getResponse());

        // A fresh repository with no link to the view model, so the mask is read back from the
        // server rather than from view model state.
        MaskInformationRepository myMask = new MaskInformationRepository(new MaskInfoLocator(), new CodecUtils(), prefs,
                new AuthHeaderProvider(prefs), new AdobeAnalyticsTracker(prefs));
        Object state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> myMask.getMaskInfo(cont));
        assertEquals("nuance", ((MaskInfoSuccess) state).getMaskInfo().getModelNumber());
        assertEquals("pillows", ((MaskInfoSuccess) state).getMaskInfo().getMaskType());
    }

    @Test
    public void aMaskWithoutATypeIsRefused() throws Exception {
        // An empty type must leave maskInfo unset and put an error message id in its place.
        save("nuance", "");

        assertNull(viewModel.maskInfo.getValue());
        assertNotNull(viewModel.errorMessageId.getValue());
    }
}
