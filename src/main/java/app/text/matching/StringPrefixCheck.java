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
}
