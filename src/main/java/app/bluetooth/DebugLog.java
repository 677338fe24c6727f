package app.bluetooth;

import app.logging.Logger;

public final class DebugLog {

    /**
     * The prefix and detail are joined with no separator.
     */
    public static void log(String prefix, String detail, String tag) {
        Logger.log(tag, prefix + detail);
    }
}
