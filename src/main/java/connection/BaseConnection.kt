/*
 * Defines the device-connection contract that subclasses fill in: finding devices, connecting,
 * scanning, listing, disconnecting and observing connection events. The shared connect method
 * derives a device type from the serial number, looks the device up by type and name, and connects
 * to it only if the lookup finds one.
 */
package connection

import android.app.Application
import app.sync.BluetoothEvent
import app.bluetooth.BaseDeviceConnection
import callerel.DeviceProtocol
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

abstract class BaseConnection(application: Application) : DeviceProtocol(application) {
    /**
     * A null result means no matching device, and connect turns that into its failure event.
     */
    abstract suspend fun findDevice(deviceType: Int, deviceName: String): BaseDeviceConnection?
    abstract suspend fun connectDevice(
        serialNumber: String,
        deviceConnection: BaseDeviceConnection?,
    ): BluetoothEvent
    abstract suspend fun scanAndConnect(deviceName: String): BluetoothEvent
    abstract fun stopScan()
    abstract fun getDevices(deviceType: Int): MutableList<BaseDeviceConnection>
    abstract fun disconnect()
    abstract fun observeConnectionState(): Flow<BluetoothEvent>
    
    suspend fun connect(
        serialNumber: String,
        deviceName: String,
        threadContext: CoroutineDispatcher = Dispatchers.IO,
    ): BluetoothEvent {
        // The device type comes from the serial number alone, not from deviceName.
        val deviceType = classifySerialNumber(serialNumber)
        // Falls back to a connection failure (code 3002) when no device is found
        return findDevice(deviceType, deviceName)?.let { device ->
            withContext(threadContext) {
                // Only the connect step runs on threadContext, which is Dispatchers.IO unless the
                // caller passes another. The lookup runs in the caller's context.
                connectDevice(serialNumber, device)
            }
        } ?: BluetoothEvent.DeviceConnectionFailEvent(null, 3002)
    }
}
