package com.philips.prbtlib;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the maker's Bluetooth library (prbtlib, not served): the listener its classic
 * discovery receiver (ClassicDeviceDiscoverReceiver, built from the app's copy) reports to.
 */
public interface DiscoverListener {
    void onDeviceFound(BluetoothDevice device);

    void onDiscoveryFinished();
}
