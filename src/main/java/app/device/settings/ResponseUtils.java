/*
 * Static helpers shared by the settings lookups; no method here keeps any state.
 */
package app.device.settings;

import java.util.HashMap;
import java.util.Iterator;

import render.gl.IntWriter;

public final class ResponseUtils {
    /**
     * The string argument is ignored, and the iterator walks the entry set view of map.
     */
    public static Iterator entriesOf(HashMap<Integer, String> map, String string) {
        return map.entrySet().iterator();
    }

    /**
     * Multiplies in int arithmetic, so large factors wrap: 2, 3 and 4 write 24, while 65536, 65536
     * and 1 write 0.
     */
    public static void writeProduct(int i, int i2, int i3, IntWriter writer) {
        writer.write(i * i2 * i3);
    }

    /**
     * Only 1 and 2 have names; every other status gives the four-letter string "null", not a null
     * reference.
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }
}
