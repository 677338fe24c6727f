/*
 * Read-side contract of a typed x/y series: value types, cached x and y ranges, the y range over a
 * visible x window, the index range visible on an axis, and the lock guarding reads.
 */
package app.chart.series;

import app.range.FiniteCheckable;
import app.range.NonNegativeIntRange;
import app.range.Range;
import coords.AxisMapper;
import locking.Resource;

public interface DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends SeriesObservable, FiniteCheckable {
    Class<TX> getXType();
    Class<TY> getYType();
    Range<TX> getXSeries();
    Range<TY> getYSeries();
    Range<TY> getYValuesForRange(AxisMapper xCoordCalc, boolean isAccurate);
    void updateRange(NonNegativeIntRange range, AxisMapper xCoordCalc);
    Resource getLock();
    int getSeriesType();
}
