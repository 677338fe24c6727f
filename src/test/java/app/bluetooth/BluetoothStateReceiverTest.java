package app.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import callerel.DeviceProtocol;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Bluetooth state receiver, registered where the code registers it (the controller the
 * connection's status check builds): the adapter turned off stops connecting, turned on again
 * connects.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothStateReceiverTest {

    private final callbacks.AdapterStateListener pending = BluetoothStateReceiver.listener;

    @After
    public void tearDown() {
        BluetoothStateReceiver.listener = pending;
        BluetoothController.stopScan(RuntimeEnvironment.getApplication());
        BluetoothController.destroy();
    }

    private static void adapterState(Application app, int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdapterStateMovesTheController() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        BluetoothController.destroy();
        // no scan waits for the adapter to come on
        BluetoothStateReceiver.listener = null;
        // Bluetooth on: the status check builds the controller, which starts listening
        new DeviceProtocol(app).checkBluetoothStatus();
        assertTrue(BluetoothController.state instanceof ConnectionFactory);

        adapterState(app, BluetoothAdapter.STATE_OFF);
        assertTrue(BluetoothController.state instanceof NoopCallback);
        adapterState(app, BluetoothAdapter.STATE_TURNING_ON);
        assertTrue(BluetoothController.state instanceof NoopCallback);
        adapterState(app, BluetoothAdapter.STATE_ON);
        assertTrue(BluetoothController.state instanceof ConnectionFactory);
    }
}
