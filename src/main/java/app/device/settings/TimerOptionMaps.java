/*
 * Holds timer option labels in TreeMaps, so each map iterates in ascending key order; settings
 * stays null until assigned, and hub is kept as given.
 */
package app.device.settings;

import java.util.TreeMap;

import app.ble.command.ShortCallbacks;
import deviceconfig.DeviceConfig;

public final class TimerOptionMaps {
    public DeviceConfig settings;
    public final ShortCallbacks hub;

    /**
     * Keyed by the minute count itself: 15, 30 and 45.
     */
    public TreeMap<Integer, String> minuteLabels;

    public TreeMap<Integer, String> onOffLabels;
    /**
     * Holds the same three texts keyed by index 0 to 2, so index 1 gives "30".
     */
    public TreeMap<Integer, String> shortMinuteLabels;

    public TimerOptionMaps(ShortCallbacks hub) {
        this.hub = hub;
        this.onOffLabels = new TreeMap<>();
        this.minuteLabels = new TreeMap<>();
        this.shortMinuteLabels = new TreeMap<>();
        this.onOffLabels.put(0, "Off");
        this.onOffLabels.put(1, "On");
        this.minuteLabels.put(15, "15");
        this.minuteLabels.put(30, "30");
        this.minuteLabels.put(45, "45");
        this.shortMinuteLabels.put(0, "15");
        this.shortMinuteLabels.put(1, "30");
        this.shortMinuteLabels.put(2, "45");
    }
}
