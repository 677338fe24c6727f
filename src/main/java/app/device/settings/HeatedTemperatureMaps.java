/*
 * Holds heated temperature label tables and chooses between two of them by advanceMode.
 * heatedLabel searches advanceMap when the flag is true and baseMap otherwise, and
 * ByteToLabelCallback feeds it the last byte of a device reply. The constructor fills
 * advanceLabels and baseLabels, but heatedLabel does not read them. settings stays null until
 * assigned.
 */
package app.device.settings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ble.command.CommonUtilsKt;
import deviceconfig.DeviceConfig;

public final class HeatedTemperatureMaps {
    public DeviceConfig settings;
    /**
     * Defaults to false, so a new instance looks codes up in baseMap.
     */
    public boolean advanceMode;

    /**
     * Holds codes 0 to 5, with 0 shown as "Off" and each other code shown as its own number.
     */
    public HashMap<Integer, String> advanceMap;

    /**
     * Maps indexes 0 to 3 to "Off", "1", "3" and "5", the same texts that baseMap uses.
     */
    public HashMap<Integer, String> advanceLabels;

    /**
     * Holds the same six entries as advanceMap.
     */
    public HashMap<Integer, String> baseLabels;

    /**
     * Holds only codes 0, 1, 3 and 5, so a code of 2 or 4 finds no entry here.
     */
    public HashMap<Integer, String> baseMap;
    public final CommonUtilsKt hub;

    public HeatedTemperatureMaps(CommonUtilsKt commonUtilsKt) {
        this.hub = commonUtilsKt;
        this.baseLabels = new HashMap<>();
        this.advanceLabels = new HashMap<>();
        this.advanceMap = new HashMap<>();
        this.baseMap = new HashMap<>();
        this.advanceMap.put(0, "Off");
        this.advanceMap.put(1, "1");
        this.advanceMap.put(2, "2");
        this.advanceMap.put(3, "3");
        this.advanceMap.put(4, "4");
        this.advanceMap.put(5, "5");
        this.baseMap.put(0, "Off");
        this.baseMap.put(1, "1");
        this.baseMap.put(3, "3");
        this.baseMap.put(5, "5");
        this.baseLabels.put(0, "Off");
        this.baseLabels.put(1, "1");
        this.baseLabels.put(2, "2");
        this.baseLabels.put(3, "3");
        this.baseLabels.put(4, "4");
        this.baseLabels.put(5, "5");
        this.advanceLabels.put(0, "Off");
        this.advanceLabels.put(1, "1");
        this.advanceLabels.put(2, "3");
        this.advanceLabels.put(3, "5");
    }

    /**
     * Returns the label for code from the map chosen by advanceMode, or null if absent. Example:
     * with advanceMode false, 3 gives "3" and 2 gives null. With advanceMode true, 2 gives "2".
     */
    public final String heatedLabel(int code) {
        boolean matches;
        Map.Entry<Integer, String> entry = null;
        if (this.advanceMode) {
            // entriesOf ignores the label argument, so this is a plain iteration over the map's
            // entries.
            Iterator<Map.Entry<Integer, String>> it = ResponseUtils.entriesOf(this.advanceMap, "mAdvanceDeviceHeatedTemperatureMap.entries");
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<Integer, String> entry2 = it.next();
                Integer num = entry2.getKey();
                // A null key never matches. Keys in a HashMap are unique, so at most one entry can
                // match, and the loop stops at it.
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
            if (entry == null) {
                return null;
            }
        } else {
            Iterator<Map.Entry<Integer, String>> it2 = ResponseUtils.entriesOf(this.baseMap, "mBaseDeviceHeatedTemperatureMap.entries");
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Map.Entry<Integer, String> entry3 = it2.next();
                Integer num2 = entry3.getKey();
                if (num2 == null || num2.intValue() != code) {
                    matches = false;
                } else {
                    matches = true;
                }
                if (matches) {
                    entry = entry3;
                    break;
                }
            }
            if (entry == null) {
                return null;
            }
        }
        return entry.getValue();
    }
}
