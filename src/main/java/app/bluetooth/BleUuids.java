package app.bluetooth;

import android.text.TextUtils;

import java.util.UUID;

/**
 * UUID parsing for the Bluetooth classes (split out of app.analysis.CodecUtils, where the shrinker
 * had merged it with unrelated helpers).
 */
public final class BleUuids {
    /**
     * Null, empty and malformed input all give null instead of an exception.
     */
    public static UUID parseUuid(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return UUID.fromString(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
