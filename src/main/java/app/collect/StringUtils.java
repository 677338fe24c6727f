/*
 * Small argument checks, ASCII-only case helpers and a mapping from style number to name. The case
 * helpers change only A to Z and a to z, leaving every other character as it is. The conversion
 * helpers return the input String itself when nothing needs changing.
 */
package app.collect;

import android.widget.EditText;

import checks.Checks;

import strings.StringConcat;

public class StringUtils {

    /**
     * Returns i unchanged when it is zero or more; otherwise the message starts with str, as in
     * count cannot be negative but was: -1.
     */
    public static int checkNonNegative(int i, String str) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
    }

    /**
     * The key is checked first, so an entry with both parts null reports the null key; the value
     * is checked only when the key is present.
     */
    public static void checkNotNullEntry(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException(StringConcat.concat("null key in entry: null=", obj2));
        }
        if (obj2 != null) {
            return;
        }
        throw new NullPointerException("null value in entry: " + obj + "=null");
    }

    /**
     * Casts to char and rejects any value that does not survive the round trip. 65 gives 'A',
     * while 65536 and -1 fail because they wrap.
     */
    public static char toCharExact(long j) {
        char c = (char) j;
        Checks.checkArgument(((long) c) == j, "Out of range: %s", j);
        return c;
    }

    public static final boolean equalInts(int x, int y) {
        return x == y;
    }

    /**
     * Compares lengths, then characters; unequal characters still match when both fold to the same
     * letter. OR with 0x20 lowers an ASCII capital, and subtracting 97 gives 0 to 25 only for
     * letters, because other results wrap to large char values. So 'A' and 'a' both give 0, while
     * '@' gives 65535 and fails.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence a, CharSequence b) {
        int length = a.length();
        if (a == b) {
            return true;
        }
        if (length != b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = a.charAt(i);
            char charAt2 = b.charAt(i);
            if (charAt != charAt2) {
                char lowerA = (char) ((charAt | 0x20) - 97);
                if (lowerA >= 26 || lowerA != ((char) ((charAt2 | 0x20) - 97))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Scans up to the first capital, and only then copies the chars and flips bit 32 on each
     * remaining capital, so 'A' (65) becomes 'a' (97).
     */
    public static String toLowerCaseAscii(String value) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] charArray = value.toCharArray();
                while (i < length) {
                    char c2 = charArray[i];
                    if (c2 >= 'A' && c2 <= 'Z') {
                        charArray[i] = (char) (c2 ^ 32);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return value;
    }

    /**
     * 0 maps to Normal, 1 to Italic, and any other value to Invalid.
     */
    public static String styleName(int style) {
        return equalInts(style, 0) ? "Normal" : equalInts(style, 1) ? "Italic" : "Invalid";
    }

    /**
     * Mirror of toLowerCaseAscii for a to z, with the same copy-on-first-match rule.
     */
    public static String toUpperCaseAscii(String value) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] charArray = value.toCharArray();
                while (i < length) {
                    char c2 = charArray[i];
                    if (c2 >= 'a' && c2 <= 'z') {
                        charArray[i] = (char) (c2 ^ 32);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return value;
    }
}
