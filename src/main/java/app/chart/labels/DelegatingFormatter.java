/*
 * Forwards all formatting to an inner formatter supplied by the subclass through createFormatter.
 * On each p call the chart's scale mode is compared with the last one seen, the inner formatter is
 * replaced only when they differ, and the chart is then passed on to it.
 */
package app.chart.labels;

import android.support.v4.media.AxisValueFormatter;

import chart.axis.AxisScaleMode;
import chart.axis.ChartBase;
import chart.axis.StyledChart;

/**
 * Delegates formatting to another formatter, which is recreated whenever the chart's scale mode changes.
 * @param <T> A {@link StyledChart}
 */
public abstract class DelegatingFormatter<T extends StyledChart> extends AxisValueFormatter {
    public AxisValueFormatter formatter;
    public AxisScaleMode formatType;

    public DelegatingFormatter() {
        formatType = AxisScaleMode.None;
        // createFormatter runs from this constructor, so a subclass override executes before the
        // subclass's own fields are initialised.
        formatter = createFormatter(formatType);
    }

    @Override
    public void p(ChartBase chart) {
        StyledChart styledChart = (StyledChart) chart;
        AxisScaleMode format = styledChart.getScaleMode();
        // Example: two p calls in mode E create no new formatter after the first switch, while a
        // later switch to Normalized creates one.
        if (formatType != format) {
            formatter = createFormatter(format);
            formatType = format;
        }
        AxisValueFormatter formatter1 = formatter;
        // The chart is always passed on, so patterns are reapplied even when the mode has not
        // changed.
        formatter1.p(styledChart);
    }

    public abstract AxisValueFormatter createFormatter(AxisScaleMode scaleMode);

    @Override
    public CharSequence a(double value) {
        return formatter.a(value);
    }

    @Override
    public CharSequence b(double value) {
        return formatter.b(value);
    }
}
