/*
 * Splits template strings into literal and expression segments, marked by open and close
 * delimiters ("{{" and "}}" by default). Also offers leveled logging helpers that write through
 * the shared registry logger, gated by logLevel. ExpressionOperand relies on parseTemplate and
 * reads only its first segment.
 */
package app.condition;

import java.util.ArrayList;
import java.util.List;

import app.core.IntEnums;

import app.logging.LogRegistry;

import app.util.AppUtils;

import app.text.Delimiters;

public class Template {

    public static final Delimiters defaultDelimiters = new Delimiters("{{", "}}", 6);
    /**
     * Each helper compares IntEnums.ordinal(logLevel) against its own threshold: error needs at
     * least 0, warn 1, debug 2 and verbose 3.
     */
    public static int logLevel = 1;

    /**
     * Logs nothing when no logger is registered. If String.format throws, for example on
     * mismatched arguments, the raw format string is logged under the tag alone, without the
     * prefix.
     */
    public static void logDebug(String prefix, String tag, String format, Object... args) {
        AppUtils logger = LogRegistry.Holder.INSTANCE.logger;
        if (logger != null && IntEnums.ordinal(logLevel) >= 2) {
            try {
                logger.debug(prefix + "/" + tag, String.format(format, args));
            } catch (Exception e) {
                logger.debug(tag, format);
            }
        }
    }

    public static void logError(String prefix, String tag, String format, Object... args) {
        AppUtils logger = LogRegistry.Holder.INSTANCE.logger;
        if (logger != null && IntEnums.ordinal(logLevel) >= 0) {
            try {
                logger.error(prefix + "/" + tag, String.format(format, args));
            } catch (Exception e) {
                logger.error(tag, format);
            }
        }
    }

    /**
     * A null or empty template returns an empty list, and null delimiters fall back to the
     * defaults. Example: "Hi {{name}}!" gives TEXT up to index 3 and literal "Hi ", then TAG from
     * 5 to 9 and expression "name", then literal "!".
     */
    public static List parseTemplate(String template, Delimiters delimiters) {
        ParseState state = ParseState.START;
        ArrayList segments = new ArrayList();

        if (template == null || template.isEmpty()) {
            return segments;
        }

        if (delimiters == null) {
            delimiters = defaultDelimiters;
        }

        int segmentStart = 0;
        int length = template.length();
        int i = 0;
        while (i < length) {
            switch (state) {
                case START:
                    if (template.substring(i).startsWith((String) delimiters.open)) {
                        // This is the start of a tag; skips two characters past its position
                        segmentStart = i;
                        state = ParseState.TAG;
                        // The fixed step of 2 assumes two-character delimiters, as the defaults
                        // are. indexOf from i returns i itself here.
                        i = template.indexOf((String) delimiters.open, i) + 2;
                    } else {
                        // This is the start of a literal string
                        segmentStart = i;
                        state = ParseState.TEXT;
                        i++;
                    }
                    break;
                case TAG:
                    if (template.substring(i).startsWith((String) delimiters.close)) {
                        // The expression text lies strictly between the end of the open delimiter
                        // and the start of the close delimiter, so "{{}}" yields an empty
                        // expression.
                        int substringStart = segmentStart + ((String) delimiters.open).length();
                        segments.add(new ExpressionSegment(template.substring(substringStart, i)));
                        // Moves past the close delimiter, which the startsWith check above placed
                        // at i, and starts looking for the next segment.
                        i = template.indexOf((String) delimiters.close, i) + 2;
                        state = ParseState.START;
                    } else {
                        i++;
                    }
                    break;
                case TEXT:
                    if (template.substring(i).startsWith((String) delimiters.open)) {
                        // This is the start of a tag
                        if (segmentStart != i) {
                            segments.add(new LiteralSegment(template.substring(segmentStart, i)));
                        }
                        segmentStart = i;
                        state = ParseState.TAG;
                        i = template.indexOf((String) delimiters.open, i) + 2;
                    } else {
                        i++;
                    }
                    break;
            }
        }

        switch (state) {
            case START:
                // Ignore - same as reaching end of string
                break;
            case TEXT:
                // Reached the end of the string, just need to check if there was any trailing string
                segments.add(new LiteralSegment(template.substring(segmentStart, i)));
                break;
            case TAG:
                // The close delimiter wasn't found
                return new ArrayList();
        }

        return segments;
    }

    /**
     * Same behaviour as logDebug, but needs ordinal at least 3 and writes through verbose.
     */
    public static void logVerbose(String prefix, String tag, String format, Object... args) {
        AppUtils logger = LogRegistry.Holder.INSTANCE.logger;
        if (logger != null && IntEnums.ordinal(logLevel) >= 3) {
            try {
                logger.verbose(prefix + "/" + tag, String.format(format, args));
            } catch (Exception e) {
                logger.verbose(tag, format);
            }
        }
    }

    /**
     * Same behaviour as logDebug, but needs ordinal at least 1 and writes through warn.
     */
    public static void logWarn(String prefix, String tag, String format, Object... args) {
        AppUtils logger = LogRegistry.Holder.INSTANCE.logger;
        if (logger != null && IntEnums.ordinal(logLevel) >= 1) {
            try {
                logger.warn(prefix + "/" + tag, String.format(format, args));
            } catch (Exception e) {
                logger.warn(tag, format);
            }
        }
    }
}
