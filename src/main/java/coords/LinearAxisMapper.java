package coords;

import chart.axis.AxisFlags;

/**
 * The axes' value-to-pixel mapping: the visible range spread linearly over the axis' measured
 * length (flags.spacing) from its offset (flags.margin). A horizontal axis (flags.reversed, as
 * AxisBase.measureLayout sets it) grows to the right; a vertical one grows upwards, so its largest
 * value sits at the top pixel. A flipped axis (flags.rotated) runs the other way.
 */
public final class LinearAxisMapper implements AxisMapper {
    public final double min;
    public final double max;
    public final int offset;
    public final int length;
    public final boolean horizontal;
    public final boolean flipped;

    public LinearAxisMapper(double min, double max, int offset, int length, boolean horizontal, boolean flipped) {
        this.min = min;
        this.max = max;
        this.offset = offset;
        this.length = length;
        this.horizontal = horizontal;
        this.flipped = flipped;
    }

    public static AxisMapper create(AxisFlags flags, double min, double max) {
        return new LinearAxisMapper(min, max, flags.margin, flags.spacing, flags.reversed, flags.rotated);
    }

    /** True when larger values go to smaller pixels (vertical axes, or flipped horizontal ones). */
    private boolean descending() {
        return horizontal == flipped;
    }

    @Override
    public double getVisibleMin() {
        return min;
    }

    @Override
    public double getVisibleMax() {
        return max;
    }

    @Override
    public boolean isCategoryAxis() {
        return false;
    }

    @Override
    public boolean isHorizontal() {
        return horizontal;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public float toPixel(double value) {
        double span = max - min;
        double fraction = span == 0.0 ? 0.0 : (value - min) / span;
        if (descending()) {
            fraction = 1.0 - fraction;
        }
        return (float) (offset + fraction * length);
    }

    @Override
    public double toDataValue(float pixel) {
        if (length == 0) {
            return min;
        }
        double fraction = (pixel - offset) / (double) length;
        if (descending()) {
            fraction = 1.0 - fraction;
        }
        return min + fraction * (max - min);
    }

    @Override
    public boolean isIdentity() {
        return !descending() && AxisMapper.super.isIdentity();
    }
}
