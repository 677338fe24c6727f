package android.support.v4.media;

/**
 * The shrinker's shared helper behind the generated toString() of the app's state classes: a new
 * StringBuilder that starts with the given text ("Success(data=" ...).
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
