/*
 * Holds humidifier and tubing label tables. tubeSizeLabel turns a device tube size code into a
 * millimetre label from tubeSizeMap, and ResponseByteStringCallback calls it for every code except
 * 2, which it answers itself. settings stays null until assigned.
 */
package app.device.settings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ble.command.Flags;
import deviceconfig.DeviceConfig;

public final class TubeSizeLabels {
    public DeviceConfig settings;
    /** Sends this setting's reads to the connected device (the remote control's query jobs). */
    public final device.RaspDevice commands = new device.RaspDevice();

    /**
     * Maps codes 0 to 6 to display names; tubeSizeLabel does not read this map.
     */
    public HashMap<Integer, String> humidifierLabels;
    public final Flags hub;

    /**
     * Not ordered by size: 3 is 12 mm, 1 is 15 mm and 0 is 22 mm.
     */
    public HashMap<Integer, String> tubeSizeMap;

    /**
     * Unlike tubeSizeMap, indexes 0, 1 and 2 follow the sizes in ascending order.
     */
    public HashMap<Integer, String> tubingLabels;

    public TubeSizeLabels(Flags hub) {
        this.hub = hub;
        this.humidifierLabels = new HashMap<>();
        this.tubeSizeMap = new HashMap<>();
        this.tubingLabels = new HashMap<>();
        this.humidifierLabels.put(0, "Humidifier");
        this.humidifierLabels.put(1, "Resistance");
        this.humidifierLabels.put(2, "Tubing Type");
        this.humidifierLabels.put(3, "Heated Tube");
        this.humidifierLabels.put(4, "Humidity Level");
        this.humidifierLabels.put(5, "Humidifier Status (read-only)");
        this.humidifierLabels.put(6, "Flow Generator Cover Status ");
        this.tubeSizeMap.put(3, "12 mm");
        this.tubeSizeMap.put(1, "15 mm");
        this.tubeSizeMap.put(0, "22 mm");
        this.tubingLabels.put(0, "12 mm");
        this.tubingLabels.put(1, "15 mm");
        this.tubingLabels.put(2, "22 mm");
    }

    /**
     * Returns the tubeSizeMap label for code, or null when the code is absent. Examples: 0 gives
     * "22 mm", 1 gives "15 mm", 2 gives null.
     */
    public final String tubeSizeLabel(int code) {
        boolean matches;
        // entriesOf ignores its second argument.
        Iterator<Map.Entry<Integer, String>> it = ResponseUtils.entriesOf(this.tubeSizeMap, "tubeSizeMap.entries");
        Map.Entry<Integer, String> entry = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<Integer, String> entry2 = it.next();
            Integer num = entry2.getKey();
            // A null key never matches. HashMap keys are unique, so the scan stops at the single
            // match when there is one.
            if (num == null || num.intValue() != code) {
                matches = false;
            } else {
                matches = true;
            }
            if (matches) {
                entry = entry2;
                break;
            }
        }
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }
}
