package app.chart.labels;

import chart.axis.StyledChart;

/**
 * Provides labels for all types charts.
 */
public class DefaultAxisLabelProvider extends AxisLabelProvider<StyledChart> {
    public DefaultAxisLabelProvider() {
        // FormatterFactory makes the labels follow the chart's scale mode.
        super(StyledChart.class, new FormatterFactory());
    }
}
