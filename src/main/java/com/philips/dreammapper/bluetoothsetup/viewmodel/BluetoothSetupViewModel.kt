package com.philips.dreammapper.bluetoothsetup.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bluetooth.BaseDeviceConnection
import callerel.StringResolver
import com.philips.respironics.consent.GenericConsentModel
import com.philips.respironics.consent.PatientConsent
import com.philips.sleepmapper.root.R
import connection.BaseConnection
import app.consent.domain.PatientConsentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import androidx.lifecycle.viewModelScope
import app.sync.BluetoothSetupStatus
import app.consent.UiState
import setup.getPatientConsent
import ui.SingleLiveEvent

class BluetoothSetupViewModel(
    application: Application,
    connection: BaseConnection,
    private val mainDispatcher: CoroutineDispatcher,
    internal val ioDispatcher: CoroutineDispatcher,
    internal var consentRepository: PatientConsentUseCase,
    internal val stringResolver: StringResolver,
    logger: Logger,
) : BaseBluetoothViewModel(application, connection, logger) {

    internal val mutableSetupStep = SingleLiveEvent<BluetoothSetupStatus>()
    val setupStep: SingleLiveEvent<BluetoothSetupStatus>
        get() = mutableSetupStep

    internal val mutableResult = MutableLiveData<UiState>()
    val result: LiveData<UiState>
        get() = mutableResult

    internal val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: SingleLiveEvent<Boolean>
        get() = mutableLoading

    val mutableBluetoothEnabled: MutableLiveData<Boolean> = SingleLiveEvent()

    val mutableErrorCode: MutableLiveData<Int> = SingleLiveEvent()

    private val mutableDevices = SingleLiveEvent<List<BaseDeviceConnection>>()
    val devices: LiveData<List<BaseDeviceConnection>>
        get() = mutableDevices

    private val mutableSelectedDevice = SingleLiveEvent<BaseDeviceConnection?>()
    override val selectedDevice: LiveData<BaseDeviceConnection?>
        get() = mutableSelectedDevice

    private val mutableConnectedDevice = SingleLiveEvent<BaseDeviceConnection?>()
    val connectedDevice: LiveData<BaseDeviceConnection?>
        get() = mutableConnectedDevice

    // Maps a setup error code to its localized message; unknown codes fall back to the connection failure text
    fun resolveErrorMessage(code: Int, serialnumber: String): String {
        return when (code) {
            // This code is itself a string resource id, so it is looked up directly rather than
            // mapped to a fixed message.
            R.string.SYNC_FAILURE -> {
                stringResolver.appContext.getString(code)
            }
            2001 -> {
                stringResolver.appContext.getString(R.string.BLUETOOTH_DISABLED)
            }
            2013 -> {
                stringResolver.appContext.getString(R.string.BLUETOOTH_FAILURE_LOCATION_DISABLE)
            }
            6001 -> {
                stringResolver.appContext.getString(R.string.ALERT_BT_SETUP_CPAP_NOT_SUPPORTED_MESSAGE)
            }
            // 2007 and 3002 resolve to the same pairing failure message.
            2007 -> {
                stringResolver.appContext.getString(R.string.BLUETOOTH_FAILURE_PAIRING)
            }
            3002 -> {
                stringResolver.appContext.getString(R.string.BLUETOOTH_FAILURE_PAIRING)
            }
            3001 -> {
                stringResolver.appContext.getString(R.string.BLUETOOTH_FAILURE_SCAN_TIMEOUT)
            }
            // The serial number is inserted unchanged into this message.
            5001 -> {
                stringResolver.appContext.getString(R.string.ALERT_WRONG_CPAP_MESSAGE)
                    .format(serialnumber)
            }
            else -> {
                // The label is "PRBT" plus lastFourChars of the serial only when
                // classifySerialNumber accepts it; otherwise it is just "PRBT".
                stringResolver.appContext.getString(R.string.BLUETOOTH_FAILURE_CONNECTION)
                    .format("PRBT${if (stringResolver.classifySerialNumber(serialnumber) == 2) stringResolver.lastFourChars(serialnumber) else ""}")
            }
        }
    }

    /** The Bluetooth address of the device the user chose in the list; empty when found by serial. */
    var deviceAddress: String = ""

    /** Busy (Placeholder) while the connected device is checked, Idle after. */
    val uiState = MutableLiveData<UiState>()

    // What the success screen observes (BluetoothSuccessFragment): the saved home-care consent,
    // the error of a consent update, the update's result and the busy state.
    fun observeBluetoothEnabled(): LiveData<Boolean> = mutableBluetoothEnabled
    fun observeErrorCode(): LiveData<Int> = mutableErrorCode
    fun observe(): LiveData<UiState> = result
    fun observeLoading(): LiveData<UiState> = uiState

    /** Reads the user's home-care data-sharing consent (the switch's starting state). */
    fun getPatientHomeCareConsent() {
        getPatientConsent()
    }

    private val mutableShouldConnect = SingleLiveEvent<Boolean>()
    val shouldConnect: LiveData<Boolean>
        get() = mutableShouldConnect

    // The location permission is granted: with Bluetooth and location on, pairing starts
    // (ShouldConnectHandler); otherwise the base check reports what is off, and the screen asks
    // the user to turn it on.
    fun onPermissionsGranted() {
        if (connection.checkBluetoothStatus() == 3) {
            mutableShouldConnect.value = true
        } else {
            checkLocationAndBTAdapterStatus()
        }
    }

    // Location was turned on: check again, as Bluetooth may still be off.
    fun startSetup() = onPermissionsGranted()

    fun updateConsent(consent: PatientConsent) {
        // Keeps collecting for as long as the use case emits; each state replaces result, which
        // holds the latest one for later observers.
        viewModelScope.launch(mainDispatcher) {
            // The single consent is sent wrapped in a one-item list.
            consentRepository.setIndividualConsent(GenericConsentModel(arrayListOf(consent)))
                .collect { result ->
                    withContext(mainDispatcher) {
                        mutableResult.value = result
                    }
                }
        }
    }
}
