/*
 * Binds a viewport helper to a parent chart surface and drives that surface's axes. setListener
 * looks up the parent through the context by the class given to the constructor and marks the
 * helper attached; dismiss detaches it. While attached, collectXAxes animates each x axis to its
 * current range and returns a mapper per axis description, and updateYAxes takes such a map to
 * animate the y axes. Both run under update suspenders. renderSeries refits a series' range to its
 * data only when no suspender is active on this surface.
 */
package app.chart.surface;

import android.util.Log;

import app.chart.surface2.ChartLayoutSurface;
import app.chart.surface2.ThemedChartSurface;

import app.range.Range;

import chart.axis.ChartBase;
import chart.axis.ChartModel;
import chart.axis.RunPolicy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import learn.video.VideoUtils;

import coords.AxisMapper;

import observable.UpdateSuspender;

import services.SurfaceContext;

public abstract class BaseSurface<TParentSurface extends ChartLayoutSurface> implements ViewportManager{

    /**
     * This counter is returned by getUpdateSuspenderCount, and hasSuspenders is called with this
     * object.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();
    public final Class<Object> parentClass;
    public ThemedChartSurface parentSurface; public boolean attached;

    public BaseSurface(Class<TParentSurface> parentClass) {
        // The class token is stored unchecked so it can be handed to the context's service lookup
        // in setListener.
        this.parentClass = (Class<Object>) (Class) parentClass;
    }
    @Override
    public void dismiss() {
        parentSurface = null;
        attached = false;
    }

    @Override
    public final UpdateSuspender getSuspender() {
        // A new suspender is created on every call.
        return new UpdateSuspender(this);
    }

    @Override
    public boolean isShowing() {
        return attached;
    }

    public final void updateYAxes(Map<String, AxisMapper> xAxes, long duration) {
        if (!attached) return;
        // When the surface has no renderable series, each y axis keeps its current visible range;
        // otherwise a range is computed from the x-axis mappers.
        boolean posDataOnly = VideoUtils.isNullOrEmpty(((ChartLayoutSurface) parentSurface).getRenderableSeries());
        UpdateSuspender suspender = new UpdateSuspender(this);
        try {
            for (ChartModel yAxis : ((ChartLayoutSurface) parentSurface).getYAxes()) {
                Range targetRange = posDataOnly ? yAxis.getVisibleRange() : yAxis.createAxisRange(xAxes);
                yAxis.animateRange(targetRange, duration);
            }
        } finally {
            // The suspender is disposed even when an axis throws.
            suspender.dispose();
        }
    }

    public final Map<String, AxisMapper> collectXAxes(long duration) {
        // A detached surface returns an empty, unmodifiable map.
        if (!attached) return Collections.emptyMap();
        HashMap<String, AxisMapper> list = new HashMap<>();
        for (ChartModel xAxis : ((ChartLayoutSurface) parentSurface).getXAxes()) {
            Range range = xAxis.getVisibleRange();
            AxisMapper format = xAxis.getAxisFormat(range);
            // Each axis animates to its own current visible range.
            xAxis.animateRange(range, duration);
            // The map is keyed by axis description, so two axes with the same description keep
            // only the later mapper.
            list.put(xAxis.getDescription(), format);
        }
        return list;
    }

    public final void renderSeries(ChartBase chartBase) {
        // The whole refit is skipped while any update suspender is active on this surface.
        if (!UpdateSuspender.hasSuspenders(this)) {
            try {
                UpdateSuspender chartSuspender = chartBase.getSuspender();
                try {
                    // The series' own suspender is obtained and marked inactive before the range
                    // work.
                    chartSuspender.active = false;
                    // Values are refit for RunPolicy.Always, or for RunPolicy.Once when the series
                    // is either not animated or empty.
                    boolean shouldGetAllValues = (chartBase.getChartType() == RunPolicy.Always) || ((chartBase.getChartType() == RunPolicy.Once) && (!chartBase.isAnimated() || chartBase.isEmpty()));

                    if (shouldGetAllValues) {
                        if ((chartBase.getChartType() == RunPolicy.Always) || (chartBase.getChartType() == RunPolicy.Once)) {
                            Range axisRange = chartBase.createRange(true);
                            // A null or non-finite range leaves the current bounds as they are.
                            if (axisRange != null && axisRange.isFinite()) {
                                chartBase.getRange().setBoundsFromDoubles(axisRange.getLowerAsDouble(), axisRange.getUpperAsDouble());
                            }
                        }
                    }
                } catch (Throwable e) {
                    // The series suspender is disposed before the error is rethrown, and any
                    // failure of that dispose is attached as a suppressed exception.
                    if (chartSuspender != null) {
                        try {
                            chartSuspender.dispose();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }
                    throw e;
                }
                chartSuspender.dispose();
            } catch (Exception exception) {
                // Any Exception, including one rethrown above, is logged and not propagated; an
                // Error still escapes.
                Log.e("Exception", null, exception);
            }
        }
    }

    @Override
    public void setListener(SurfaceContext context) {
        // The service is looked up by the constructor's class token and cast to
        // ThemedChartSurface.
        this.parentSurface = (ThemedChartSurface) context.getService(parentClass);
        this.attached = true;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public final void refresh() {
        if (!attached) return;
        // Nothing is refreshed while detached.
        parentSurface.refresh();
    }

    @Override
    public void releaseSuspender(UpdateSuspender suspender) {}

}
