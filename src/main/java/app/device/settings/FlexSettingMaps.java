/*
 * Holds lookup tables for flex settings. labels turns a device code into a display name for
 * ByteListCallback, and valueMap lists the selectable levels 1 to 3 as text.
 */
package app.device.settings;

import java.util.HashMap;
import java.util.TreeMap;

import app.ble.command.FlexCommands;
import deviceconfig.DeviceConfig;

public final class FlexSettingMaps {
    /**
     * Null until a caller assigns it; settings() returns it as is.
     */
    public DeviceConfig settings;
    /** Sends this setting's reads to the connected device (the remote control's query jobs). */
    public final device.RaspDevice commands = new device.RaspDevice();
    public final FlexCommands hub;

    /**
     * Holds codes 0 to 5; any other code has no entry, and ByteListCallback skips it.
     */
    public HashMap<Integer, String> labels;

    /**
     * Because this is a TreeMap, iteration runs in ascending key order 1, 2, 3.
     */
    public TreeMap<Integer, String> valueMap;

    public FlexSettingMaps(FlexCommands hub) {
        this.hub = hub;
        this.labels = new HashMap<>();
        this.valueMap = new TreeMap<>();
        this.labels.put(0, "None");
        this.labels.put(1, "Flex");
        this.labels.put(2, "Aflex");
        this.labels.put(3, "Risetime");
        this.labels.put(4, "Aflex+");
        this.labels.put(5, "BasicFlex");
        this.valueMap.put(1, "1");
        this.valueMap.put(2, "2");
        this.valueMap.put(3, "3");
    }

    public final DeviceConfig settings() {
        return this.settings;
    }
}
