/*
 * Holds the sixteen uppercase hexadecimal digit characters, so index n gives the digit for n; for
 * example, 10 gives 'A' and 15 gives 'F'.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class HexDigits {
    public static final HexDigits INSTANCE = null;
    public static final char[] HEX_DIGITS;

    static {
        char[] charArray = "0123456789ABCDEF".toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        HEX_DIGITS = charArray;
    }
}
