/*
 * Input filter that accepts an edit only when every inserted character is one of the digits 0 to
 * 9.
 */
package app.otp;

import android.text.InputFilter;
import android.text.Spanned;

import com.philips.dreammapper.pin.OtpTextView;

import java.util.regex.Pattern;

public final class DigitOnlyFilter implements InputFilter {

    public static final DigitOnlyFilter INSTANCE = new DigitOnlyFilter();

    // Rejects the whole change as soon as one character is not a digit.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int marker = OtpTextView.classMarker;
        // Example: pasting "12a" passes '1' and '2' and returns "" at 'a', so nothing is inserted.
        // An empty change skips the loop and returns null, which keeps the change as typed.
        while (start < end) {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
                return "";
            }
            start++;
        }
        return null;
    }
}
