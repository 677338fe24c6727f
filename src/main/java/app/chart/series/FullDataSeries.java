/*
 * Series type that exposes both its x and its y value lists.
 */
package app.chart.series;

public interface FullDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends YDataSeries<TX, TY>, XDataSeries<TX, TY> {
}
