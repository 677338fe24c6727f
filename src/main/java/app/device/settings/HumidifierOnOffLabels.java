/*
 * Holds the display names for the humidifier on/off setting, where 0 is "Off" and 1 is "On".
 */
package app.device.settings;

import app.ble.command.CommonUtilsKt;

import java.util.HashMap;

public final class HumidifierOnOffLabels {
    public HashMap<Integer, String> onOffNames;

    public HumidifierOnOffLabels(CommonUtilsKt protocol) {
        super();
        this.onOffNames = new HashMap<Integer, String>();
        this.onOffNames.put(0, "Off");
        this.onOffNames.put(1, "On");
    }
}
