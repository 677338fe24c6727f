package selection

import app.ble.command.CommonUtilsKt

/**
 * Which of the user's therapy devices the device screens show: the primary and secondary device's
 * serial number and friendly name, whether the primary device is linked (then its name can't be
 * edited), which of the two was chosen and the serial number of the chosen one. Written from its
 * callers (SelroFenDetailFragment keeps it across a process restart in its saved state). The names,
 * serial numbers and the choice are the values the device list (DeviceListHelper), the device list's
 * row clicks and the add/name screens keep in CommonUtilsKt: this reads and writes those.
 */
object DeviceSelection {
    var primaryDeviceSerial: String
        get() = CommonUtilsKt.pendingMessage
        set(value) { CommonUtilsKt.pendingMessage = value }
    var primaryDeviceFriendlyName: String
        get() = CommonUtilsKt.lastError
        set(value) { CommonUtilsKt.lastError = value }
    var secondaryDeviceSerial: String
        get() = CommonUtilsKt.tag
        set(value) { CommonUtilsKt.tag = value }
    var secondaryDeviceFriendlyName: String
        get() = CommonUtilsKt.buffer
        set(value) { CommonUtilsKt.buffer = value }
    var isLinked: Boolean = false
    var isPrimaryDevice: Boolean
        get() = CommonUtilsKt.isLoggingEnabled
        set(value) { CommonUtilsKt.isLoggingEnabled = value }
    var selectedDeviceSerialNumber: String = ""
}
