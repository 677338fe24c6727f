package chart.builder;

import android.util.DisplayMetrics;

import app.range.DoubleRange;

import chart.axis.AxisCore;

import observable.BooleanValue;

/**
 * TBuilder is the concrete subclass, so self() lets chained setters return it without casts.
 */
public abstract class AxisBuilder<TAxisCore extends AxisCore<?>, TBuilder extends AxisBuilder<TAxisCore, TBuilder>> {

    public final TAxisCore axis;
    public final DisplayMetrics displayMetrics;

    public abstract TBuilder self();

    public AxisBuilder(TAxisCore axisCore, DisplayMetrics displayMetrics) {
        this.axis = axisCore;
        this.displayMetrics = displayMetrics;
    }

    public TBuilder setRange(double from, double to) {
        TAxisCore axisCore = axis;
        // from is not checked against to, so from 5 and to 1 is stored as given.
        DoubleRange range = new DoubleRange(Double.valueOf(from), Double.valueOf(to));
        // A freshly built range is never the same reference, so every call replaces rangeLimit and
        // notifies.
        if (axisCore.getRange() != range) {
            axisCore.setVisibleRange(range);
            axisCore.refresh();
        }

        return (TBuilder) this;
    }

    /**
     * The fractions of the visible span the axis grows by below and above its data (kept as the
     * axis' default range, a range of doubles whatever the axis' value type).
     */
    public TBuilder withGrowBy(double min, double max) {
        axis.defaultRange = new DoubleRange(Double.valueOf(min), Double.valueOf(max));
        axis.refresh();
        return self();
    }

    /*
     * The drawing flags, set under the names the axis' layers read them: DropLineRenderer fills
     * the bands while isLabelVisible, draws major grid lines while isLogarithmic and minor ones
     * while isHorizontal; the tick buffers are kept while any flag is on (BufferedAxisCalculator).
     */
    public TBuilder withDrawMajorBands(boolean draw) {
        return setFlag(axis.rangeLocked, draw);
    }

    public TBuilder withDrawMajorGridLines(boolean draw) {
        return setFlag(axis.zoomable, draw);
    }

    public TBuilder withDrawMinorGridLines(boolean draw) {
        return setFlag(axis.reversed, draw);
    }

    public TBuilder withDrawMajorTicks(boolean draw) {
        return setFlag(axis.scrollable, draw);
    }

    public TBuilder withDrawMinorTicks(boolean draw) {
        return setFlag(axis.autoRange, draw);
    }

    /** Sets the flag as the user's value: a theme no longer changes it. */
    private TBuilder setFlag(BooleanValue flag, boolean value) {
        try {
            flag.setValue(value);
        } finally {
            flag.enabled = false;
        }
        return self();
    }

    public TBuilder setLineVisible(boolean isVisible) {
        BooleanValue value = axis.scrollable;
        // the enabled flag is cleared even when setting the value fails
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setTicksVisible(boolean isVisible) {
        // Like setLineVisible, enabled is cleared in finally even if the set throws.
        BooleanValue value = axis.zoomable;
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setGridVisible(boolean isVisible) {
        BooleanValue value = axis.autoRange;
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setLabelsVisible(boolean isVisible) {
        BooleanValue value = axis.reversed;
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setReversed(boolean isReversed) {
        BooleanValue value = axis.staggered;
        try {
            value.setValue(isReversed);
        } finally {
            value.enabled = false;
        }

        return self();
    }
}
