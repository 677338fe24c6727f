/*
 * Series that exposes its y values as well as its x values.
 */
package app.chart.series;

import app.range.RangeList;

public interface YDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends XDataSeries<TX, TY> {
    RangeList<TY> getYValues();
}
