/*
 * Receives classic Bluetooth discovery broadcasts and forwards them to a DiscoverListener.
 * register() subscribes it to the found and discovery-finished actions. Each found broadcast that
 * carries a device extra goes to onDeviceFound. The finished broadcast unregisters the receiver
 * and then calls onDiscoveryFinished.
 */
package com.philips.prbtlib;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

public class ClassicDeviceDiscoverReceiver extends BroadcastReceiver {

    private static final String logTag = ClassicDeviceDiscoverReceiver.class.getName();
    private final Context context;
    private final DiscoverListener listener;

    ClassicDeviceDiscoverReceiver(Context context, DiscoverListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void register() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.context.registerReceiver(this, filter);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * only logged here. A second call, for example after discovery has already finished, does not
     * fail.
     */
    void unregister() {
        try {
            this.context.unregisterReceiver(this);
        }catch (IllegalArgumentException e){
            PrbtLogger.log(logTag, "unregisterReceiver:: Exception occurred: " + e.getMessage());
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH)
    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                listener.onDeviceFound(device);
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // The receiver removes itself before notifying the listener, so no further found
            // broadcasts reach it after the finish callback.
            unregister();
            listener.onDiscoveryFinished();
        }


    }
}
