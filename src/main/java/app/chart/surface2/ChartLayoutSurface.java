/*
 * Describes a chart surface that combines theming, refresh and update suspension with access to
 * its x and y axis collections, renderable series, annotation underlay and overlay areas, render
 * host, layout manager and viewport manager. It also exposes the styling of the series area and
 * lets axis markers be added and removed.
 */
package app.chart.surface2;

import annotations.AnnotationInteractionListener;
import annotations.PlotArea;
import chart.axis.AxisMarker;
import collection.AnnotationCollection;
import collection.AxisCollection;
import collection.SeriesCollection;
import chartlayout.LayoutElement;
import observable.LockableSuspendable;
import observable.Refreshable;
import observable.UpdateSuspendable;
import rendering.core.Brush;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderHost;
import rendering.core.RenderSurface;

public interface ChartLayoutSurface
        extends ThemedChartSurface, Refreshable, UpdateSuspendable, LockableSuspendable {

    PenStyle getRenderableSeriesAreaBorderStyle();

    /**
     * Draws one indexed pass of this surface. The signature matches ChartRenderer's, except that
     * the surface itself is not passed.
     */
    void render(RenderSurface renderSurface, RenderContext renderContext, int index);

    AxisCollection getXAxes();

    AxisCollection getYAxes();

    SeriesCollection getRenderableSeries();

    PlotArea getAnnotationUnderlaySurface();

    PlotArea getAnnotationOverlaySurface();

    RenderHost getRenderSurface();

    Brush getRenderableSeriesAreaFillStyle();

    /**
     * Pairs with addAxisMarker, which registers the markers that this method takes away.
     */
    void removeAxisMarker(AxisMarker marker);

    LayoutElement getLayoutManager();

    void addAxisMarker(AxisMarker marker);

    ChartSurface getRenderableSeriesArea();

    AnnotationCollection getAnnotations();

    app.chart.surface.ViewportManager getViewportManager();

    AnnotationInteractionListener getAdornerLayer();

    /** The surface's view padding, kept free by the layout manager. */
    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();
}
