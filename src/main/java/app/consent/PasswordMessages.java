/*
 * Turns integer password error statuses into a log key and a user-facing string resource, and
 * appends resolved strings to a builder. Statuses 1, 2 and 3 are the only ones both lookups
 * recognise.
 */
package app.consent;

import android.content.Context;

import com.philips.sleepmapper.root.R;

public final class PasswordMessages {

    public static String getErrorKey(int status) {
        String fetchString;
        if (status == 1) {
            fetchString = "PasswordDoesNotMatch";
        }
        else if (status == 2) {
            fetchString = "BadPasswordContainsUserName";
        }
        else if (status == 3) {
            fetchString = "OldPasswordDoesNotMatch";
        } else {
            // Unknown statuses return the four-letter text "null", not a null reference, so
            // concatenating the result never meets a null.
            fetchString = "null";
        }
        return fetchString;
    }

    public static int getMessageResId(int status) {
        int messageResId;
        if (status == 1) {
            messageResId = R.string.SCREEN_LOGIN_ERROR_MESSAGE;
        }
        else if (status == 2) {
            messageResId = R.string.REGISTRATION_ALERT_BAD_PASSWORD;
        }
        else if (status == 3) {
            messageResId = R.string.INVALID_OLD_PASSWORD;
        } else {
            // Any other status is not a valid error and fails.
            throw null;
        }
        return messageResId;
    }

    /**
     * Appends the separator after every string. Example: calls with "A", then "B", and ',' leave
     * "A,B," with a trailing separator.
     */
    public static void appendResource(Context context, int resId, StringBuilder stringBuilder, char separator) {
        String string = context.getString(resId);
        stringBuilder.append(string);
        stringBuilder.append(separator);
    }
}
