/*
 * Checks StringResolver.validateDevice against a session for one fixed remote address, using a
 * repository whose local source reports Bluetooth for every address. Passing the same address or
 * an empty one succeeds. A different address fails with error code 5001.
 */
package callerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import analytics.AdobeAnalyticsTracker;
import androidx.compose.ui.platform.AuthHeaderProvider;
import app.adddevice.DeviceDsnSaver;
import app.analysis.CodecUtils;
import app.bluetooth.BleDeviceSession;
import app.dsn.DsnNumberValidationUseCase;
import app.preferences.AppPreferences;
import app.sync.BluetoothSetupStatus;
import bluetooth.BluetoothLocalDataSource;
import bluetoothdata.BluetoothRepository;
import device.dsn.SaveDsnApiDelegate;
import recognition.RecognizerWrapper;

import kotlin.coroutines.Continuation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Bluetooth setup's check of the device that connected: the one the user chose by its address,
 * or any when it was found by its serial number; another device is the wrong therapy device (5001,
 * the message that names the serial number).
 */
@RunWith(RobolectricTestRunner.class)
public class StringResolverTest {
    private StringResolver resolver;
    private BleDeviceSession connected;

    @Before
    public void setUp() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("string-resolver-test", 0));
        DsnNumberValidationUseCase dsn = new DsnNumberValidationUseCase(
                new RecognizerWrapper(new DeviceDsnSaver(new SaveDsnApiDelegate(), new AuthHeaderProvider(prefs))),
                new CodecUtils(), new AdobeAnalyticsTracker(prefs));
        // hasBluetooth answers TRUE for any address and returns at once, so the repository never
        // reports a device as absent.
        BluetoothLocalDataSource devices = new BluetoothLocalDataSource() {
            @Override
            public Object hasBluetooth(String deviceAddress, Continuation<? super Boolean> continuation) {
                return Boolean.TRUE;
            }
        };
        resolver = new StringResolver(RuntimeEnvironment.getApplication(), new BluetoothRepository(devices), dsn);
        // The session wraps the device at this address, which the first check then passes back as
        // the expected address.
        connected = new BleDeviceSession(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
    }

    @Test
    public void theChosenDeviceOrADeviceFoundBySerialNumberPassesAnotherIsTheWrongDevice() {
        assertTrue(resolver.validateDevice(connected, "00:11:22:33:44:55") instanceof BluetoothSetupStatus.BluetoothSetupSuccessStatus);
        // An empty expected address is accepted even though it names no device.
        assertTrue(resolver.validateDevice(connected, "") instanceof BluetoothSetupStatus.BluetoothSetupSuccessStatus);

        // Both the connected address and this one are valid, so only the mismatch decides the
        // failure.
        BluetoothSetupStatus other = resolver.validateDevice(connected, "66:77:88:99:AA:BB");
        assertTrue(other instanceof BluetoothSetupStatus.BluetoothSetupFailureStatus);
        assertEquals(5001, ((BluetoothSetupStatus.BluetoothSetupFailureStatus) other).errorCode);
    }
}
