/*
 * A numeric chart view that starts hidden. It uses a series transform updater, an update policy of
 * Always, and the visible range passed to its constructor.
 */
package app.chart.surface2;

import android.content.Context;
import android.view.View;
import app.chart.SeriesTransformUpdater;
import app.range.Range;
import chart.axis.NumericChart;
import chart.axis.RunPolicy;

public class ChartSeriesView extends NumericChart {
    public ChartSeriesView(Context context, Range<Double> range) {
        super(context);
        setTransformUpdater(new SeriesTransformUpdater());
        setVisibility(View.GONE);
        RunPolicy policy = RunPolicy.Always;
        updatePolicy.setPolicy(policy);

        // The check compares object identity. A different range object is assigned and announced,
        // while passing the current object fires no change.
        if (visibleRange != range) {
            visibleRange = range;
            fireRangeChanged(true);
        }
    }
}
