package android.support.v4.media;

/**
 * The build's outlined string helper (no library class): the state classes' toString methods start
 * their text with it, "Name(field=" followed by the fields.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
