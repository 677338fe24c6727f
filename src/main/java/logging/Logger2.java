package logging;

import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {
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

    public void error(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
