/*
 * Drives the app's Bluetooth broadcast receivers on an emulated adapter. setUp clears pairing and
 * the static state listener, grants location and Bluetooth permissions, enables GPS and the
 * adapter, and takes the shared connector. Tests send intents through the application and idle the
 * main looper so the receivers run, and they find live receivers through the shadow application's
 * registration list. Connection outcomes are recorded as strings in a synchronized list that
 * waitFor polls. Static controller and scan state is cleared before and after each test, so one
 * test's leftovers cannot affect the next.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import app.permissions.PermissionCallback;

import callerel.DeviceProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothGatt;

import stubs.device.TherapyDevice;

import testing.PairedDevice;

/**
 * The Bluetooth broadcast receivers, registered where the app's connector registers them: the
 * adapter state receiver (the controller, built with the connector) moves the controller between
 * idle and off; the bond receiver (a connection to a device not bonded yet) opens the connection
 * once the device is bonded; the discovery receiver (the classic scan of a serial number that is
 * not a Bluetooth LE one) hands the device found to the connector and ends the scan unfound.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    /**
     * Synchronized because the callbacks can run on the connection's thread while the test thread
     * reads the list.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private DeviceConnector connector;

    /** What the connector tells the app's connection (BTBaseConnectionImpl names them connected, failed). */
    private final PermissionCallback connection = new PermissionCallback() {
        // The device can be null, and then only the status is recorded, as in the "failed 3001"
        // entry at the end of a scan that finds nothing.
        @Override public void onPermissionResult(BaseDeviceConnection device, int status) { heard.add("failed " + status + (device == null ? "" : " " + device.getAddress())); }
        // This callback is recorded as "connected" plus the address, which is the string the bond
        // test asserts on.
        @Override public void onPermissionDenied(BaseDeviceConnection device) { heard.add("connected " + device.getAddress()); }
        @Override public void onRationaleNeeded(BaseDeviceConnection device) { heard.add("paired"); }
    };

    @Before
    public void setUp() {
        PairedDevice.forgetBluetooth();
        BluetoothStateReceiver.listener = null;
        // The permissions and the enabled GPS provider are set so the connector's permission and
        // location checks pass without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With the adapter on, the controller begins in its ConnectionFactory state, which the
        // first test checks before any broadcast.
        shadowOf(adapter).setEnabled(true);
        connector = DeviceConnector.getInstance(app);
    }

    @After
    public void tearDown() {
        // Stopping the scan here keeps a discovery started by one test from carrying into the
        // next; the idle at the end runs the main-thread work this teardown queues.
        BluetoothController.stopScan(app);
        BluetoothStateReceiver.listener = null;
        PairedDevice.forgetBluetooth();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * sendBroadcast only queues delivery; idling the main looper runs the receivers before this
     * returns, so the assertions that follow see their effect.
     */
    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first registered receiver of the given class, or null if none is registered; the
     * tests use it to check both registration and unregistration.
     */
    private <T extends BroadcastReceiver> T registered(Class<T> kind) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (kind.isInstance(wrapper.broadcastReceiver)) {
                return kind.cast(wrapper.broadcastReceiver);
            }
        }
        return null;
    }

    /**
     * Polls for up to 30 seconds, idling the main looper every 10 ms so that main-thread work
     * posted by the connection's thread runs. The loop stops once count entries arrive or the
     * deadline passes. The final check needs exactly count entries, so extra entries fail too.
     */
    private void waitFor(String what, int count) throws InterruptedException {
        // as long as SignedInApp.waitFor: the connection's thread is slow on a busy machine
        for (long end = System.currentTimeMillis() + 30_000; heard.size() < count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(what + " " + heard, count, heard.size());
    }

    @Test
    public void theAdapterTurnedOffAndOnMovesTheController() {
        assertNotNull("the controller listens to the adapter", registered(BluetoothStateReceiver.class));
        assertTrue(BluetoothController.state instanceof ConnectionFactory);

        // STATE_OFF moves the controller to NoopCallback, STATE_TURNING_ON leaves it there, and
        // only STATE_ON brings back ConnectionFactory.
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertTrue(BluetoothController.state instanceof NoopCallback);
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        assertTrue(BluetoothController.state instanceof NoopCallback);
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertTrue(BluetoothController.state instanceof ConnectionFactory);
    }

    @Test
    public void aDeviceNotBondedIsConnectedOnceBonded() throws Exception {
        TherapyDevice device = TherapyDevice.install(PairedDevice.SERIAL, "DSX500T11", PairedDevice.ADDRESS, 1);
        // The device reports no bond and the adapter lists no bonded devices, while
        // setCreatedBond(true) makes createBond report success, so the connection waits for the
        // bond broadcast instead of ending.
        shadowOf(device.device).setBondState(BluetoothDevice.BOND_NONE);
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        shadowOf(device.device).setCreatedBond(true);
        ConnectionSettings config = new DeviceProtocol(app).buildConnectionSettings(PairedDevice.SERIAL);
        connector.connect(app, BluetoothController.getInstance(app).createConnection(device.device, config.type), config, connection);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the connection waits for the bond", registered(BondStateReceiver.class));
        // Nothing is reported before the bond arrives.
        assertTrue(heard.isEmpty());

        // The device's own bond state is set to match the extras of the broadcast that follows.
        shadowOf(device.device).setBondState(BluetoothDevice.BOND_BONDED);
        broadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device.device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        // The connection is opened on another thread, so the result is polled rather than read
        // right away.
        waitFor("connected", 1);
        assertEquals("connected " + PairedDevice.ADDRESS, heard.get(0));
        // After handling the bonded broadcast, the receiver is no longer registered.
        assertNull("the bond receiver hears one bond only", registered(BondStateReceiver.class));
    }

    @Test
    public void theClassicScanHandsOnTheDeviceFoundAndEndsUnfound() throws Exception {
        // not a Bluetooth LE serial number (D and 13 digits): a classic discovery, by the serial's last four
        String serial = "P12345678";
        ConnectionSettings config = new DeviceProtocol(app).buildConnectionSettings(serial);
        // The enabler is given the serial's last four digits, "5678", as the name suffix that the
        // discovery matches.
        connector.scan(app, new BluetoothEnabler(app, "5678", config, connection, connector));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the scan listens to the discovery", registered(DeviceDiscoveryReceiver.class));
        assertTrue(adapter.isDiscovering());

        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        // The name does not end in 5678, so the receiver ignores this device and the connector's
        // device stays null.
        shadowOf(other).setName("PR BT 1111");
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        assertNull("another device is passed by", connector.device);
        BluetoothDevice found = adapter.getRemoteDevice("00:11:22:33:44:77");
        shadowOf(found).setName("PR BT 5678");
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // A matching name stops discovery and unregisters the discovery receiver within the same
        // broadcast.
        assertFalse(adapter.isDiscovering());
        assertNull(registered(DeviceDiscoveryReceiver.class));

        // the classic device found (not bonded here) ends its connection attempt
        waitFor("the attempt's end", 1);
        // the connector tried the device found (its attempt may end before the broadcast returns)
        assertTrue(heard.get(0), heard.get(0).endsWith(" " + found.getAddress()));

        // a second scan that finds nothing: the discovery's end tells the connection 3001
        BluetoothController.resetState();
        // The controller state and the recorded list are both reset, so the exact-list comparison
        // below sees only what the second scan reports.
        heard.clear();
        connector.scan(app, new BluetoothEnabler(app, "9999", config, connection, connector));
        shadowOf(Looper.getMainLooper()).idle();
        // The discovery ends without a match for 9999, so the connection hears status 3001 with no
        // device, and the receiver is removed.
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertEquals(Collections.singletonList("failed 3001"), heard);
        assertNull(registered(DeviceDiscoveryReceiver.class));
    }

    @Test
    public void theFirstRetryGoesOnWhenTheBondCannotBeRemoved() throws Exception {
        BluetoothDevice device = adapter.getRemoteDevice(PairedDevice.ADDRESS);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        GattCallbackHandler gattCallback = new GattCallbackHandler(new BleDeviceSession(device));
        // The count starts at 1 and must reach 2, which shows the retry went ahead even though the
        // bond stayed.
        gattCallback.retryCount.set(1);
        android.bluetooth.BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);
        // the phone refuses to remove the bond (removeBond answers false), so the device stays bonded
        Thread retry = new Thread(() -> gattCallback.closeAndUnbond(gatt));
        // The thread is a daemon so a retry that hangs cannot keep the JVM alive, and join is
        // bounded at 10 seconds so the test cannot block forever.
        retry.setDaemon(true);
        retry.start();
        retry.join(10_000);
        assertFalse("the retry waits for a bond that stays", retry.isAlive());
        assertEquals(2, gattCallback.retryCount.get());
    }
}
