/*
 * Follows adapter on/off broadcasts. Turning on sets the controller state to ConnectionFactory,
 * turning off sets it to NoopCallback. When an adapter listener is set, a scan is restarted for
 * the BluetoothEnabler it belongs to.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.AdapterStateListener;

import java.util.Objects;

public class BluetoothStateReceiver extends BroadcastReceiver {
    public static AdapterStateListener listener;

    public BluetoothStateReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // If the extra is missing, the value counts as STATE_OFF, so the state becomes
            // NoopCallback.
            final int state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF);
            if (state == BluetoothAdapter.STATE_ON) {
                BluetoothController.setState(new ConnectionFactory());

                if (listener != null) {
                    // listener is cast to BluetoothEnabler.StateCallback, so any other listener
                    // type throws ClassCastException here. The new enabler copies every field of
                    // the outer enabler and becomes the listener of the restarted scan.
                    BluetoothEnabler enabler = new BluetoothEnabler(
                            ((BluetoothEnabler.StateCallback) listener).outer.context,
                            ((BluetoothEnabler.StateCallback) listener).outer.targetName,
                            ((BluetoothEnabler.StateCallback) listener).outer.config,
                            ((BluetoothEnabler.StateCallback) listener).outer.listener,
                            ((BluetoothEnabler.StateCallback) listener).outer.owner);
                    // The new config keeps only the type. Its UUID list is empty, so LeScanner
                    // starts an unfiltered scan.
                    ScanConfig backup = ScanConfig.builder(((BluetoothEnabler.StateCallback) listener).outer.config.type).build();
                    Objects.requireNonNull(DeviceConnector.bluetoothSdk);
                    BluetoothController.state.startScan(((BluetoothEnabler.StateCallback) listener).outer.context, backup, enabler);
                }
            } else if (state == BluetoothAdapter.STATE_OFF) {
                BluetoothController.setState(new NoopCallback());
            }
        }
    }
}
