package coords;

/**
 * Maps an axis's data values to screen coordinates; the data series read the visible data range
 * and whether the axis counts points by index (category axis).
 */
public interface AxisMapper {
    double getVisibleMin();

    double getVisibleMax();

    boolean isCategoryAxis();
}
