/*
 * Holds tables of humidifier level names and looks up the display name for a level. getLevelName
 * searches advanceLevelNames when advanceDevice is true and baseLevelNames otherwise;
 * advanceDevice is false until some code sets it. The base table contains only levels 0, 1, 3 and
 * 5, so levels 2 and 4 have no name there. Any level without an entry gives null.
 */
package app.device.settings;

import app.ble.command.CommonUtilsKt;
import deviceconfig.DeviceConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HumidifierLevelLabels {
    public final CommonUtilsKt protocol;
    /**
     * Selects which table getLevelName searches.
     */
    public boolean advanceDevice;
    public DeviceConfig device;
    public HashMap<Integer, String> mappedLevelNames;
    public HashMap<Integer, String> baseLevelNames;
    public HashMap<Integer, String> advanceLevelNames;
    public HashMap<Integer, String> fullLevelNames;

    public HumidifierLevelLabels(CommonUtilsKt protocol) {
        super();
        this.protocol = protocol;
        this.advanceLevelNames = new HashMap<Integer, String>();
        this.fullLevelNames = new HashMap<Integer, String>();
        this.mappedLevelNames = new HashMap<Integer, String>();
        this.baseLevelNames = new HashMap<Integer, String>();
        this.advanceLevelNames.put(0, "Off");
        this.advanceLevelNames.put(1, "1");
        this.advanceLevelNames.put(2, "2");
        this.advanceLevelNames.put(3, "3");
        this.advanceLevelNames.put(4, "4");
        this.advanceLevelNames.put(5, "5");
        this.baseLevelNames.put(0, "Off");
        this.baseLevelNames.put(1, "1");
        this.baseLevelNames.put(3, "3");
        this.baseLevelNames.put(5, "5");
        this.fullLevelNames.put(0, "Off");
        this.fullLevelNames.put(1, "1");
        this.fullLevelNames.put(2, "2");
        this.fullLevelNames.put(3, "3");
        this.fullLevelNames.put(4, "4");
        this.fullLevelNames.put(5, "5");
        this.mappedLevelNames.put(0, "Off");
        this.mappedLevelNames.put(1, "1");
        // In this table a compact index maps to the base level names: index 2 is shown as "3" and
        // index 3 as "5".
        this.mappedLevelNames.put(2, "3");
        this.mappedLevelNames.put(3, "5");
    }

    public final String getLevelName(int nameLevel) {
        String name = null;
        if (this.advanceDevice) {
            // Entries are scanned linearly, and the first key equal to the level wins. Keys are
            // unique, so the result equals a direct lookup. Example: level 4 gives "4" on an
            // advanced device.
            Iterator iterator = ResponseUtils.entriesOf(this.advanceLevelNames, "mAdvanceDeviceHumidifierLevelMap.entries");

            Map.Entry match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                Object next = iterator.next();
                Map.Entry it = (Map.Entry) next;
                Integer key = (Integer) it.getKey();
                // key == nameLevel unboxes the Integer, so the comparison is by value and not by
                // identity.
                if (key != null && key == nameLevel) {
                    match = (Map.Entry) next;
                    break;
                }
            } while (true);

            if ((match != null)) {
                name = (String) match.getValue();
            }

            return name;
        } else {
            // Example: on a base device, level 3 gives "3" while level 4 gives null, because that
            // table skips 2 and 4.
            Iterator iterator = ResponseUtils.entriesOf(this.baseLevelNames, "mBaseDeviceHumidifierLevelMap.entries");

            Map.Entry match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                Object next = iterator.next();
                Map.Entry it = (Map.Entry) next;
                Integer key = (Integer) it.getKey();
                if (key != null && key == nameLevel) {
                    match = (Map.Entry) next;
                    break;
                }
            } while (true);

            if ((match != null)) {
                name = (String) match.getValue();
            }

            return name;
        }
    }
}
