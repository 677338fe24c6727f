package app.core;

/** Appends a number and a text to a builder and returns the builder's whole text. */
public final class StringBuilderAppender {
    private StringBuilderAppender() {
    }

    public static String appendAndBuild(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String append(StringBuilder builder, int number, String text) {
        return appendAndBuild(builder, number, text);
    }
}
