/*
 * Maps mask resistance levels 0 to 5 to display names in a sorted map: "Off" for 0, then the
 * digits. getResistanceName returns the name for a level, or null when no key matches. The class
 * also holds the protocol flags and a device config, and ByteResultObserver uses it to label
 * values read from the device.
 */
package app.device.settings;

import app.ble.command.Flags;
import deviceconfig.DeviceConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class MaskResistanceLabels {
    public final Flags protocol;
    public DeviceConfig device;
    /** Sends this setting's reads to the connected device (the remote control's query jobs). */
    public final device.RaspDevice commands = new device.RaspDevice();
    public TreeMap<Integer, String> resistanceNames;

    public MaskResistanceLabels(Flags protocol) {
        super();
        this.protocol = protocol;
        this.resistanceNames = new TreeMap<Integer, String>();
        this.resistanceNames.put(0, "Off");
        this.resistanceNames.put(1, "1");
        this.resistanceNames.put(2, "2");
        this.resistanceNames.put(3, "3");
        this.resistanceNames.put(4, "4");
        this.resistanceNames.put(5, "5");
    }

    public final String getResistanceName(int nameLevel) {
        Map.Entry maskResistance = null;
        Iterable entries = this.resistanceNames.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "mMaskResistanceMap.entries");
        // The sorted map is scanned in ascending key order until a key matches. Example: level 3
        // gives "3", while level 6 or -1 reaches the end of the map and gives null.
        Iterator iterator = entries.iterator();

        Map.Entry match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            Object next = iterator.next();
            Map.Entry it = (Map.Entry) next;
            Integer key = (Integer) it.getKey();
            // The Integer key is unboxed, so the comparison is by numeric value.
            if (key != null && key == nameLevel) {
                match = (Map.Entry) next;
                break;
            }
        } while (true);

        if ((match != null)) {
            maskResistance = match;
            return (String) maskResistance.getValue();
        } else {
            return null;
        }
    }
}
