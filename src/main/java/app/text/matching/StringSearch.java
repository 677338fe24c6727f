package app.text.matching;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The text helpers the app calls under this name, handed on to Kotlin's text functions. The
 * overloads with a trailing int take Kotlin's default-argument mask (bit 1: ignoreCase left out,
 * bit 2: startIndex left out, and so on), as the compiled callers pass it.
 */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }

    public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return contains(text, other, ignoreCase, defaults);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, (defaults & 2) == 0 ? startIndex : 0, (defaults & 4) == 0 && ignoreCase);
    }

    /** A search match: the text starts with what was typed. */
    public static boolean matches(String text, String typed, boolean ignoreCase) {
        return StringsKt.startsWith(text, typed, ignoreCase);
    }

    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults) {
        return StringsKt.split(text, delimiters, (defaults & 2) == 0 && ignoreCase, (defaults & 4) == 0 ? limit : 0);
    }

    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults) {
        return split(text, delimiters, ignoreCase, limit, defaults);
    }
}
