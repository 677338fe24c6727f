package app.bluetooth;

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
        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
            // A missing extra reads as 10, so a missing previous state never matches 11.
            final int intExtra = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", 10);
            final int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
            this.handled.get();
            // React once, on the first change away from bonding (11): 12 is bonded, 10 is not bonded
            if (intExtra == 11 && !this.handled.get()) {
                // The flag is set before unregistering so a broadcast already queued is ignored.
                this.handled.set(true);
                try {
                    // It may already be unregistered; the exception is swallowed.
                    this.context.unregisterReceiver(this);
                }
                catch (IllegalArgumentException ex) {}
                if (intExtra2 == 12) {
                    this.listener.stop();
                }
                else if (intExtra2 == 10) {
                    // Any new state other than 12 or 10 ends handling without a callback.
                    this.listener.start();
                }
            }
        }
    }
}
