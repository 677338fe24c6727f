package geometry;

/**
 * Plane geometry of the annotations' hit tests (written from its caller, AbstractLineShape).
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * (a - b) * c + d: with a, b the point's and an end's y, c the line's y extent and d the x
     * product, the dot product of (point - end) and the line's direction; above 0 the point lies
     * beyond that end.
     */
    public static float sideOf(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
