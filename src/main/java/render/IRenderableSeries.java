/*
 * Declares what chart code needs from a renderable series: its data ranges, lock, render surface,
 * axis ids and the updateRenderState step that prepares drawing data. AbstractRenderableSeries
 * implements all of these methods.
 */
package render;

import chart.axis.ChartModel;

import chart.RenderableSeries;

import locking.Resource;

import coords.AxisMapper;

import app.chart.modifier.ModifierCallback;
import app.chart.modifier.RenderErrorReporter;
import app.chart.modifier.RenderListener;

import app.range.Range;

import rendering.core.RenderPass;

import theme.ThemeHost;

public interface IRenderableSeries extends IRenderableSeriesBase, RenderPass, ModifierCallback, ThemeHost, RenderListener {
    int getPointCount();

    Range getSeriesInfo();

    Range getSeriesInfoAll();

    Range getSeriesInfoAt(AxisMapper axisMapper, boolean limitlessAsZero);

    Resource getSeriesLock();

    RenderableSeries getRenderSurface();

    ChartModel getXAxis();

    String getXAxisId();

    String getYAxisId();

    boolean hasDataSeries();

    void updateRenderState(ChartModel xAxis, ChartModel yAxis, RenderErrorReporter reporter);
}
