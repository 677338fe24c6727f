package chart.factory;

import android.content.Context;

import chart.axis.NumericAxis;
import chart.builder.AxisBuilder;

/**
 * Builders of the chart's axes.
 */
public final class AxisFactory {

    private AxisFactory() {
    }

    /** Builds a NumericAxis; its settings are made through AxisBuilder's setters and fields. */
    public static class NumericAxisBuilder extends AxisBuilder<NumericAxis, NumericAxisBuilder> {
        public NumericAxisBuilder(Context context) {
            super(new NumericAxis(context), context.getResources().getDisplayMetrics());
        }

        @Override
        public NumericAxisBuilder self() {
            return this;
        }
    }
}
