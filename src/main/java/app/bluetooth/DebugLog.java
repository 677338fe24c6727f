/*
 * Joins prefix and detail with no separator and logs the result under the given tag.
 */
package app.bluetooth;

import logging.AppLogger;

public final class DebugLog {

    public static void log(String prefix, String detail, String tag) {
        AppLogger.log(tag, prefix + detail);
    }
}
