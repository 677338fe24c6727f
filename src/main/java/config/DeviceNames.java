package config;

/**
 * The names a new friendly name must not repeat (EquipmentUseCase.isSupportedDevice): while the
 * primary device is named, the secondary device's name (defaultName); while the secondary device is
 * named (useAlternateName), the primary device's name (alternateName). The device screens set them
 * from the stored device names.
 */
public final class DeviceNames {
    public static boolean useAlternateName;
    public static String defaultName = "";
    public static String alternateName = "";

    private DeviceNames() {
    }
}
