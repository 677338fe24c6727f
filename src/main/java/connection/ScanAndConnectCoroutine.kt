/*
 * Adds a function that delegates directly to the connection's scanAndConnect.
 */
package connection

import app.sync.BluetoothEvent

suspend fun BaseConnection.scanAndConnectCoroutine(
    deviceName: String,
): BluetoothEvent = scanAndConnect(deviceName)
