package app.chart.series;

import app.range.FiniteCheckable;
import app.range.NonNegativeIntRange;
import app.range.Range2;
import coords.AxisMapper;
import locking.Resource;

/**
 * A typed X/Y chart series that exposes bounds, the visible Y range, index-range updates and its
 * lock.
 */
public interface DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends SeriesObservable, FiniteCheckable {
    Class<TX> getXType();
    Class<TY> getYType();
    Range2<TX> getXSeries();
    Range2<TY> getYSeries();
    Range2<TY> getYValuesForRange(AxisMapper xCoordCalc, boolean isAccurate);
    void updateRange(NonNegativeIntRange range, AxisMapper xCoordCalc);
    Resource getLock();
    int getSeriesType();
}
