/*
 * Sends blower on and off commands to a paired therapy device over a Bluetooth connection opened
 * in setUp, then reads setting 0 on the device side. Each command runs on a worker thread, while
 * the test thread advances the main looper one second at a time so the command time-outs can fire.
 * When the device is silent, those time-outs end the call without success and leave the setting
 * unset.
 */
package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.bluetooth.BaseDeviceConnection;
import app.sync.BluetoothEvent;
import connection.BTBaseConnectionImpl;
import logging.Logger;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.PairedDevice;

/**
 * The remote control's power switch: the blower state goes to the connected therapy device (the
 * device stand-in keeps the setting it is sent); a device that stops answering gives no success.
 */
@RunWith(RobolectricTestRunner.class)
public class BlowerStateUseCaseTest {
    private PairedDevice paired;
    private BlowerStateUseCase blower;
    private BaseDeviceConnection device;

    @Before
    public void setUp() throws Exception {
        paired = new PairedDevice(1);
        Application app = RuntimeEnvironment.getApplication();
        blower = new BlowerStateUseCase(app, new Logger());
        BTBaseConnectionImpl connection = new BTBaseConnectionImpl(app);
        // Connecting must produce a DeviceConnectedEvent, and its btDevice is the connection every
        // command below is sent on.
        Object event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> connection.connect(PairedDevice.SERIAL, PairedDevice.ADDRESS, Dispatchers.getIO(), cont));
        assertTrue(event instanceof BluetoothEvent.DeviceConnectedEvent);
        device = ((BluetoothEvent.DeviceConnectedEvent) event).btDevice;
    }

    @After
    public void tearDown() {
        paired.server.stop();
    }

    /** Runs the command on a worker thread while the main looper runs the command time-outs. */
    private Object send(boolean on) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> blower.sendBlowerState(device, on, cont)));
            } catch (InterruptedException e) {
                result.set(e);
            }
        });
        worker.start();
        // The loop advances the main looper by up to 120 seconds, one second per step, and joins
        // the worker for 50 ms after each step, stopping early once the worker ends.
        for (int second = 0; second < 120 && worker.isAlive(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            worker.join(50);
        }
        // The result is whatever the command returned, the InterruptedException, or null if the
        // worker was still running when the loop ended.
        return result.get();
    }

    @Test
    public void theBlowerIsTurnedOnAndOffOnTheDevice() throws Exception {
        // A successful command returns Boolean.TRUE, and setting 0 on the device reads 1 after on
        // and 0 after off.
        assertEquals(Boolean.TRUE, send(true));
        assertEquals(Integer.valueOf(1), paired.device.settings.get(0));

        assertEquals(Boolean.TRUE, send(false));
        assertEquals(Integer.valueOf(0), paired.device.settings.get(0));
    }

    @Test
    public void aDeviceThatDoesNotAnswerDoesNotTurnTheBlowerOn() throws Exception {
        paired.device.silent = true;

        // Any outcome other than TRUE passes, including null when the worker is still running
        // after the loop.
        assertNotEquals(Boolean.TRUE, send(true));
        // The silent device never stores the command, so setting 0 stays null.
        assertEquals(null, paired.device.settings.get(0));
    }
}
