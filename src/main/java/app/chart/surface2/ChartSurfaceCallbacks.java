/*
 * A set of callbacks for clearing and refreshing a chart surface and for supplying chart-model
 * holders.
 */
package app.chart.surface2;

import chart.axis.ChartModel;
import holders.ValueHolder;

public interface ChartSurfaceCallbacks {
    void onClear();

    void setDataListener(ValueHolder<ChartModel> listener);

    void onRefresh();

    void setCallback(ValueHolder<ChartModel> callback);
}
