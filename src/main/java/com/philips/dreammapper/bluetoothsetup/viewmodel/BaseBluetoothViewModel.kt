/*
 * A shared view-model base that connects to a Bluetooth device for setup screens and reports each
 * outcome to observers as one-shot LiveData events. Callers set deviceName first. Either connect
 * path then runs in viewModelScope under a 40-second timeout: it emits DeleteStarted, waits for
 * the connection, stores the connected device in btDevice and publishes the BluetoothEvent result.
 * On a timeout or any other failure, clearBtDevice posts DeleteFinished and disconnects any stored
 * device.
 */
package com.philips.dreammapper.bluetoothsetup.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.bluetooth.BaseDeviceConnection
import app.consent.DeleteCardSignal
import app.sync.BluetoothEvent
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import connection.BaseConnection
import connection.scanAndConnectCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import ui.SingleLiveEvent

open class BaseBluetoothViewModel(application: Application,val connection: BaseConnection ,val logger: Logger) :
    BaseViewModel(application) {

    /**
     * Must be non-empty before calling connectSystemOneDevice or connectUsingDsn; with an empty
     * name both return without emitting anything.
     */
    var deviceName = ""
    /**
     * Assigned only after a DeviceConnectedEvent; clearBtDevice disconnects it but leaves it
     * assigned, so isBtDeviceConnected keeps returning true afterwards.
     */
    lateinit var btDevice: BaseDeviceConnection

    /**
     * Marks the span of a connection attempt: DeleteStarted when it begins, and DeleteFinished on
     * success or from clearBtDevice.
     */
    private val _deleteSignal = SingleLiveEvent<DeleteCardSignal>()

    var deleteSignal: LiveData<DeleteCardSignal> = _deleteSignal

    private val _noBluetooth = SingleLiveEvent<Boolean>()
    var noBluetooth: LiveData<Boolean> = _noBluetooth

    private val _noLocation = SingleLiveEvent<Boolean>()
    var noLocation: LiveData<Boolean> = _noLocation

    private val _noLocationAndBluetooth = SingleLiveEvent<Boolean>()
    var noLocationAndBluetooth: LiveData<Boolean> = _noLocationAndBluetooth

    private val _bluetoothEvent = SingleLiveEvent<BluetoothEvent>()
    var bluetoothEvent: LiveData<BluetoothEvent> = _bluetoothEvent

    private val _scanResults = SingleLiveEvent<ArrayList<BaseDeviceConnection>>()
    val scanResults: LiveData<ArrayList<BaseDeviceConnection>> = _scanResults

    private val _selectedDevice = SingleLiveEvent<BaseDeviceConnection>()
    open val selectedDevice: LiveData<out BaseDeviceConnection?> = _selectedDevice

    private val _progress = SingleLiveEvent<Int>()
    val progress: LiveData<Int> = _progress


    /**
     * Raises one of the one-shot flags from the connection's status code; a code other than 1 or 2
     * leaves every flag untouched.
     */
    fun checkLocationAndBTAdapterStatus() {
        viewModelScope.launch {
            // Status 2: no Bluetooth or location off; 1: Bluetooth off; 3 (all on) emits nothing.
            when (connection.checkBluetoothStatus()) {
                2 -> _noLocation.value = true
                1 -> _noBluetooth.value = true
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun connectSystemOneDevice(macAddress : String) {

        viewModelScope.launch {
            try {
                if(deviceName.isNotEmpty()){
                    // withTimeout cancels the block after 40000 ms and throws
                    // TimeoutCancellationException, which is caught below, so observers get a
                    // failure event instead of waiting indefinitely.
                    withTimeout(40000L) {
                        _deleteSignal.value = DeleteCardSignal.DeleteStarted
                            delay(1000)
                            logger.debug("connect device called : $deviceName")
                            val result = connection.connect(deviceName, macAddress)
                            if(result is BluetoothEvent.DeviceConnectedEvent){
                                logger.debug("Bluetooth Device Connected: ${result.btDevice}")
                                result.btDevice.let {
                                    delay(3000)
                                    btDevice = result.btDevice
                                }
                                // DeleteFinished is set before the result, so observers see the
                                // attempt end before they handle the connected event.
                                _deleteSignal.value = DeleteCardSignal.DeleteFinished
                                _bluetoothEvent.value = result
                            }else{
                                // For any non-connected result, this disconnects a previously
                                // stored device and posts DeleteFinished before the result is
                                // published.
                                clearBtDevice()
                                delay(1000)
                                _bluetoothEvent.value = result
                            }
                    }

                }
            }catch (e: TimeoutCancellationException) {
                logger.debug("Exception TimeoutCancellationException: ${e.printStackTrace()}")
                clearBtDevice()
                // A timeout is reported as a DeviceConnectionFailEvent with no device and code
                // 3002.
                _bluetoothEvent.value =
                    BluetoothEvent.DeviceConnectionFailEvent(
                        null,
                        3002
                    )
                delay(1000)
            }
            catch (e: Exception) {
                // Other exceptions only trigger cleanup, so observers receive no bluetoothEvent
                // for them.
                logger.debug("Exception : ${e.printStackTrace()}")
                clearBtDevice()
                delay(1000)
            }
        }
    }

    /**
     * Follows the same flow as connectSystemOneDevice, but scanAndConnectCoroutine finds the
     * device by name alone, with no MAC address. A non-connected result emits DeleteFinished
     * directly and does not disconnect a stored device.
     */
    fun connectUsingDsn() {
        viewModelScope.launch {
            try {
                if(deviceName.isNotEmpty()){
                    withTimeout(40000L) {
                        _deleteSignal.value = DeleteCardSignal.DeleteStarted
                        delay(1000)
                        val result = connection.scanAndConnectCoroutine(deviceName)
                        if (result is BluetoothEvent.DeviceConnectedEvent) {
                            logger.debug("Bluetooth Device Connected: ${result.btDevice}")
                            result.btDevice.let {
                                delay(3000)
                                btDevice = result.btDevice
                            }
                            _deleteSignal.value = DeleteCardSignal.DeleteFinished
                            _bluetoothEvent.value = result
                        } else {
                            _deleteSignal.value = DeleteCardSignal.DeleteFinished
                            _bluetoothEvent.value = result
                        }
                    }

                }
            }catch (e: TimeoutCancellationException) {
                logger.debug("Exception TimeoutCancellationException: ${e.printStackTrace()}")
                clearBtDevice()
                _bluetoothEvent.value =
                    BluetoothEvent.DeviceConnectionFailEvent(
                        null,
                        3002
                    )
                delay(1000)
            }
            catch (e: Exception) {
                logger.debug("Exception : ${e.printStackTrace()}")
                clearBtDevice()
                delay(1000)
            }
        }
    }

    /** Whether a device connected (btDevice is set). */
    fun isBtDeviceConnected(): Boolean = ::btDevice.isInitialized

    /**
     * Uses postValue, so it can be called from any thread. The isInitialized check skips the
     * disconnect when btDevice was never assigned; reading the lateinit field then would throw
     * UninitializedPropertyAccessException.
     */
    fun clearBtDevice() {
        _deleteSignal.postValue(DeleteCardSignal.DeleteFinished)
        logger.error("Bluetooth", "Clear the bt device instance")
        if (::btDevice.isInitialized) {
            btDevice.disconnect()
        }
    }
}
