/*
 * Turns an email error code from 1 to 8 into a message string resource or a text key, with one
 * numbering shared by both methods.
 */
package app.consent;

import com.philips.sleepmapper.root.R;

// Maps email error ordinals to their string resources and keys.
public final class EmailErrorMessages {

    /**
     * Codes 2, 5 and 7 all show the same valid-address message, so the screen text cannot tell
     * them apart and only the key does; codes outside 1 to 8 hit throw null and raise a
     * NullPointerException.
     */
    public static int getEmailMessageRes(int error) {
        switch (error) {
            case 1:
                return R.string.CREATE_ACCOUNT_EMAIL_EMPTY_ERROR;
            case 2:
                return R.string.ALERT_ENTER_VALID_EMAIL_ADDRESS_MESSAGE;
            case 3:
                return R.string.INVALID_EMAIL_LOGIN_VALIDATION;
            case 4:
                return R.string.ALERT_EMAIL_ADDRESS_IN_USE_MESSAGE;
            case 5:
                return R.string.ALERT_ENTER_VALID_EMAIL_ADDRESS_MESSAGE;
            case 6:
                return R.string.SCREEN_LOGIN_ERROR_MESSAGE;
            case 7:
                return R.string.ALERT_ENTER_VALID_EMAIL_ADDRESS_MESSAGE;
            case 8:
                return R.string.EMAIL_ALREADY_IN_USE_TEXT;
            default:
                throw null;
        }
    }

    public static String getEmailErrorKey(int error) {
        // For example 5 gives "BadEmailAddress", while 9 gives the text "null" instead of failing.
        return error == 1 ? "EmptyEmailValidation" : error == 2 ? "EmailREGEXERROR" : error == 3 ? "InvalidLoginEmail" : error == 4 ? "UserAlreadyRegistered" : error == 5 ? "BadEmailAddress" : error == 6 ? "UserNameNotFound" : error == 7 ? "InvalidEmailFormat" : error == 8 ? "EmailAlreadyInUse" : "null";
    }
}
