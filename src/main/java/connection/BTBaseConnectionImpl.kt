/*
 * Manages Bluetooth device connections through a shared DeviceConnector and static
 * BluetoothController calls. It turns callback-based connect and scan results into suspend
 * results, or into a Flow of BluetoothEvent. connectDevice and scanAndConnect suspend until a
 * PermissionCallback method resumes them. scanAndConnect first looks for a bonded device whose
 * name contains the lookup name and only scans when none matches. Callbacks store the reported
 * device in btDeviceInstance, which disconnect later closes before it tears down the scanner and
 * both singletons.
 */
package connection

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import app.bluetooth.BaseDeviceConnection
import app.bluetooth.BleDeviceSession
import app.bluetooth.BluetoothConnection
import app.bluetooth.BluetoothController
import app.bluetooth.DeviceConnector
import app.bluetooth.BluetoothEnabler as EventScanCallback
import app.bluetooth.ConnectionSettings
import app.permissions.PermissionCallback
import app.sync.BluetoothEvent
import app.sync.BluetoothEvent.DeviceConnectedEvent
import app.sync.BluetoothEvent.DeviceConnectionFailEvent
import app.sync.BluetoothEvent.DeviceDisconnectedEvent
import app.sync.BluetoothEvent.DeviceScannedEvent as DeviceFoundEvent
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class BTBaseConnectionImpl(application: Application) : BaseConnection(application) {
    /**
     * Set only by the connect and scan callbacks, so disconnect checks isInitialized first;
     * reading it before any callback stored a device would throw.
     */
    private lateinit var btDeviceInstance: BaseDeviceConnection
    private val application: Application = application
    /**
     * Fetched once at construction; every use is null-checked, so with no instance the scan,
     * connect and teardown steps are skipped.
     */
    private val bluetoothManager: DeviceConnector? = DeviceConnector.getInstance(application)

    override fun disconnect() {
        if (::btDeviceInstance.isInitialized) {
            btDeviceInstance.disconnect()
        }
        bluetoothManager?.let { btManager ->
            BluetoothController.stopScanning()
            // Only when a device is held: if it can connect and reports state code 3, the listener
            // is told through onRationaleNeeded before the device and listener are cleared.
            btManager.device?.let {
                if (it.canConnect() && btManager.device.getStateCode() == 3) {
                    btManager.listener?.onRationaleNeeded(it)
                }
                btManager.device = null
                btManager.listener = null
            }
        }
        // Teardown order is stop the scan, then destroy the controller, then destroy the connector
        // singleton.
        if (bluetoothManager != null) {
            BluetoothController.stopScan(application)
            BluetoothController.destroy()
            DeviceConnector.destroy()
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun connectDevice(address: String, btDevice: BaseDeviceConnection?): BluetoothEvent {
        val config: ConnectionSettings = buildConnectionSettings(address)
        // The caller stays suspended until one of the callback methods below resumes the
        // continuation with an event.
        return suspendCancellableCoroutine { continuation ->
            val callback = object : PermissionCallback {
                override fun onRationaleNeeded(btDevice: BaseDeviceConnection) {
                    // The isActive check skips resuming once the continuation has already
                    // completed or been cancelled.
                    if (continuation.isActive) {
                        continuation.resume(DeviceDisconnectedEvent(btDevice))
                    }
                }
                override fun onPermissionDenied(btDevice: BaseDeviceConnection) {
                    // This callback reports success: it stores the device and resumes with
                    // DeviceConnectedEvent.
                    btDeviceInstance = btDevice
                    continuation.resume(DeviceConnectedEvent(btDevice))
                    continuation.cancel()
                }

                override fun onPermissionResult(btDevice: BaseDeviceConnection?, status: Int) {
                    // The device may be null here; btDeviceInstance then keeps its previous value,
                    // and the fail event carries the null together with the status.
                    btDevice?.let {
                        btDeviceInstance = it
                    }
                    continuation.resume(DeviceConnectionFailEvent(btDevice, status))
                    continuation.cancel()
                }
            }
            bluetoothManager?.connect(application, btDevice, config, callback)
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun scanAndConnect(address: String): BluetoothEvent {
        val config: ConnectionSettings = this.buildConnectionSettings(address)
        return suspendCancellableCoroutine { continuation ->
            bluetoothManager?.let {
                // The name fragment from lastFourChars(address) is matched against bonded device
                // names and also handed to the scan callback.
                val deviceName = lastFourChars(address)
                val callback = object : PermissionCallback {
                    override fun onRationaleNeeded(btDevice: BaseDeviceConnection) {
                        btDeviceInstance = btDevice
                        if (continuation.isActive) {
                            continuation.resume(DeviceDisconnectedEvent(btDevice))
                        }
                    }

                    override fun onPermissionDenied(btDevice: BaseDeviceConnection) {
                        btDeviceInstance = btDevice
                        continuation.resume(DeviceConnectedEvent(btDevice))
                        continuation.cancel()
                    }

                    override fun onPermissionResult(btDevice: BaseDeviceConnection?, status: Int) {
                        btDevice?.let {
                            btDeviceInstance = it
                        }
                        continuation.resume(DeviceConnectionFailEvent(btDevice, status))
                        continuation.cancel()
                    }
                }
                val deviceType = config.type
                val bondedDevices: Set<BluetoothDevice>? = BluetoothController.getAdapter()?.bondedDevices
                var bondedConnection: BaseDeviceConnection? = null
                val deviceSdk: BluetoothController? = DeviceConnector.bluetoothSdk
                // Prefer an already bonded device whose name contains the expected device name
                if (deviceSdk != null && bondedDevices != null) {
                    for (device in bondedDevices) {
                        // The match is a case-insensitive containment test in the default locale,
                        // and the first match wins. For example, fragment "a1b2" matches a bonded
                        // device named "Sensor A1B2".
                        if (device.name?.lowercase(Locale.getDefault())?.contains(deviceName.lowercase(Locale.getDefault())) == true) {
                            bondedConnection = deviceSdk.createConnection(device, deviceType)
                            break
                        }
                    }
                }
                // With no bonded match, EventScanCallback scans for the name and reports through
                // the same callback; otherwise connect goes straight to the bonded device.
                if (bondedConnection == null) {
                    val eventScanCallback = EventScanCallback(application, deviceName, config, callback, bluetoothManager)
                    bluetoothManager.scan(application, eventScanCallback)
                } else {
                    bluetoothManager.connect(application, bondedConnection, config, callback)
                }
            }
        }
    }

    override suspend fun findDevice(btDeviceType: Int, deviceAddress: String): BaseDeviceConnection? {
        var baseDeviceConnection: BaseDeviceConnection? = null
        val bluetoothdataSdk = BluetoothController.getInstance(application)
        if (bluetoothdataSdk != null && BluetoothController.getAdapter() != null) {
            val device = BluetoothController.getAdapter().getRemoteDevice(deviceAddress)
            if (device != null) {
                // Type 3 yields a BluetoothConnection and any other type a BleDeviceSession. The
                // result stays null when there is no controller or adapter. getRemoteDevice throws
                // for a string that is not a valid MAC address.
                baseDeviceConnection = if (btDeviceType == 3) {
                    BluetoothConnection(device)
                } else {
                    BleDeviceSession(device)
                }
            }
        }
        return baseDeviceConnection
    }

    @SuppressLint("MissingPermission")
    override fun getDevices(bluetoothDeviceType: Int): MutableList<BaseDeviceConnection> {
        val bluetoothAdapter = BluetoothController.getAdapter()
        var getBondedDevices: Set<BluetoothDevice>? = null
        var results: MutableList<BaseDeviceConnection>? = null
        // With no manager, results stays null and an empty list is returned. With a manager, only
        // bonded devices whose names start with "PR BT" are wrapped, using the caller's type.
        bluetoothManager?.let {
            if (bluetoothAdapter != null) {
                getBondedDevices = bluetoothAdapter.bondedDevices
            }
            results = mutableListOf()
            val deviceDiscovered: BluetoothController? = DeviceConnector.bluetoothSdk
            if (deviceDiscovered != null && getBondedDevices != null) {
                for (device in getBondedDevices!!) {
                    if (device.name?.startsWith("PR BT") == true) {
                        results?.add(
                            deviceDiscovered.createConnection(
                                device,
                                bluetoothDeviceType
                            )
                        )
                    }
                }
            }
        }
        return results ?: mutableListOf()
    }

    @SuppressLint("MissingPermission")
    override fun observeConnectionState(): Flow<BluetoothEvent> {
        // Each collection starts its own scan with "PR BT" settings; awaitClose keeps the flow
        // open until the collector cancels, then stops scanning.
        return callbackFlow {
            bluetoothManager?.let { manager ->
                val config: ConnectionSettings = buildConnectionSettings("PR BT")
                val callback = object : PermissionCallback {
                    override fun onRationaleNeeded(btDevice: BaseDeviceConnection) {}

                    override fun onPermissionDenied(btDevice: BaseDeviceConnection) {
                        if (btDevice.name != null) {
                            val deviceName: String = btDevice.name
                            // Accept 13-character names starting with "P" or names starting with "PR BT"
                            if (deviceName.isNotEmpty() && ((deviceName.startsWith("P") && deviceName.length == 13) || deviceName.startsWith("PR BT")))
                                // For example, "P123456789012" (13 characters) or "PR BT 7" is
                                // sent, while "P12" is not. trySend drops the event instead of
                                // suspending when the channel cannot accept it.
                                trySend(DeviceFoundEvent(btDevice))
                        }
                    }

                    override fun onPermissionResult(btDevice: BaseDeviceConnection?, status: Int) {
                        // A result stops scanning and sends a fail event with its status, but the
                        // flow itself stays open until the collector cancels.
                        BluetoothController.stopScanning()
                        trySend(DeviceConnectionFailEvent(btDevice, status))
                    }
                }
                manager.scan(application, EventScanCallback(application, "PR BT", config, callback, manager))
            }
            awaitClose {
                BluetoothController.stopScanning()
            }
        }
    }

    override fun stopScan() {
        BluetoothController.stopScanning()
    }
}
