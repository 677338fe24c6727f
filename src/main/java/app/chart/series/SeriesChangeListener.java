/*
 * Receives a series and an integer code each time that series reports a change.
 */
package app.chart.series;

public interface SeriesChangeListener {
    void onSeriesChanged(SeriesObservable seriesObservable, int operationResult);
}
