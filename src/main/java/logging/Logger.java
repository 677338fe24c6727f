/*
 * Logging calls that only null-check their arguments and write nothing; the tagless forms pass the
 * app's tag to the two-argument forms.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    /**
     * Only the message is checked here, so a null tag passes; info alone also rejects a null tag.
     */
    public void verbose(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public void debug(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public void info(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Tagless forms the Kotlin callers use; they log under the app's tag.
     */
    public void verbose(String message) {
        verbose("DreamMapper", message);
    }

    public void debug(String message) {
        debug("DreamMapper", message);
    }

    public void error(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
