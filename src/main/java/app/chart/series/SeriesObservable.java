/*
 * Basic observable series contract: point count, data presence, name and listener registration,
 * plus update suspension.
 */
package app.chart.series;

import observable.UpdateSuspendable;

public interface SeriesObservable extends UpdateSuspendable {
    int getCount();
    boolean hasData();
    String getSeriesName();
    void addListener(SeriesChangeListener listener);
    void removeListener(SeriesChangeListener listener);
}
