package app.state

/**
 * Process-wide screen state. The device screen's title click sets deviceScreenClicked before it
 * opens add device or the device details.
 */
object AppState {
    @JvmField
    var deviceScreenClicked: Boolean = false
}
