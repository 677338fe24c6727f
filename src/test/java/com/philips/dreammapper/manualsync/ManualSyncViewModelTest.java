/*
 * Builds ManualSyncViewModel by hand from the same collaborators the app wires together and
 * connects to the paired device over Bluetooth. It then runs StartSyncCoroutine to its end inside
 * runBlocking and checks the LiveData results and the uploads the device's server received. One
 * test stops the server first to force the failure path.
 */
package com.philips.dreammapper.manualsync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AdobeAnalyticsTracker;
import android.app.Application;
import android.os.Looper;
import app.ble.command.SetClockTimeCommand;
import app.ble.command.SoftwareVersionCommand;
import app.ble.command.ModelNumberCommand;
import app.ble.command.SerialNumberCommand;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.bluetooth.BaseDeviceConnection;
import app.ixsalio.BackgroundSyncScheduler;
import app.ixsalio.NtpClient;
import app.sync.BluetoothEvent;
import com.philips.sleepmapper.root.R;
import connection.BTBaseConnectionImpl;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;
import manualsync.StartSyncCoroutine;
import manualsync2.RaspManualSyncUseCase;
import manualsync2.DeviceSyncTracker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.PairedDevice;

/**
 * Manual sync of a connected device through its view model, as the device screen starts it: the
 * logs are pulled and uploaded, progress ends at 0 and completion is reported; without the server
 * the sync ends with the check-internet message.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualSyncViewModelTest {
    private PairedDevice paired;
    /**
     * Set when a test has already stopped the server, so tearDown does not stop it a second time.
     */
    private boolean serverStopped;

    @Before
    public void setUp() throws Exception {
        paired = new PairedDevice(2);
    }

    @After
    public void tearDown() {
        if (!serverStopped) {
            paired.server.stop();
        }
    }

    /** The view model as the view-model component builds it (ViewModelComponentImpl, case 26). */
    private ManualSyncViewModel viewModel(CoroutineDispatcher dispatcher) {
        Application app = RuntimeEnvironment.getApplication();
        Logger logger = new Logger();
        RaspManualSyncUseCase store = new RaspManualSyncUseCase(app, new NtpClient(), new SetClockTimeCommand(), new SerialNumberCommand(), new ModelNumberCommand(), new SoftwareVersionCommand(), new StatusCodes(), new TransferSession(), logger);
        // The tracker and the scheduler share the paired device's prefs.
        DeviceSyncTracker tracker = new DeviceSyncTracker(app, paired.syncUseCase(), store, paired.repository(), new AdobeAnalyticsTracker(paired.prefs));
        return new ManualSyncViewModel(app, new BTBaseConnectionImpl(app), logger, dispatcher, new BackgroundSyncScheduler(null, paired.prefs), tracker);
    }

    /** Connects the device as the screen does, then runs the sync to its end. */
    private ManualSyncViewModel sync() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Connecting runs in its own runBlocking on the IO dispatcher. Only a DeviceConnectedEvent
        // carries the connection, and any other event fails the assert before the cast below.
        BluetoothEvent connected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new BTBaseConnectionImpl(app).connect(PairedDevice.SERIAL, PairedDevice.ADDRESS, Dispatchers.getIO(), cont));
        assertTrue(connected instanceof BluetoothEvent.DeviceConnectedEvent);
        BaseDeviceConnection device = ((BluetoothEvent.DeviceConnectedEvent) connected).btDevice;
        ManualSyncViewModel[] model = new ManualSyncViewModel[1];
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // ContinuationInterceptor.Key fetches the scope's dispatcher from its context.
            model[0] = viewModel((CoroutineDispatcher) scope.getCoroutineContext().get(ContinuationInterceptor.Key));
            // join suspends until the launched sync job completes, so runBlocking returns only
            // once the sync has ended.
            return StartSyncCoroutine.launch(scope, model[0], PairedDevice.SERIAL, true, device, 0L).join(cont);
        });
        // Runs the values posted to the main thread so the LiveData checks see them.
        shadowOf(Looper.getMainLooper()).idle();
        return model[0];
    }

    @Test
    public void theConnectedDeviceIsSyncedAndCompletionReported() throws Exception {
        ManualSyncViewModel model = sync();

        assertEquals(Boolean.TRUE, model.syncCompletedMutable.getValue());
        // After a completed sync the progress is back at 0, not left at its last percentage.
        assertEquals(Integer.valueOf(0), model.progressPercentMutable.getValue());
        assertNull(model.syncFailureMessage.getValue());
        assertEquals(1, paired.uploads());
        assertArrayEquals(PairedDevice.expectedLogs(1, 2), paired.upload(0));
    }

    @Test
    public void withoutTheServerTheSyncEndsWithTheCheckInternetMessage() throws Exception {
        // With the server gone the upload cannot succeed. The failure message must then be the
        // check-internet id, and completion is never set.
        paired.server.stop();
        serverStopped = true;
        ManualSyncViewModel model = sync();

        assertEquals(Integer.valueOf(R.string.ALERT_CHECK_INTERNET_MESSAGE), model.syncFailureMessage.getValue());
        assertNull(model.syncCompletedMutable.getValue());
    }
}
