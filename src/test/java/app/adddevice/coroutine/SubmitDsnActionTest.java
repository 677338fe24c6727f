package app.adddevice.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.adddevice.DeviceDsnSaver;
import app.analysis.CodecUtils;
import app.ble.command.CommonUtilsKt;
import app.dsn.DsnNumberValidationUseCase;
import app.preferences.AppPreferences;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.sleepmapper.root.R;

import device.dsn.SaveDsnApiDelegate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import recognition.RecognizerWrapper;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;
import stubs.backend.Store;

import testing.SignedIn;

/**
 * The add-device serial number: the typed number's check, and saving it (POST V003/Device/Equipment)
 * through the use case the view-model component builds, with the server's answers mapped to the
 * screen's next step.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitDsnActionTest {

    private BackendServer server;
    private AddDeviceViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("device@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "add-device-test");
        DeviceEndpoints.manufacture(server, "J123456789", "DSX500T11", "DreamStation", true);
        DsnNumberValidationUseCase useCase = new DsnNumberValidationUseCase(
                new RecognizerWrapper(new DeviceDsnSaver(new SaveDsnApiDelegate(), new AuthHeaderProvider(prefs))),
                new CodecUtils(), new AdobeAnalyticsTracker(prefs));
        // With the unconfined dispatcher, the view model's coroutines start on the calling thread,
        // so their work happens inside submit().
        viewModel = new AddDeviceViewModel(RuntimeEnvironment.getApplication(), useCase, Dispatchers.getUnconfined());
        CommonUtilsKt.isLoggingEnabled = true;
        CommonUtilsKt.tag = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String dsn) throws Exception {
        // The action reads the serial from the view model's search text, so it must be set before
        // the action runs.
        viewModel.setSearchText(dsn);
        // SubmitDsnAction is invoked directly with a null completion, and runBlocking keeps the
        // test thread waiting until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new SubmitDsnAction(viewModel, null).invoke(scope, cont));
        // Idling the main looper runs tasks queued for the main thread, so values posted to the
        // LiveData are in place before the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void serialNumberCheck() {
        DsnNumberValidationUseCase useCase = viewModel.deviceSetupRepository;
        // Spaces around a valid serial are accepted, while a hyphen inside it or an all-blank
        // entry is rejected.
        assertTrue(useCase.validateDsn(" J123456789 "));
        assertFalse(useCase.validateDsn("J1234-56789"));
        assertFalse(useCase.validateDsn("   "));
        // A character outside plain ASCII letters and digits makes the serial invalid.
        assertFalse(useCase.isValid("J12345É789"));
    }

    @Test
    public void knownSerialGoesOnToNamingAndUnknownSerialShowsItsMessage() throws Exception {
        // The harmless mistake: a serial number no device has.
        submit("Z999999999");
        // For an unknown serial, the view model exposes the not-registered message as a string
        // resource id in progressState.
        assertEquals(Integer.valueOf(R.string.DSN_NOT_REGISTRERED), viewModel.progressState.getValue());

        submit("J123456789");
        // For the registered serial, the flow moves on (bluetoothEnabledState becomes true), and
        // loading is switched off again.
        assertEquals(Boolean.TRUE, viewModel.bluetoothEnabledState.getValue());
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
    }
}
