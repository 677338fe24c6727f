package com.philips.dreammapper.remote.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ixsalio.BackgroundSyncScheduler
import app.device.settings.BlowerStateUseCase
import app.device.settings.FlexSettingMaps
import app.device.settings.HeatedTemperatureMaps
import app.device.settings.HumidifierLevelLabels
import app.device.settings.HumidifierOnOffLabels
import app.device.settings.MaskResistanceLabels
import app.device.settings.RampPressureUseCase
import app.device.settings.RaspDeviceHolder
import app.device.settings.TimerOptionMaps
import app.device.settings.TubeSizeLabels
import app.remote.SetHumidifierLevelCoroutine
import app.remote.comfortSettingsQueryJob
import app.remote.maskResistanceValueJob
import app.remote.SetMaskResistanceCoroutine
import app.remote.SetRampTimeCoroutine
import app.remote.SetTubeSizeCoroutine
import app.remote.model.RemoteControlUiModel
import app.remote.model.RemoteDeviceTypeModel
import androidx.lifecycle.viewModelScope
import com.philips.dreammapper.bluetoothsetup.viewmodel.BaseBluetoothViewModel
import connection.BaseConnection
import deviceconfig.DeviceConfig
import java.util.HashMap
import java.util.TreeMap
import kotlinx.coroutines.launch
import logging.Logger
import selrofen.DeviceSettings
import ui.SingleLiveEvent
import app.consent.UiState

