package logging;

import java.util.Locale;

public final class LogDefaults {
    public static boolean enabled;
    public static final LogDefaults instance = null;
    public static long timestamp;
    public static Locale locale = Locale.US;
    /** Set when the remote-control device list opens the therapy device screen. */
    public static boolean navigatedFromRemote;
}
