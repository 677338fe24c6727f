package android.support.v4.media;

/**
 * The shared helper that the compiled toString() methods call to start their text: a new
 * StringBuilder holding the given prefix.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }
}
