/*
 * Runs a BLE scan through the adapter's LE scanner. connect arms the scan timeout from the config
 * and starts the scan, with or without service-UUID filters. cancel stops the scan and resets the
 * base scanner. Found devices come back through LeScanCallback.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import callbacks.ScanListener;

import java.util.ArrayList;
import java.util.List;

public class LeScanner extends DeviceScanner {
    public final BluetoothLeScanner scanner;
    public LeScanCallback scanCallback;

    public LeScanner(BluetoothAdapter adapter) {
        scanner = adapter.getBluetoothLeScanner();
    }

    @Override
    public int getKind() {
        // Kind 2 identifies this scanner type to the base class and its callers.
        return 2;
    }

    @Override
    public void connect(
            final ScanListener listener,
            final ScanConfig config) {
        scanCallback = new LeScanCallback(this);
        // The timeout is armed before the scan starts. Every ScanConfig sets it to 30000 ms.
        scheduleTimeout(listener, config.timeoutMillis);
        final List<ParcelUuid> serviceUUIDs = config.serviceUuids;
        // An empty UUID list gives an unfiltered scan. Otherwise each UUID gets its own filter,
        // and a device matching any one of them is reported. Default scan settings are used.
        if (serviceUUIDs.isEmpty()) {
            scanner.startScan(scanCallback);
        } else {
            List<ScanFilter> filters = new ArrayList<>();
            for (ParcelUuid serviceUUID : serviceUUIDs) {
                ScanFilter filter = new ScanFilter.Builder().setServiceUuid(serviceUUID).build();
                filters.add(filter);
            }
            scanner.startScan(
                    filters,
                    new ScanSettings.Builder().build(),
                    scanCallback);
        }
    }

    @Override
    public void cancel() {
        try {
            // Without an active callback nothing happens, so repeated cancels are harmless. An
            // IllegalStateException from stopScan is ignored.
            if (scanCallback != null) {
                scanner.stopScan(scanCallback);
                scanCallback = null;
                reset();
            }
        } catch (IllegalStateException ignored) {
        }
    }
}
