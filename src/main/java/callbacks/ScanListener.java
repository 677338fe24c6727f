package callbacks;

import app.bluetooth.BaseDeviceConnection;

/**
 * Told each device a scan finds, and the code a scan request ends with (2001 Bluetooth off, 2002
 * no permission, 2013 location off, 3001 nothing found). Written from its implementer
 * app.bluetooth.BluetoothEnabler and the scanners that call it.
 */
public interface ScanListener {
    void onDeviceFound(BaseDeviceConnection device);

    void handleRequest(int code);
}
