package app.text.matching;

import kotlin.text.StringsKt;

/**
 * Kotlin's startsWith as the compiled callers call it: the trailing int is the default-argument
 * mask (bit 2: ignoreCase left out, so false).
 */
public final class StringPrefixCheck {
    private StringPrefixCheck() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, (defaults & 2) == 0 && ignoreCase);
    }

    /** Kotlin's isNullOrEmpty. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Kotlin's replace as the compiled callers call it: the trailing int is the default-argument mask (bit 8: ignoreCase left out, so false). */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, (defaults & 8) == 0 && ignoreCase);
    }
}
