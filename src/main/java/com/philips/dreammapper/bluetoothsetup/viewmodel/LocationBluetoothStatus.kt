package com.philips.dreammapper.bluetoothsetup.viewmodel

import callerel.DeviceProtocol

/**
 * What DeviceProtocol.checkBluetoothStatus answers before a scan: 1 when Bluetooth is off, 2 when
 * location is off (or the phone has no Bluetooth), 3 when both are on; a phone with both off
 * answers 2 as well, so LOCATION_BLUETOOTH_DISABLED (0) is never answered here.
 */
enum class LocationBluetoothStatus(val value: Int) {
    LOCATION_BLUETOOTH_DISABLED(0),
    BLUETOOTH_DISABLED(1),
    LOCATION_DISABLED(2),
    ENABLED(3),
}

/** The location and Bluetooth check the setup screens run before scanning. */
fun DeviceProtocol.checkLocationAndBtStatus(): Int = checkBluetoothStatus()
