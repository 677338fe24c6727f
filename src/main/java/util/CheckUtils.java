package util;

/**
 * Argument checks of the chart engine's axes.
 */
public final class CheckUtils {
    private CheckUtils() {
    }

    /**
     * The value when it is an instance of type; otherwise an IllegalArgumentException with the
     * message, formatted with the type's simple name.
     */
    public static Object requireInstance(Object value, Class<?> type, String message) {
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException(String.format(message, type.getSimpleName()));
        }
        return value;
    }

    public static <T> T requireNotNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
