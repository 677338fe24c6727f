package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callbacks.Lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One-shot bond receiver. It unregisters itself after the first transition out of bonding.
 */
public class BondStateReceiver extends BroadcastReceiver
{
    public final Context context;
    public final Lifecycle listener;
    public final AtomicBoolean handled;
    
    public BondStateReceiver(final Context context, final Lifecycle listener) {
        this.context = context;
        this.listener = listener;
        this.handled = new AtomicBoolean(false);
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra reads as BOND_NONE, so a missing previous state never matches
            // BOND_BONDING.
            final int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
            final int newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            // React once, on the first change away from bonding
            if (previousState == BluetoothDevice.BOND_BONDING && !this.handled.get()) {
                // The flag is set before unregistering so a broadcast already queued is ignored.
                this.handled.set(true);
                try {
                    // It may already be unregistered; the exception is swallowed.
                    this.context.unregisterReceiver(this);
                }
                catch (IllegalArgumentException ex) {}
                if (newState == BluetoothDevice.BOND_BONDED) {
                    this.listener.stop();
                }
                else if (newState == BluetoothDevice.BOND_NONE) {
                    // Any new state other than BOND_BONDED or BOND_NONE ends handling without a callback.
                    this.listener.start();
                }
            }
        }
    }
}
