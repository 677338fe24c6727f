package chart.builder;

import android.util.DisplayMetrics;

import app.range.DoubleRange;

import chart.axis.AxisCore;

import observable.BooleanValue;

/**
 * TBuilder is the concrete subclass, so self() lets chained setters return it without casts.
 */
public abstract class AxisBuilder<TAxisCore extends AxisCore<?>, TBuilder extends AxisBuilder<TAxisCore, TBuilder>> {

    public final TAxisCore core;
    public final DisplayMetrics metrics;

    public abstract TBuilder self();

    public AxisBuilder(TAxisCore axisCore, DisplayMetrics metrics) {
        this.core = axisCore;
        this.metrics = metrics;
    }

    public TBuilder setRange(double from, double to) {
        TAxisCore axisCore = core;
        // from is not checked against to, so from 5 and to 1 is stored as given.
        DoubleRange range = new DoubleRange(Double.valueOf(from), Double.valueOf(to));
        // A freshly built range is never the same reference, so every call replaces rangeLimit and
        // notifies.
        if (axisCore.rangeLimit != range) {
            axisCore.rangeLimit = range;
            axisCore.notifyChanged(true);
        }

        return (TBuilder) this;
    }

    public TBuilder setLineVisible(boolean isVisible) {
        BooleanValue value = core.scrollable;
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
        BooleanValue value = core.zoomable;
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setGridVisible(boolean isVisible) {
        BooleanValue value = core.autoRange;
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setLabelsVisible(boolean isVisible) {
        BooleanValue value = core.reversed;
        try {
            value.setValue(isVisible);
        } finally {
            value.enabled = false;
        }

        return self();
    }

    public TBuilder setReversed(boolean isReversed) {
        BooleanValue value = core.staggered;
        try {
            value.setValue(isReversed);
        } finally {
            value.enabled = false;
        }

        return self();
    }
}
