/*
 * Appends a string and then a character to the caller's builder and returns the builder's whole
 * text; both methods behave the same.
 */
package app.analysis;

public final class TextAppender {
    public static String appendAll(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, String str, char c) {
        return appendAll(sb, str, c);
    }
}