class RemoteControlViewModel(
    application: Application,
    internal val humidifierLevelMaps: HumidifierLevelLabels,
    internal val deviceStateMaps: RampPressureUseCase,
    internal val maskResistanceMaps: MaskResistanceLabels,
    private val modeMaps: HumidifierOnOffLabels,
    @JvmField internal val sensorMaps: TubeSizeLabels,
    internal val heaterMaps: RaspDeviceHolder,
    internal val rampTimeMaps: TimerOptionMaps,
    private val blowerRepository: BlowerStateUseCase,
    @JvmField internal val heatedTemperatureMaps: HeatedTemperatureMaps,
    @JvmField internal val comfortTypeMaps: FlexSettingMaps,
    connection: BaseConnection,
    private var deviceSettings: DeviceSettings,
    @JvmField var analyticsTracker: BackgroundSyncScheduler,
    logger: Logger
) : BaseBluetoothViewModel(application, connection, logger) {

    /**
     * Has no initializer because the init block assigns it from the shared singleton before any
     * method can run.
     */
    @JvmField internal var remoteState: RemoteControlUiModel?
    private var remoteDefaults: RemoteDeviceTypeModel?
    var rampPressureMap = TreeMap<Int, String>()

    lateinit var mRaspExecuteConfig: DeviceConfig

    /**
     * The connected device's command config (the connecting screen set btDevice), handed to each
     * setting's label map: their reads and writes go to that device.
     */
    fun applyDeviceConfig() {
        mRaspExecuteConfig = connection.buildDeviceConfig(btDevice)
        humidifierLevelMaps.device = mRaspExecuteConfig
        maskResistanceMaps.device = mRaspExecuteConfig
        sensorMaps.settings = mRaspExecuteConfig
        heaterMaps.settings = mRaspExecuteConfig
        rampTimeMaps.settings = mRaspExecuteConfig
        heatedTemperatureMaps.settings = mRaspExecuteConfig
        comfortTypeMaps.settings = mRaspExecuteConfig
    }

    /**
     * The home screen's reads of the device's current settings (mask resistance, comfort options), as it opens: one
     * after the other, since a connection routes every reply to the command sent last.
     */
    fun readSettings() { viewModelScope.launch { maskResistanceValueJob(); comfortSettingsQueryJob() } }

    /** The connected device the settings are read from (the connecting screen sets btDevice). */
    internal val deviceConnection get() = btDevice

    /** Sends one settings write of the remote control's jobs to the connected device; the reply reaches callback. */
    internal fun sendCommand(packet: comm.protocol.frame.OutgoingPacket, config: DeviceConfig?, callback: callbacks.ItemConsumer<ByteArray>) =
        heaterMaps.commands.send(packet, config, callback)

    /*
     * The remote screen's setting writes (its seek-bar listeners call them under these names): each
     * runs in the view model's scope and its reply lands in the LiveData the screen observes
     * (level, getFirmware, getDeviceName).
     */
    @JvmName("setRampTime")
    fun requestRampTime(rampTime: Int) { viewModelScope.launch { with(SetRampTimeCoroutine()) { setRampTime(rampTime) } } }

    @JvmName("setMaskResistance")
    fun requestMaskResistance(value: String) { viewModelScope.launch { with(SetMaskResistanceCoroutine()) { setMaskResistance(value) } } }

    /*
     * The remote screen's label lookups under the names its callbacks call: the ramp-time labels
     * by slider position and by minutes, the mask-resistance and humidity-level names by slider
     * position, and the humidity level a name or a reply stands for.
     */
    fun getRampTimeStrings(): Map<Int, String> = rampTimeMaps.shortMinuteLabels

    fun getRampTimeMap(): Map<Int, String> = rampTimeMaps.minuteLabels

    fun getmHumidifierLevelNames(): Map<Int, String> = maskResistanceMaps.resistanceNames

    fun getResistanceName(level: Int): String? = maskResistanceMaps.getResistanceName(level)

    fun getAdvanceDevicHumidifiertLevelNames(): Map<Int, String> = humidifierLevelMaps.fullLevelNames

    fun getAdvanceDeviceNameHumidifiertLevelNames(): Map<Int, String> = humidifierLevelMaps.mappedLevelNames

    fun findAdvanceHUmidifierLevel(name: String): Int? =
        humidifierLevelMaps.fullLevelNames.entries.firstOrNull { it.value == name }?.key

    fun getAdvanceHUmidifierLevelName(level: Int): String? = humidifierLevelMaps.fullLevelNames[level]

    fun findAdvanceHumidifierLevelProgress(level: String): Int {
        val name = humidifierLevelMaps.fullLevelNames[level.toIntOrNull()]
        val names = if (isD1OrD6Model()) humidifierLevelMaps.fullLevelNames else humidifierLevelMaps.mappedLevelNames
        return names.entries.firstOrNull { it.value == name }?.key ?: 0
    }

    /*
     * The tube-size setting under the names its seek-bar listener and callback call: the labels by
     * slider position, the labels by the device's code, a code's label, and the write.
     */
    fun getTubeSizeStrings(): Map<Int, String> = sensorMaps.tubingLabels

    fun getTubeSizeMap(): Map<Int, String> = sensorMaps.tubeSizeMap

    fun getTubeSizeName(code: Int): String? = sensorMaps.tubeSizeLabel(code)

    @JvmName("setTubeSize")
    fun requestTubeSize(size: String) { viewModelScope.launch { with(SetTubeSizeCoroutine()) { setTubeSize(size) } } }

    @JvmName("setAdvanceDevicHumidifiertLevel")
    fun requestHumidifierLevel(level: String) { viewModelScope.launch { with(SetHumidifierLevelCoroutine()) { setHumidifierLevel(level) } } }

    /** The connected device's model number, set when the remote control connects. */
    var deviceModel: String = ""

    init {
        // Both models are process-wide singletons created on first use, so every instance of this
        // view model shares and mutates the same remoteState and remoteDefaults.
        if (RemoteControlUiModel.instance == null) {
            RemoteControlUiModel.instance = RemoteControlUiModel()
        }
        remoteState = RemoteControlUiModel.instance

        if (RemoteDeviceTypeModel.instance == null) {
            RemoteDeviceTypeModel.instance = RemoteDeviceTypeModel()
        }
        remoteDefaults = RemoteDeviceTypeModel.instance
    }

    var isRemoteConnected : Boolean = false
    var isDeviceReady: Boolean = false
    var settingsKey: String = ""

    internal val mutableViewState = MutableLiveData<RampPressureUseCase.RampPressure>()
    var viewState: LiveData<RampPressureUseCase.RampPressure> = mutableViewState
    
    internal val mutableDeviceName = MutableLiveData<String>()
    @get:JvmName("getDeviceName") var getDeviceName: LiveData<String> = mutableDeviceName
    
    private val mode = MutableLiveData<String>()
    var getMode: LiveData<String> = mode
    
    internal val mutableSerial = MutableLiveData<String>()
    val getSerial: LiveData<String> = mutableSerial
    
    internal val mutableFirmware = MutableLiveData<String>()
    @get:JvmName("getFirmware") val getFirmware: LiveData<String> = mutableFirmware

    private val softwareVersion = MutableLiveData<String>()
    
    internal val mutableStatus = MutableLiveData<String>()
    @get:JvmName("getStatus") val getStatus: LiveData<String> = mutableStatus
    
    internal val mutableError = MutableLiveData<String>()
    val getError: LiveData<String> = mutableError
    
    internal val mutableIsHeating = MutableLiveData<Boolean>()
    val getIsHeating: LiveData<Boolean> = mutableIsHeating
    
    internal val mutableIsRunning = MutableLiveData<Boolean>()
    val getIsRunning: LiveData<Boolean> = mutableIsRunning
    
    private val temperature = MutableLiveData<Int>()
    val getTemperature: LiveData<Int> = temperature
    
    private val humidity = MutableLiveData<Int>()
    val getHumidity: LiveData<Int> = humidity
    
    private val heatedTubeTemperature = MutableLiveData<Int>()
    private val humidifierLevel = MutableLiveData<Int>()

    private val speed = MutableLiveData<Int>()
    val getSpeed: LiveData<Int> = speed

    internal var mutableLevel = MutableLiveData<Short>()
    val level: LiveData<Short> = mutableLevel

    private val _blowerWriteable = MutableLiveData<Boolean>()
    var blowerOnWriteable : MutableLiveData<Boolean> = _blowerWriteable

    private val _fanLevel = MutableLiveData<Byte>()
    var fanLevel : LiveData<Byte> = _fanLevel

    private val setSelectionTemp = HashMap<String, String>()
    private var _selectedMode = SingleLiveEvent<String>()
    @JvmField var selectedMode : LiveData<String> = _selectedMode

    /*
     * The connecting screen's flow (RemoteConnectingFragment and its observers): the device to
     * connect to is found (its name goes to selectedMode, then the location permission is asked),
     * onConnectionEstablished checks Bluetooth and location and asks for the connection
     * (connectRequest, or connectionResult false when they are off), connect() connects by the
     * serial number and reports through bluetoothEvent; navigationEvent is busy while it runs.
     */
    private val _connectRequest = SingleLiveEvent<Boolean>()
    @JvmField val connectRequest: LiveData<Boolean> = _connectRequest
    private val _connectionResult = SingleLiveEvent<Boolean>()
    @JvmField val connectionResult: LiveData<Boolean> = _connectionResult
    private val _deviceState = MutableLiveData<Boolean>()
    @JvmField val deviceState: LiveData<Boolean> = _deviceState
    private val _navigationEvent = MutableLiveData<UiState>()
    @JvmField val navigationEvent: LiveData<UiState> = _navigationEvent

    suspend fun findDeviceToConnect() {
        val device = deviceSettings.getDevices().firstOrNull { classifySerial(it.serialNumber) }
        if (device == null) {
            _connectionResult.postValue(false)
            return
        }
        deviceName = device.serialNumber
        remoteDeviceAddress = device.deviceAddress
        settingsKey = device.deviceFriendlyName.ifEmpty { device.serialNumber }
        _selectedMode.postValue(settingsKey)
    }

    // The remote control talks to Bluetooth LE devices: a D serial number of 14 characters (type 2).
    private fun classifySerial(serialNumber: String): Boolean = connection.classifySerialNumber(serialNumber) == 2

    fun onConnectionEstablished() {
        if (connection.checkBluetoothStatus() == 3) {
            _connectRequest.value = true
        } else {
            _connectionResult.value = false
        }
    }

    // The paired device's Bluetooth address, when the device list knows it.
    private var remoteDeviceAddress = ""

    fun connect() {
        _navigationEvent.value = UiState.Placeholder
        // By its address when known (the bonded device), otherwise found by its serial number.
        if (remoteDeviceAddress.isNotEmpty()) connectSystemOneDevice(remoteDeviceAddress) else connectUsingDsn()
        isRemoteConnected = true
        _navigationEvent.value = UiState.Idle
    }

    internal val mutableLabel = MutableLiveData<String>()
    @JvmField var label: LiveData<String> = mutableLabel

    private val _title = MutableLiveData<String>()
    var title: LiveData<String> = _title

    internal val mutableOptions = MutableLiveData<List<String>>()
    var options: LiveData<List<String>> = mutableOptions

    internal val mutableCount = MutableLiveData<Int?>()
    var count: LiveData<Int?> = mutableCount

    private val maxCount = MutableLiveData<Int?>()

    internal val mutableConnected = MutableLiveData<Boolean?>()
    @JvmField var connected: LiveData<Boolean?> = mutableConnected

    internal val mutableMessage = MutableLiveData<String?>()
    val message: LiveData<String?> = mutableMessage

    /**
     * Does nothing when remoteState is null. The stored device name is taken from settingsKey, not
     * from the deviceName LiveData.
     */
    fun updateSettings(isTherapyProgress: Boolean, therapyDuration: String?) {
        remoteState?.apply {
            this.deviceName = settingsKey
            this.isTherapyProgress = isTherapyProgress
            this.therapyDuration = therapyDuration
        }
    }

    /**
     * Reverse lookup from a displayed label to its slider key by linear scan. The first match in
     * map iteration order wins, and 0 is returned when no label matches, including a null value.
     */
    fun findRampTime(value: String?): Int {
        for ((k, v) in rampTimeMaps.shortMinuteLabels.entries) {
            if (v == value) {
                return k
            }
        }
        return 0
    }

    /**
     * Same reverse lookup as findRampTime, over the mask resistance labels, with 0 when nothing
     * matches.
     */
    fun findMaskResistance(value: String?): Int {
        for ((k, v) in maskResistanceMaps.resistanceNames.entries) {
            if (v == value) {
                return k
            }
        }
        return 0
    }

    /**
     * The label set depends on isAdvanceDevice, so the same label can map to different keys on
     * advance and base devices. Returns 0 when nothing matches.
     */
    fun findHumidifierLevel(value: String?): Int {
        if (humidifierLevelMaps.advanceDevice) {
            for ((k, v) in humidifierLevelMaps.fullLevelNames.entries) {
                if (v == value) {
                    return k
                }
            }
        } else {
            for ((k, v) in humidifierLevelMaps.mappedLevelNames.entries) {
                if (v == value) {
                    return k
                }
            }
        }
        return 0
    }

    /**
     * The table is chosen by isAdvanceMode. Returns 0 when no label matches.
     */
    fun findHeatedTemperatureLevel(value: String?): Int {
        if (heatedTemperatureMaps.advanceMode) {
            for ((k, v) in heatedTemperatureMaps.advanceMap.entries) {
                if (v == value) {
                    return k
                }
            }
        } else {
            for ((k, v) in heatedTemperatureMaps.baseMap.entries) {
                if (v == value) {
                    return k
                }
            }
        }
        return 0
    }

    /**
     * Same reverse lookup over the comfort type names, with 0 when nothing matches (its callers
     * keep the result as an int).
     */
    fun findComfortTypeByValue(value: String): Int {
        for ((k, v) in comfortTypeMaps.labels.entries) {
            if (v == value) {
                return k
            }
        }
        return 0
    }

    /**
     * Case-sensitive prefix test on deviceModel, so for example "D6xx" matches and "d6xx" does
     * not.
     */
    fun isD1OrD6Model(): Boolean {
        return deviceModel.startsWith("D1") ||
                deviceModel.startsWith("D6")
    }

    override fun onCleared() {
        clearBtDevice()
    }

    fun setBlowerState(isOn: Boolean) {
        // The progress flag is updated before the blower write is attempted and stays set whatever
        // the write returns.
        viewModelScope.launch {
            if (isOn) {
                remoteState?.isTherapyProgress = true
                // Turning on uses a dedicated call, while turning off sends an explicit false
                // state, so the two directions are not symmetric.
                _blowerWriteable.value = blowerRepository.setBlowerTurnOn(btDevice)
            } else {
                remoteState?.isTherapyProgress = false
                _blowerWriteable.value = blowerRepository.sendBlowerState(btDevice, false)
            }
        }
    }
}
