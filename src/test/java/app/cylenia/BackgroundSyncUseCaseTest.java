package app.cylenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ixsalio.ConnectionFailureMessage;
import app.ixsalio.SyncSuccessMessage;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import app.sync.BluetoothEvent;
import app.sync.SyncState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.PairedDevice;

/**
 * The background sync of the primary device, as the sync worker's state machine runs it: connect
 * over Bluetooth to the device stand-in, ask the backend stand-in for the sessions it holds, set the
 * device clock, pull the logs packet by packet in chunks, upload them and keep the next packet keys,
 * so that the next sync sends only the new nights.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncUseCaseTest {
    private PairedDevice paired;

    @Before
    public void setUp() throws Exception {
        paired = new PairedDevice(3);
    }

    @After
    public void tearDown() {
        paired.server.stop();
    }

    private BluetoothEvent sync() throws InterruptedException {
        BackgroundSyncUseCase useCase = paired.syncUseCase();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.fetchSyncSummary(0, cont));
    }

    @Test
    public void theDeviceLogsAreUploadedAndTheNextSyncSendsOnlyTheNewNight() throws Exception {
        BluetoothEvent first = sync();

        assertTrue(first instanceof SyncState.DeviceStatusState);
        assertTrue(((SyncState.DeviceStatusState) first).deviceStatus instanceof SyncSuccessMessage);
        assertTrue("the device clock was set", Math.abs(paired.device.clockSeconds - System.currentTimeMillis() / 1000) < 60);
        assertEquals(1, paired.uploads());
        assertArrayEquals(PairedDevice.expectedLogs(1, 2, 3), paired.upload(0));
        assertArrayEquals(new byte[] {0, 0, 0, 3}, paired.stored.nextPacketKey.get(0));

        paired.device.sessions.add(4);
        BluetoothEvent second = sync();

        assertTrue(((SyncState.DeviceStatusState) second).deviceStatus instanceof SyncSuccessMessage);
        assertEquals(2, paired.uploads());
        assertArrayEquals(PairedDevice.expectedLogs(4), paired.upload(1));
    }

    @Test
    public void aDeviceThatDoesNotAnswerEndsTheSyncWithTheConnectionFailure() throws Exception {
        paired.device.silent = true;
        BackgroundSyncUseCase useCase = paired.syncUseCase();
        AtomicReference<Object> result = new AtomicReference<>();
        // The worker's thread waits on the device; the main thread runs the command time-outs.
        Thread worker = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.fetchSyncSummary(0, cont)));
            } catch (InterruptedException e) {
                result.set(e);
            }
        });
        worker.start();
        for (int second = 0; second < 120 && worker.isAlive(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            worker.join(50);
        }

        assertTrue(result.get() instanceof SyncState.DeviceStatusState);
        assertTrue(((SyncState.DeviceStatusState) result.get()).deviceStatus instanceof ConnectionFailureMessage);
        assertEquals(0, paired.uploads());
    }
}
