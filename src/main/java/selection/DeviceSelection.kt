package selection

/**
 * Which of the user's therapy devices the device screens show: the primary and secondary device's
 * serial number and friendly name, whether the primary device is linked (then its name can't be
 * edited), which of the two was chosen and the serial number of the chosen one. Written from its
 * callers (SelroFenDetailFragment keeps it across a process restart in its saved state).
 */
object DeviceSelection {
    var primaryDeviceSerial: String = ""
    var primaryDeviceFriendlyName: String = ""
    var secondaryDeviceSerial: String = ""
    var secondaryDeviceFriendlyName: String = ""
    var isLinked: Boolean = false
    /** The device list's title click (the primary device) sets it as AppState.deviceScreenClicked. */
    var isPrimaryDevice: Boolean
        get() = app.state.AppState.deviceScreenClicked
        set(value) { app.state.AppState.deviceScreenClicked = value }
    var selectedDeviceSerialNumber: String = ""
}
