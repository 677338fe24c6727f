package bluetoothdata

import bluetooth.BluetoothLocalDataSource

/** The Bluetooth setup's device records on the phone (bluetooth.BluetoothLocalDataSourceImpl). */
class BluetoothRepository(val dataSource: BluetoothLocalDataSource)
