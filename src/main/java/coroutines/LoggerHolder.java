package coroutines;

/** Holds the shared DefaultLogger instance. */
public final class LoggerHolder {
    public static DefaultLogger instance = new DefaultLogger();

    private LoggerHolder() {
    }
}
