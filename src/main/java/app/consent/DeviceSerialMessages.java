/*
 * Turns a numeric device serial error code from 1 to 7 into either a display string resource or a
 * fixed text key, with the same numbering in both methods.
 */
package app.consent;

import com.philips.sleepmapper.root.R;

// Maps device serial error ordinals to their string resources and keys.
public final class DeviceSerialMessages {

    /**
     * Code 4, for example, gives the CRC validation message; any code outside 1 to 7 reaches throw
     * null, which throws a NullPointerException.
     */
    public static int getDeviceSerialMessageRes(int error) {
        switch (error) {
            case 1:
                return R.string.EQUIPMENT_SECONDARY_DEVICE_MATCHES_PRIMARY;
            case 2:
                return R.string.INVALID_DEVICE_SERIAL_NUMBER_ENTERED;
            case 3:
                return R.string.ADD_DEVICE_FAILURE_DESCRIPTION;
            case 4:
                return R.string.INVALID_DEVICE_SERIAL_NUMBER_CRC_VALIDATION;
            case 5:
                return R.string.INVALID_DEVICE_SERIAL_NUMBER;
            case 6:
                return R.string.DSN_NOT_REGISTRERED;
            case 7:
                return R.string.DSN_ALREADY_ASSIGNED;
            default:
                throw null;
        }
    }

    public static String getDeviceSerialErrorKey(int error) {
        // Unknown codes give the four-letter string "null", not a null reference, unlike the
        // resource lookup, which throws; keep these keys in step with the switch above.
        return error == 1 ? "SecondaryDeviceMatchesPrimary" : error == 2 ? "ExceptionDeviceSNFormat" : error == 3 ? "NotEligibleToRegister" : error == 4 ? "BadDeviceSNInvalidLength" : error == 5 ? "InvalidDsnSerialNumber" : error == 6 ? "ModelNumberNotFound" : error == 7 ? "DeviceAlreadyAssigned" : "null";
    }
}
