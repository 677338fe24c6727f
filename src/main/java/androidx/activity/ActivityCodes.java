/*
 * Turns the seven status codes 1 to 7 into display names and into a four-value index. It also
 * supplies a seven-slot array from IntEnums.values and a builder finisher that
 * BackEventData.toString uses.
 */
package androidx.activity;

import app.core.IntEnums;

public final class ActivityCodes {
    public static int[] createSevenSlotArray() {
        return IntEnums.values(7);
    }

    // Codes 1 to 4 share index 0; an unknown code throws
    public static int mapCodeToIndex(int code) {
        if (code == 1) {
            return 0;
        }
        if (code == 2) {
            return 0;
        }
        if (code == 3) {
            return 0;
        }
        if (code == 4) {
            return 0;
        }
        if (code == 5) {
            return 1;
        }
        if (code == 6) {
            return 2;
        }
        // Codes 5, 6 and 7 map to 1, 2 and 3. Any other value, 0 included, reaches throw null,
        // which raises a NullPointerException.
        if (code != 7) {
            throw null;
        }
        return 3;
    }

    /**
     * Appends the number, then the character, and returns the whole builder text; a builder
     * holding "edge=" with 3 and '}' gives "edge=3}".
     */
    public static String appendAndBuild(StringBuilder builder, int number, char c) {
        builder.append(number);
        builder.append(c);
        return builder.toString();
    }

    public static String getStatusName(int code) {
        if (code == 1) {
            return "NO_DEVICE_ADDED";
        }
        if (code == 2) {
            return "CONNECT_TO_PRIMARY";
        }
        if (code == 3) {
            return "BT_SETUP_PRIMARY";
        }
        if (code == 4) {
            return "CONNECT_TO_SECONDARY";
        }
        if (code == 5) {
            return "BT_SETUP_SECONDARY";
        }
        if (code == 6) {
            return "BOTH_DEVICE_NOT_SUPPORTED";
        }
        if (code == 7) {
            return "ONE_ANOTHER_DEVICE";
        }
        // An unknown code yields the four-letter text "null", not a null reference.
        return "null";
    }
}
