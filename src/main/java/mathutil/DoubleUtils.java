package mathutil;

/**
 * Double comparisons with a small tolerance.
 */
public final class DoubleUtils {
    public static final double EPSILON = 1e-12;

    private DoubleUtils() {
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }
}
