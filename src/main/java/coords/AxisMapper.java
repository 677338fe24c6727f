package coords;

/**
 * Maps an axis's data values to screen coordinates; the data series read the visible data range
 * and whether the axis counts points by index (category axis).
 */
public interface AxisMapper {
    double getVisibleMin();

    double getVisibleMax();

    boolean isCategoryAxis();

    /** True for an axis laid out along the x direction (left to right). */
    boolean isHorizontal();

    /** Pixel offset of the axis's drawn span within the chart. */
    int getOffset();

    /** Pixel length of the axis's drawn span. */
    int getLength();

    /** Pixel coordinate of a data value: the visible range spread linearly over the axis's span. */
    default float toPixel(double value) {
        double min = getVisibleMin();
        double span = getVisibleMax() - min;
        return (float) (getOffset() + (span == 0.0 ? 0.0 : (value - min) / span * getLength()));
    }

    /** Data value at a pixel coordinate (the inverse of toPixel). */
    default double toDataValue(float pixel) {
        double min = getVisibleMin();
        return getLength() == 0 ? min : min + (pixel - getOffset()) / (double) getLength() * (getVisibleMax() - min);
    }

    /** Pixel coordinate of a data value, as the series updaters map their points. */
    default float mapValue(double value) {
        return toPixel(value);
    }

    /** Maps the first count data values into pixel coordinates. */
    default void mapValues(double[] values, float[] pixels, int count) {
        for (int i = 0; i < count; i++) {
            pixels[i] = toPixel(values[i]);
        }
    }

    /** Maps the first count data values into pixel coordinates (the series' buffer form). */
    default void transform(double[] values, float[] pixels, int count) {
        mapValues(values, pixels, count);
    }

    /** True when a data value already is its pixel coordinate (range 0..length from offset 0). */
    default boolean isIdentity() {
        return getOffset() == 0 && getVisibleMin() == 0.0 && getVisibleMax() == getLength();
    }

    /** Pixel size of the axis's span. */
    default int getSize() {
        return getLength();
    }

    /** True for an axis whose visible range is fixed (no auto-range); mappers auto-range unless they say so. */
    default boolean isFixed() {
        return false;
    }
}
