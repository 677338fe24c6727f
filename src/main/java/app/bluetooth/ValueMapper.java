/*
 * Maps a code back to its entry in the IntEnums values for set 3.
 */
package app.bluetooth;

import app.core.IntEnums;

public final class ValueMapper {

    public static int fromValue(final int code) {
        // This is a linear search that returns the first entry whose code matches.
        for (int desc : getValues()) {
            if (IntEnums.codeOf(desc) == code) {
                return desc;
            }
        }
        // An unmatched code falls back to 1.
        return 1;
    }

    public static int[] getValues() {
        return IntEnums.valuesOf(3);
    }
}
