package util;

/**
 * Argument checks of the chart engine's series.
 */
public final class Checks {
    private Checks() {
    }

    /** The value as type, or an IllegalArgumentException naming both types. */
    public static <T> T castTo(Object value, Class<T> type) {
        if (value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not a " + type.getName());
        }
        return type.cast(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
