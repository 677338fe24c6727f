package app.chart.labels;

import android.support.v4.media.AxisValueFormatter;

import chart.axis.AxisScaleMode;
import chart.axis.StyledChart;

/**
 * Creates the correct formatter for specified scale mode.
 */
public class FormatterFactory extends DelegatingFormatter<StyledChart> {

    /**
     * Creates the correct formatter for specified scale mode.
     * @param scaleMode Specified how to scale the axis.
     * @return The formatter to use.
     */
    @Override
    public AxisValueFormatter createFormatter(AxisScaleMode scaleMode) {
        // Normalized and E both use exponent formatting, but only Normalized replaces the marker with
        // x10. Any other mode, None included, gets plain decimal.
        switch (scaleMode) {
            case Normalized:
                return new ExponentFormatter(true);
            case E:
                return new ExponentFormatter(false);
            default:
                return new DecimalFormatter();
        }
    }
}
