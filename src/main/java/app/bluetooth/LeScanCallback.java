/*
 * Passes LE scan results to the owning LeScanner one device at a time, and turns a scan failure
 * into a state reset plus an error report.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

public class LeScanCallback extends ScanCallback {
    public final LeScanner scanner;

    public LeScanCallback(final LeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onBatchScanResults(final List<ScanResult> results) {
        // Each device in a batch is forwarded in order. Repeated devices are passed on as they
        // arrive.
        for (final ScanResult result : results) {
            final BluetoothDevice device = result.getDevice();
            scanner.onDeviceFound(device);
        }
    }

    @Override
    public void onScanResult(final int callbackType, final ScanResult result) {
        final BluetoothDevice device = result.getDevice();
        scanner.onDeviceFound(device);
    }

    @Override
    public void onScanFailed(int errorCode) {
        // The controller returns to ConnectionFactory before the error code goes to the scan
        // listener on a new thread.
        BluetoothController.setState(new ConnectionFactory());
        new Thread(() -> scanner.listener.handleRequest(errorCode)).start();
    }
}
