package callerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bluetooth.ConnectionSettings;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The serial-number check the Bluetooth connection rests on: no serial number scans for any device
 * of the family, a 14-character "D" serial number is a Bluetooth LE device found by the therapy
 * service, anything else is a classic device found by the serial-port profile.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceProtocolTest {

    private final DeviceProtocol protocol = new DeviceProtocol(RuntimeEnvironment.getApplication());

    @Test
    public void aSerialNumberChoosesHowTheDeviceIsFound() {
        assertEquals(1, protocol.classifySerialNumber(""));
        assertEquals(2, protocol.classifySerialNumber("D1234567890123"));
        assertEquals(3, protocol.classifySerialNumber("D123456789012"));
        assertEquals(3, protocol.classifySerialNumber("J1234567890123"));

        ConnectionSettings le = protocol.buildConnectionSettings("D1234567890123");
        assertEquals(Collections.singletonList("22a4e311-a097-4517-9b81-cf32af60b982"), le.filters);
        assertNull(le.deviceName);
        ConnectionSettings classic = protocol.buildConnectionSettings("J123456789");
        assertEquals("00001101-0000-1000-8000-00805f9b34fb", classic.deviceName);
        assertNull(classic.filters);
    }
}
