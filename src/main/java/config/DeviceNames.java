package config;

/**
 * The names a new friendly name must not repeat (EquipmentUseCase.isSupportedDevice): while the
 * primary device is named, the secondary device's name (defaultName); while the secondary device is
 * named (useAlternateName), the primary device's name (alternateName). The names follow the stored
 * device names (app.ble.command's lastError and buffer, kept by DeviceListHelper); useAlternateName
 * is for the screen that names the secondary device to set.
 */
public final class DeviceNames {
    public static boolean useAlternateName;
    public static String defaultName = "";
    public static String alternateName = "";

    private DeviceNames() {
    }
}
