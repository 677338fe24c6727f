/*
 * A single-method callback that receives each dispatched chart event.
 */
package app.chart.surface2;

import dispatch.ChartEvent;

public interface ChartDataListener {
    void onEvent(ChartEvent event);
}
