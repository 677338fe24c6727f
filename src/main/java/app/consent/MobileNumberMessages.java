/*
 * Besides the error lookups, joins five display pieces into one builder and turns status codes
 * into text labels.
 */
package app.consent;

import com.philips.sleepmapper.root.R;

import phone.PhoneNumber;

// Maps error ordinals to their string resources and keys.
public final class MobileNumberMessages {

    /**
     * Only code 1 is known; any other value throws a NullPointerException through throw null.
     */
    public static int getMobileNumberMessageRes(int error) {
        if (error != 1) {
            throw null;
        }
        return R.string.ALERT_ENTER_VALID_MOBILE_NUMBER_MESSAGE;
    }

    public static StringBuilder buildMessage(String mobileHtml, PhoneNumber value, String phoneMappingText, String text, String countryCodeLabel) {
        // Appends the five parts in argument order with no separators; a null part appears as the
        // text null, and the PhoneNumber contributes its toString.
        return new StringBuilder().append(mobileHtml).append(value).append(phoneMappingText).append(text).append(countryCodeLabel);
    }

    public static String getMobileNumberErrorKey(int error) {
        return error == 1 ? "InvalidPhoneFormat" : "null";
    }

    public static String getStatusKey(int status) {
        // 3 gives DATE_LABEL; anything other than 1 to 3 gives the string "null".
        return status == 1 ? "NEW" : status == 2 ? "OLD" : status == 3 ? "DATE_LABEL" : "null";
    }
}
