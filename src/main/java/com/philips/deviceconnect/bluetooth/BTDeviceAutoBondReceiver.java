/*
 * Answers Bluetooth pairing requests by entering a PIN supplied at construction. registerReceiver
 * must run before any request is handled. It listens at system-high priority so this receiver is
 * reached early in the ordered broadcast. unregisterReceiver detaches it and tolerates a receiver
 * that is not registered. onReceive acts only on PIN-variant requests: it sets the PIN on the
 * device and aborts the broadcast, and it leaves every other variant untouched.
 */
package com.philips.deviceconnect.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import logging.AppLogger;

public class BTDeviceAutoBondReceiver extends BroadcastReceiver {

    private static final String TAG = BTDeviceAutoBondReceiver.class.getCanonicalName();
    @NonNull
    private final Context context;
    /**
     * The array reference is kept as given and passed to setPin for every PIN-variant request, so
     * later changes to the caller's array show here.
     */
    private final byte[] pin;

    public BTDeviceAutoBondReceiver(@NonNull final Context context, byte[] inPin) {
        this.context = context;
        pin = inPin;
    }

    public void registerReceiver() {
        AppLogger.log(TAG, "registerReceiver:: -> Registering receiver");
        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(this, filter);
    }

    public void unregisterReceiver() {
        try {
            AppLogger.log(TAG, "unregisterReceiver:: -> UnRegistering receiver");
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            AppLogger.log(TAG, "unregisterReceiver:: exception catch");
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    @Override
    public void onReceive(@NonNull final Context context, @NonNull final Intent intent) {
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            AppLogger.log(TAG, "onReceive:: action :" + BluetoothDevice.ACTION_PAIRING_REQUEST);

            BluetoothDevice bluetoothDevice;
            // The typed getParcelableExtra exists from Android 13; older releases use the untyped
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
            } else {
                bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            }

            // ERROR is the fallback when the extra is absent, so such intents fall through to the
            // else branch.
            final int type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR);

            // If device has a basic pin, automatically input the pin
            if (type == BluetoothDevice.PAIRING_VARIANT_PIN) {
                AppLogger.log(TAG, "onReceive:: type : " + type);
                if (bluetoothDevice != null) {
                    bluetoothDevice.setPin(pin);
                }

                // Stops lower-priority receivers from getting this ordered broadcast; it runs even
                // when the device extra was missing.
                abortBroadcast();
            } else {
                AppLogger.log(TAG, "onReceive:: -> else type != BluetoothDevice.PAIRING_VARIANT_PIN");
            }
        }
    }
}
