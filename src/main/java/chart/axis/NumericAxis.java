package chart.axis;

import android.content.Context;

import app.range.DoubleRange;
import app.range.Range;

/**
 * An axis of double values: its ranges are DoubleRanges (starting at 0 to 10), its view an
 * AxisView, and its data provider reports its visible range.
 */
public class NumericAxis extends AxisBase<Double> {

    public NumericAxis(Context context) {
        super(new DoubleRange(0.0d, 10.0d), new AxisView(context));
        this.dataProvider = new AxisDataProvider(new DoubleRange(0.0d, 10.0d));
    }

    @Override
    public Class<? extends Range<Double>> getRangeClass() {
        return DoubleRange.class;
    }

    @Override
    public Class<Double> getValueClass() {
        return Double.class;
    }

    @Override
    public Comparable doubleToValue(double value) {
        return value;
    }

    @Override
    public double valueToDouble(Comparable value) {
        return ((Number) value).doubleValue();
    }

    /** An axis runs no work of its own between start and stop. */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * A change of the axis' settings: a full one (initial) also marks its range for recomputing;
     * either way its visuals are redrawn. Runs from AxisCore's constructor too, before this axis'
     * data provider exists.
     */
    @Override
    public void requestLayout(boolean initial) {
        if (initial && dataProvider != null) {
            updateLayout();
        }
        markDirty(true);
    }
}
