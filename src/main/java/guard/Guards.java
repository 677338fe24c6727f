package guard;

/**
 * Null checks on arguments (written from the callers: the chart data series and the use cases).
 */
public final class Guards {
    private Guards() {
    }

    /** Throws IllegalArgumentException naming the argument when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    /** Throws NullPointerException naming the parameter when it is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
