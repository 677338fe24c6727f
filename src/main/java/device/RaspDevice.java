package device;

/**
 * The therapy device of a remote-control session, held by app.device.settings.RaspDeviceHolder with
 * the session's DeviceConfig (the view-model component builds one per remote-control view model).
 */
public final class RaspDevice {
}
