/*
 * Series that also exposes its x values as a RangeList.
 */
package app.chart.series;

import app.range.RangeList;

public interface XDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> {
    RangeList<TX> getXValues();
}
