/*
 * Names a presentable type used as a chart marker; it adds no members.
 */
package chart.axis;

import observable.Presentable;

public interface ChartMarker extends Presentable
{
}
