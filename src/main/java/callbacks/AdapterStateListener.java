package callbacks;

/**
 * What the Bluetooth state receiver holds while the adapter turns on (app.bluetooth.BluetoothEnabler's
 * StateCallback), so that the pending scan restarts once the adapter is on. Written from
 * BluetoothStateReceiver and BluetoothEnabler.
 */
public interface AdapterStateListener {
}
