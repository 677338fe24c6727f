/*
 * Contract for a chart series: setAxes supplies the mappers and render size, setFlags then
 * recomputes validity, and hitTest fills the series' index range from a data series.
 */
package chart;

import app.chart.series.DataSeries;

import app.range.FiniteCheckable;

import locking.Resource;

import observable.Clearable;
import observable.Disposable;

import geometry.Size;

import coords.AxisMapper;

public interface RenderableSeries extends Clearable, FiniteCheckable, Disposable {

    Resource getLock();

    Size getRenderData();

    AxisMapper getXAxis();

    AxisMapper getYAxis();

    boolean isValid();

    boolean isAutoRange();

    void setFlags(boolean visible, boolean enabled);

    void setAxes(AxisMapper xAxis, AxisMapper yAxis, Size renderData);

    boolean hitTest(DataSeries<?, ?> dataSeries, AxisMapper xAxis, AxisMapper yAxis);
}
