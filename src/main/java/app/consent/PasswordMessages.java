package app.consent;

import android.content.Context;

import com.philips.sleepmapper.root.R;

public final class PasswordMessages {

    /**
     * Status codes 1 to 3 map to keys here and to messages below. Keep both methods in step.
     */
    public static String getErrorKey(int i) {
        String fetchString;
        if (i == 1) {
            fetchString = "PasswordDoesNotMatch";
        }
        else if (i == 2) {
            fetchString = "BadPasswordContainsUserName";
        }
        else if (i == 3) {
            fetchString = "OldPasswordDoesNotMatch";
        } else {
            // This is the text "null", not a null reference, so callers can still print it.
            fetchString = "null";
        }
        return fetchString;
    }

    public static int getMessageResId(int i) {
        int i2;
        if (i == 1) {
            i2 = R.string.SCREEN_LOGIN_ERROR_MESSAGE;
        }
        else if (i == 2) {
            i2 = R.string.REGISTRATION_ALERT_BAD_PASSWORD;
        }
        else if (i == 3) {
            i2 = R.string.INVALID_OLD_PASSWORD;
        } else {
            // Any other status is not a valid error and fails.
            throw null;
        }
        return i2;
    }

    /**
     * The separator goes after the text: "Hello" with ',' gives "Hello,".
     */
    public static void appendResource(Context context, int i, StringBuilder stringBuilder, char c) {
        String string = context.getString(i);
        stringBuilder.append(string);
        stringBuilder.append(c);
    }
}
