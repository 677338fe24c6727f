package app.state

import app.ble.command.CommonUtilsKt

/**
 * Process-wide screen state. The device screen's primary-device row sets deviceScreenClicked before
 * it opens add device or the device details: the choice of the primary device, which the device
 * screens read as CommonUtilsKt.isLoggingEnabled (DeviceSelection.isPrimaryDevice).
 */
object AppState {
    var deviceScreenClicked: Boolean
        get() = CommonUtilsKt.isLoggingEnabled
        set(value) { CommonUtilsKt.isLoggingEnabled = value }
}
