package logging;

import android.util.Log;

/**
 * The app's static debug log: one line under the tag. Written from its callers
 * (app.ixsalio.PullPacketsCallback and the older connection classes).
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
