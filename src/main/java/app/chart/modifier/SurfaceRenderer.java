/*
 * Draws a chart surface in one pass. execute holds the surface's read lock, and renderChecked
 * first confirms that the required parts exist. prepareRender then locks the series and axis
 * resources, passes each axis to the viewport manager, checks ranges, measures the layout and
 * binds series and annotations to their axes by id. Axes and series are applied next, and
 * drawSurface paints the pass. That pass runs in order: background texture, series-area fill, axis
 * layers, series with deferred ones last, border, then axes, with renderStage hooks 0 to 3 in
 * between. The canvas, layer group, deferred list and border array are reused across passes.
 * Exceptions are logged rather than propagated.
 */
package app.chart.modifier;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import annotations.AnnotationHost;
import annotations.AnnotationLayer;

import app.chart.surface.ViewportManager;
import app.chart.surface.DefaultViewportManager;
import app.chart.surface2.ChartLayoutSurface;

import cache.ResourceKey;

import chart.axis.ChartBase;
import chart.axis.ChartModel;

import chartlayout.ChartLayoutManager;
import chartlayout.LayoutElement;

import collection.AnnotationCollection;
import collection.AxisCollection;
import collection.SeriesCollection;

import learn.video.VideoUtils;

import observable.UpdateSuspendable;
import observable.UpdateSuspender;

import render.IRenderableSeries;

import rendering.core.Brush;
import rendering.core.Image;
import rendering.core.Pen;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderHost;
import rendering.core.RenderPassSource;
import rendering.core.RenderSurface;
import rendering.core.Sized;
import rendering.core.ViewCanvas;

import locking.Resource;

import util.Predicate;
import geometry.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

public final class SurfaceRenderer implements RenderPassSource {
    /**
     * Accepts an axis only when its visible range is valid; validateAxesRanges requires every X
     * and Y axis to pass.
     */
    public static final Predicate<ChartModel> axisVisibilityFilter = new Predicate() {
        @Override
        public boolean test(Object obj) {
            return ((ChartModel) obj).hasValidVisibleRange();
        }
    };
    /**
     * Accepts a series only when it has a data series assigned; validateAxesRanges requires every
     * series to pass.
     */
    public static final Predicate<IRenderableSeries> seriesVisibilityFilter = new Predicate() {
        @Override
        public boolean test(Object obj) {
            return ((IRenderableSeries) obj).hasDataSeries();
        }
    };
    /**
     * Reused each pass: begun over the series area in drawSurface and ended before the axes draw
     * on the full render surface.
     */
    public final ViewCanvas canvas = new ViewCanvas();
    /**
     * Set by applySurface from the host's ready flag and handed to each pass's
     * RenderErrorReporter.
     */
    public boolean isDisabled;
    /**
     * Collects what the axes add in drawLayer; it is executed and then disposed after both axis
     * loops, even if one throws.
     */
    public final LayerModifierGroup layer = new LayerModifierGroup();
    /**
     * Sixteen floats hold four border lines as x,y pairs, two points per line; reused so drawing
     * the border allocates nothing.
     */
    public final float[] borderVertices = new float[16];
    /**
     * Null unless applySurface saw a host that was not ready; when present, drawSurface paints a
     * cached background texture first.
     */
    public SurfaceCache cache;
    /**
     * Scratch list for series that must draw after all the others; cleared at the end of every
     * series pass.
     */
    public final ArrayList<IRenderableSeries> deferredSeries = new ArrayList<>();
    public final ChartLayoutSurface surface;

    public SurfaceRenderer(ChartLayoutSurface surface) {
        this.surface = surface;
    }

    /**
     * The read lock is held for the whole pass and released in finally on every path. A new
     * reporter is made per pass and disposed on success and on failure. A dispose error during
     * failure is attached to the first exception as suppressed. Any Exception is logged, not
     * rethrown.
     */
    @Override
    public void execute(RenderSurface renderSurface, RenderContext context) {
        Lock rLock = this.surface.getLock().readLock();
        rLock.lock();
        try {
            RenderErrorReporter renderErrors = new RenderErrorReporter(this.isDisabled);
            try {
                renderChecked(renderSurface, context, renderErrors);
            } catch (Throwable ex) {
                try {
                    renderErrors.dispose();
                } catch (Throwable suppressed) {
                    ex.addSuppressed(suppressed);
                }
                throw ex;
            }
            renderErrors.dispose();
        } catch (Exception ex) {
            Log.e("Exception", (String) null, ex);
        } finally {
            rLock.unlock();
        }
    }

    /**
     * The checks form an else-if chain, so only the first missing part is reported and the pass
     * ends with nothing drawn. For example, with null X axes and no viewport manager, only the
     * axes warning is recorded.
     */
    public void renderChecked(RenderSurface renderSurface, RenderContext renderContext, RenderErrorReporter renderErrors) {
        ChartLayoutSurface chartLayoutSurface = this.surface;
        RenderHost renderSurface2 = chartLayoutSurface.getRenderSurface();
        ArrayList xAxes = chartLayoutSurface.getXAxes();
        ArrayList yAxes = chartLayoutSurface.getYAxes();
        ViewportManager viewportManager = chartLayoutSurface.getViewportManager();
        LayoutElement layoutManager = chartLayoutSurface.getLayoutManager();
        boolean checked = true;
        if (renderSurface2 == null) {
            renderErrors.renderWarnings.add("IxveVioSurface.RenderSurface is null. Please ensure either the default RenderSurface is set, or a custom one has been assigned to IxveVioSurface.RenderSurface");
            checked = false;
        } else if (xAxes == null || yAxes == null) {
            renderErrors.renderWarnings.add("IxveVioSurface.XAxes or IxveVioSurface.YAxes property is null. Please ensure that the IxveVioSurface.XAxes and IxveVioSurface.YAxes properties have been set, e.g. check for binding errors if using MVVM");
            checked = false;
        } else if (xAxes.isEmpty()) {
            renderErrors.renderWarnings.add("IxveVioSurface has no XAxes. Please ensure IxveVioSurface.XAxis is set, or IxveVioSurface.XAxes has at least one axis");
            checked = false;
        } else if (yAxes.isEmpty()) {
            renderErrors.renderWarnings.add("IxveVioSurface has no YAxes. Please ensure IxveVioSurface.YAxis is set, or IxveVioSurface.YAxes has at least one axis");
            checked = false;
        } else if (viewportManager == null) {
            renderErrors.renderWarnings.add("IxveVioSurface.ViewportManager is null. Please ensure either the default ViewportManager is set, or a custom one has been assigned to IxveVioSurface.ViewportManager");
            checked = false;
        } else if (layoutManager == null) {
            renderErrors.renderWarnings.add("IxveVioSurface.LayoutManager is null. Please ensure either the default LayoutManager is set, or a custom one has been assigned to IxveVioSurface.LayoutManager");
            checked = false;
        }
        if (!checked) {
            return;
        }
        try {
            // The surface's suspender, which may be null, stays open through preparation and
            // drawing. It is disposed afterwards, including when preparation or drawing throws.
            UpdateSuspender suspender = this.surface.getSuspender();
            try {
                // When preparation reports failure, nothing is applied or drawn. Otherwise X axes,
                // Y axes and series are applied in that order before any drawing.
                if (prepareRender(this.surface, renderErrors, renderSurface.getLayerCount(), renderSurface.getSurfaceCount())) {
                    applyItems(this.surface.getXAxes(), renderContext, renderErrors);
                    applyItems(this.surface.getYAxes(), renderContext, renderErrors);
                    applyItems(this.surface.getRenderableSeries(), renderContext, renderErrors);
                    drawSurface(renderSurface, renderContext);
                }
            } catch (Throwable ex) {
                if (suspender != null) {
                    try {
                        suspender.dispose();
                    } catch (Throwable suppressed) {
                        ex.addSuppressed(suppressed);
                    }
                }
                throw ex;
            }
            if (suspender != null) {
                suspender.dispose();
            }
        } catch (Exception ex) {
            Log.e("Exception", (String) null, ex);
        }
    }

    /**
     * Order matters: stage 0, background, stage 1, then the series area inside canvas begin/end,
     * then stage 2, axes drawn on the whole surface, and stage 3.
     */
    public final void drawSurface(RenderSurface renderSurface, RenderContext renderContext) {
        AxisCollection xAxes;
        AxisCollection yAxes;
        this.surface.renderStage(renderSurface, renderContext, 0);
        SurfaceCache cache = this.cache;
        if (cache != null) {
            Drawable background = cache.surface.getBackground();
            int width = cache.surface.getWidth();
            int height = cache.surface.getHeight();
            // Mixes background identity and size so any change forces a rebuild. Example: no
            // background, width 100, height 50 gives (0*31+100)*31+50 = 3150.
            int hash = ((((background != null ? background.hashCode() : 0) * 31) + width) * 31) + height;
            // Looks up the texture stored under this cache's key for the current width and height;
            // null means it must be built.
            Sized backgroundTexture = ResourceKey.lookup(renderContext, cache.textureCache, width, height, Sized.class);
            // Re-render the background texture when it is missing or the view changed
            if (backgroundTexture == null || cache.cachedHash != hash) {
                // A fresh ARGB bitmap is made for each rebuild and recycled in finally, whether
                // drawing or image creation succeeds or fails.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Image image;
                try {
                    Canvas canvas = new Canvas(bitmap);
                    if (background != null) {
                        // Draws a mutated copy from the drawable's constant state, so setBounds
                        // here does not change the bounds of the view's own background.
                        Drawable copy = background.getConstantState().newDrawable().mutate();
                        copy.setBounds(0, 0, width, height);
                        copy.draw(canvas);
                    }
                    image = renderContext.createImage(bitmap);
                } finally {
                    bitmap.recycle();
                }
                // Registers the new image under the cache key and stores its hash, so later passes
                // reuse it until background, width or height change.
                renderContext.registerResource(cache.textureCache, image);
                cache.cachedHash = hash;
                backgroundTexture = image;
            }
            renderSurface.drawImageAt(backgroundTexture, 0.0f, 0.0f);
        }
        this.surface.renderStage(renderSurface, renderContext, 1);
        // The series area's layout rectangle bounds all drawing between canvas begin and end.
        Rect drawingRegion = this.surface.getRenderableSeriesArea().getLayoutRect();
        this.canvas.begin(renderSurface, drawingRegion, true);
        // Width and height are read after begin and serve as the extent for both the fill and the
        // border.
        int width2 = this.canvas.width;
        int height2 = this.canvas.height;
        Brush seriesAreaFill = this.surface.getRenderableSeriesAreaFillStyle();
        if (seriesAreaFill != null && seriesAreaFill.isVisible()) {
            this.canvas.fillRect(0.0f, 0.0f, width2, height2, renderContext.getBrush(seriesAreaFill));
        }
        // The finally block makes sure the queued axis layers still draw and the group is disposed
        // even if one drawLayer call throws.
        try {
            xAxes = this.surface.getXAxes();
            int xCount = xAxes.size();
            for (int i = 0; i < xCount; i++) {
                ((ChartModel) xAxes.get(i)).drawLayer(this.canvas, renderContext, this.layer);
            }
            yAxes = this.surface.getYAxes();
            int yCount = yAxes.size();
            for (int i2 = 0; i2 < yCount; i2++) {
                ((ChartModel) yAxes.get(i2)).drawLayer(this.canvas, renderContext, this.layer);
            }
        } finally {
            this.layer.execute(this.canvas, renderContext);
            this.layer.dispose();
        }
        // A null or empty series list skips series drawing entirely, but the border and axes are
        // still drawn.
        ArrayList seriesList = this.surface.getRenderableSeries();
        if (!VideoUtils.isNullOrEmpty(seriesList)) {
            try {
                int seriesCount = seriesList.size();
                for (int i3 = 0; i3 < seriesCount; i3++) {
                    IRenderableSeries renderableSeries = (IRenderableSeries) seriesList.get(i3);
                    // Null entries are skipped. Series flagged to draw last are held back, so they
                    // paint over every other series.
                    if (renderableSeries != null) {
                        // Series that draw last are rendered after all the others
                        if (renderableSeries.shouldDrawLast()) {
                            this.deferredSeries.add(renderableSeries);
                        } else {
                            renderableSeries.execute(this.canvas, renderContext);
                        }
                    }
                }
                // Deferred series run in their original list order.
                int deferredCount = this.deferredSeries.size();
                for (int i4 = 0; i4 < deferredCount; i4++) {
                    IRenderableSeries renderableSeries2 = this.deferredSeries.get(i4);
                    renderableSeries2.execute(this.canvas, renderContext);
                }
            } finally {
                // Cleared in finally, so a failing series cannot leave stale entries for the next
                // pass.
                this.deferredSeries.clear();
            }
        }
        PenStyle seriesAreaBorder = this.surface.getRenderableSeriesAreaBorderStyle();
        if (seriesAreaBorder != null && seriesAreaBorder.isVisible()) {
            Pen pen = renderContext.getDefaultPen(seriesAreaBorder);
            // The lines are inset by half the stroke so the stroke stays inside the area. Example:
            // stroke 2 on a 200x100 area puts lines at y=1, y=99, x=1 and x=199.
            float hw = pen.getStrokeWidth() / 2.0f;
            float vh = height2 - hw;
            // Four border lines: top, bottom, left and right, inset by half the stroke width
            float[] vertices = this.borderVertices;
            vertices[0] = 0.0f;
            vertices[1] = hw;
            vertices[2] = width2;
            vertices[3] = hw;
            vertices[4] = 0.0f;
            vertices[5] = vh;
            vertices[6] = width2;
            vertices[7] = vh;
            vertices[8] = hw;
            vertices[9] = hw;
            vertices[10] = hw;
            vertices[11] = vh;
            vertices[12] = width2 - hw;
            vertices[13] = hw;
            vertices[14] = width2 - hw;
            vertices[15] = vh;
            // All 16 floats from index 0 are passed, so all four lines are stroked with the one
            // pen.
            this.canvas.target.strokePolygon(vertices, 0, 16, pen);
        }
        // Ending the canvas here means stage 2 and the axes draw outside the series-area region.
        this.canvas.end();
        this.surface.renderStage(renderSurface, renderContext, 2);
        drawAxes(renderSurface, renderContext, this.surface.getXAxes());
        drawAxes(renderSurface, renderContext, this.surface.getYAxes());
        this.surface.renderStage(renderSurface, renderContext, 3);
    }

    /**
     * Looks up each series' X and Y axes by id. When either is missing, one error is recorded per
     * missing axis and the series is not bound. Only when both are found is updateAxes called.
     * Example: X id found and Y id absent gives one YAxis error. A null id is printed as "null".
     */
    public static void validateSeries(SeriesCollection renderableSeries, AxisCollection xAxes, AxisCollection yAxes, RenderErrorReporter renderErrors) {
        int count = renderableSeries.size();
        for (int i = 0; i < count; i++) {
            IRenderableSeries ds = renderableSeries.get(i);
            String xAxisId = ds.getXAxisId();
            String yAxisId = ds.getYAxisId();
            ChartModel xAxis = xAxes.getAxisById(xAxisId);
            ChartModel yAxis = yAxes.getAxisById(yAxisId);
            if (xAxis == null || yAxis == null) {
                if (xAxis == null) {
                    Object[] args = new Object[2];
                    args[0] = ds.getClass().getSimpleName();
                    args[1] = xAxisId != null ? xAxisId : "null";
                    String errorMsg = String.format("Could not draw a renderable series of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.", args);
                    renderErrors.renderErrors.add(errorMsg);
                }
                if (yAxis == null) {
                    Object[] args2 = new Object[2];
                    args2[0] = ds.getClass().getSimpleName();
                    args2[1] = yAxisId != null ? yAxisId : "null";
                    String errorMsg2 = String.format("Could not draw a renderable series of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.", args2);
                    renderErrors.renderErrors.add(errorMsg2);
                }
            } else {
                ds.updateAxes(xAxis, yAxis, renderErrors);
            }
        }
    }

    /**
     * Makes the reporter the layout listener of each axis, in collection order.
     */
    public static void prepareAxes(AxisCollection axes, RenderErrorReporter renderErrors) {
        int count = axes.size();
        for (int i = 0; i < count; i++) {
            ChartModel axChartModel = axes.get(i);
            axChartModel.setLayoutListener(renderErrors);
        }
    }

    /**
     * Each axis draws itself on the full render surface, in collection order, after the series
     * area has ended.
     */
    public static void drawAxes(RenderSurface renderSurface, RenderContext renderContext, AxisCollection axes) {
        int count = axes.size();
        for (int i = 0; i < count; i++) {
            ChartModel axis = axes.get(i);
            axis.execute(renderSurface, renderContext);
        }
    }

    /**
     * Calls apply on each item in list order with the same context and reporter; a null item is
     * not skipped.
     */
    public static void applyItems(List<? extends ModifierCallback> items, RenderContext renderContext, RenderErrorReporter renderErrors) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            items.get(i).apply(renderContext, renderErrors);
        }
    }

    /**
     * A ready host sets isDisabled true and drops the cache. A host that is not ready gets a fresh
     * SurfaceCache, so the next pass rebuilds the background texture.
     */
    public void applySurface(RenderHost surface) {
        boolean isReady = surface.isReady();
        this.isDisabled = isReady;
        this.cache = isReady ? null : new SurfaceCache(this.surface);
    }

    /**
     * Returns true only when every axis has a valid visible range and the measured viewport is at
     * least 2x2. Series and annotation problems are recorded as errors but do not change the
     * result. All locks taken here are released before it returns or throws.
     */
    public static boolean prepareRender(ChartLayoutSurface surface, RenderErrorReporter renderErrors, int layerCount, int surfaceCount) throws Exception {
        boolean ok;
        SeriesCollection renderableSeries = surface.getRenderableSeries();
        AxisCollection xAxes = surface.getXAxes();
        AxisCollection yAxes = surface.getYAxes();
        ViewportManager viewportManager = surface.getViewportManager();
        LayoutElement layoutManager = surface.getLayoutManager();
        AnnotationCollection annotations = surface.getAnnotations();
        int seriesCount = renderableSeries.size();
        // Only series with a data series are locked, and each acquired lock is recorded, so the
        // release loops free exactly what was taken.
        ArrayList<Resource> series = new ArrayList<>(seriesCount);
        for (int i = 0; i < seriesCount; i++) {
            IRenderableSeries ds = renderableSeries.get(i);
            if (ds != null && ds.hasDataSeries()) {
                Resource seriesLock = ds.getRenderLock();
                series.add(seriesLock);
                seriesLock.acquire();
            }
        }
        // Whatever throws inside, the recorded series locks are released and the exception
        // rethrown; on normal completion they are released after the axis locks.
        try {
            // The viewport manager must be a DefaultViewportManager, or the casts in both axis
            // loops throw ClassCastException.
            int xCount = xAxes.size();
            for (int i2 = 0; i2 < xCount; i2++) {
                ChartBase axis = xAxes.get(i2);
                ((DefaultViewportManager) viewportManager).renderSeries(axis);
            }
            int yCount = yAxes.size();
            for (int i3 = 0; i3 < yCount; i3++) {
                ChartBase axis2 = yAxes.get(i3);
                ((DefaultViewportManager) viewportManager).renderSeries(axis2);
            }
            // Only the axes' validity decides whether the pass continues; missing series still
            // produce errors but not an early stop.
            ok = validateAxesRanges(renderableSeries, xAxes, yAxes, renderErrors);
            if (ok) {
                // Runs only once ranges are valid, before layout is measured.
                releaseAxes(xAxes, yAxes, viewportManager);
                Size viewportSize = ((ChartLayoutManager) layoutManager).measure(layerCount, surfaceCount);
                // Both sides must be at least 2. Example: a 1x300 viewport fails, adds a warning
                // and skips binding.
                ok = viewportSize.width >= 2 && viewportSize.height >= 2;
                if (!ok) {
                    renderErrors.renderWarnings.add("IxveVioSurface Viewport Size is not valid (e.g. 0 sized)");
                }
                if (ok) {
                    int xAxisCount = xAxes.size();
                    int yAxisCount = yAxes.size();
                    // Locks every non-null axis's fill-style resource while the axes are prepared
                    // and series and annotations are bound; released on both the normal and the
                    // failure path.
                    ArrayList<Resource> axes = new ArrayList<>(xAxisCount + yAxisCount);
                    for (int i4 = 0; i4 < xAxisCount; i4++) {
                        ChartBase axis3 = xAxes.get(i4);
                        if (axis3 != null) {
                            Resource axisLock = axis3.getFillStyle();
                            axes.add(axisLock);
                            axisLock.acquire();
                        }
                    }
                    for (int i5 = 0; i5 < yAxisCount; i5++) {
                        ChartBase axis4 = yAxes.get(i5);
                        if (axis4 != null) {
                            Resource axisLock2 = axis4.getFillStyle();
                            axes.add(axisLock2);
                            axisLock2.acquire();
                        }
                    }
                    try {
                        // The measured size is stored on the reporter before the axes get it as
                        // their layout listener.
                        renderErrors.renderPolicy = viewportSize;
                        prepareAxes(xAxes, renderErrors);
                        prepareAxes(yAxes, renderErrors);
                        validateSeries(renderableSeries, xAxes, yAxes, renderErrors);
                        checkAnnotations(annotations, xAxes, yAxes, renderErrors);
                    } catch (Throwable th) {
                        try {
                            int axisLockCount = axes.size();
                            for (int i6 = 0; i6 < axisLockCount; i6++) {
                                axes.get(i6).release();
                            }
                            axes.clear();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    int axisLockCount = axes.size();
                    for (int i7 = 0; i7 < axisLockCount; i7++) {
                        axes.get(i7).release();
                    }
                    axes.clear();
                }
            }
        } catch (Throwable th) {
            try {
                int seriesLockCount = series.size();
                for (int i8 = 0; i8 < seriesLockCount; i8++) {
                    series.get(i8).release();
                }
                series.clear();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        // Series locks are freed after the axis locks, the reverse of the order they were taken
        // in.
        int seriesLockCount = series.size();
        for (int i9 = 0; i9 < seriesLockCount; i9++) {
            series.get(i9).release();
        }
        series.clear();
        return ok;
    }

    /**
     * For each axis, when the viewport manager has no active suspenders, the axis suspender is
     * opened and closed with active off, so resuming does not trigger another redraw.
     */
    public static void releaseAxes(AxisCollection xAxes, AxisCollection yAxes, ViewportManager viewportManager) {
        // The suspender check is repeated for every axis. Each axis has its own catch, so an error
        // on one is logged and the loop moves on to the rest.
        int xCount = xAxes.size();
        for (int i = 0; i < xCount; i++) {
            UpdateSuspendable axBase = xAxes.get(i);
            if (!UpdateSuspender.hasSuspenders((DefaultViewportManager) viewportManager)) {
                try {
                    UpdateSuspender update = axBase.getSuspender();
                    try {
                        update.active = false;
                    } catch (Throwable ex) {
                        if (update != null) {
                            try {
                                update.dispose();
                            } catch (Throwable suppressed) {
                                ex.addSuppressed(suppressed);
                            }
                        }
                        throw ex;
                    }
                    // Disposed only after active is cleared, matching the rule in the doc comment
                    // above.
                    update.dispose();
                } catch (Exception ex) {
                    Log.e("Exception", (String) null, ex);
                }
            }
        }
        int yCount = yAxes.size();
        for (int i2 = 0; i2 < yCount; i2++) {
            UpdateSuspendable ayBase = yAxes.get(i2);
            if (!UpdateSuspender.hasSuspenders((DefaultViewportManager) viewportManager)) {
                try {
                    UpdateSuspender update2 = ayBase.getSuspender();
                    try {
                        update2.active = false;
                    } catch (Throwable ex2) {
                        if (update2 != null) {
                            try {
                                update2.dispose();
                            } catch (Throwable suppressed) {
                                ex2.addSuppressed(suppressed);
                            }
                        }
                        throw ex2;
                    }
                    update2.dispose();
                } catch (Exception ex2) {
                    Log.e("Exception", (String) null, ex2);
                }
            }
        }
    }

    /**
     * Returns only the axes result. Example: all axes valid and an empty series list returns true
     * but records both the empty-collection error and the no-data-series error, since seriesValid
     * is false whenever there are no series.
     */
    public static boolean validateAxesRanges(SeriesCollection renderableSeries, AxisCollection xAxes, AxisCollection yAxes, RenderErrorReporter renderErrors) {
        boolean axesValid = VideoUtils.allMatching(xAxes, axisVisibilityFilter) && VideoUtils.allMatching(yAxes, axisVisibilityFilter);
        boolean hasRenderableSeries = !VideoUtils.isNullOrEmpty(renderableSeries);
        // Needs at least one series, and every series must have a data series.
        boolean seriesValid = hasRenderableSeries && VideoUtils.allMatching(renderableSeries, seriesVisibilityFilter);
        if (!axesValid) {
            renderErrors.renderWarnings.add("VisibleRange on one or more X or Y Axes is null, zero or undefined.");
        }
        if (!hasRenderableSeries) {
            renderErrors.renderErrors.add("IxveVioSurface.RenderableSeries collection is null or empty. Please ensure that you have set some RenderableSeries with RenderableSeries.DataSeries assigned, or you have set Axis.VisibleRange for all axes in order to view a blank chart.");
        }
        if (!seriesValid) {
            renderErrors.renderErrors.add("None of the IxveVioSurface.RenderableSeries has a DataSeries assigned");
        }
        return axesValid;
    }

    /**
     * Binds annotations to axes by id with the same rules as validateSeries. It also notes whether
     * any annotation uses the below-chart layer, whether or not its axes were found.
     */
    public static void checkAnnotations(AnnotationCollection annotations, AxisCollection xAxes, AxisCollection yAxes, RenderErrorReporter renderErrors) {
        boolean hasGLUnsupportedAnnotations = false;
        int count = annotations.size();
        for (int i = 0; i < count; i++) {
            AnnotationHost annotation = annotations.get(i);
            String xAxisId = annotation.getXAxisId();
            String yAxisId = annotation.getYAxisId();
            ChartModel xAxis = xAxes.getAxisById(xAxisId);
            ChartModel yAxis = yAxes.getAxisById(yAxisId);
            if (xAxis == null || yAxis == null) {
                if (xAxis == null) {
                    Object[] args = new Object[2];
                    args[0] = annotation.getClass().getSimpleName();
                    args[1] = xAxisId != null ? xAxisId : "null";
                    String errorMsg = String.format("Could not draw an annotation of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.", args);
                    renderErrors.renderErrors.add(errorMsg);
                }
                if (yAxis == null) {
                    Object[] args2 = new Object[2];
                    args2[0] = annotation.getClass().getSimpleName();
                    args2[1] = yAxisId != null ? yAxisId : "null";
                    String errorMsg2 = String.format("Could not draw an annotation of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.", args2);
                    renderErrors.renderErrors.add(errorMsg2);
                }
            } else {
                annotation.setAxes(xAxis, yAxis);
            }
            // The flag is set even when an axis lookup failed.
            hasGLUnsupportedAnnotations |= annotation.getAnnotationSurface() == AnnotationLayer.BelowChart;
        }
        // At most one warning per pass, however many annotations use the below-chart layer, and
        // none in debug mode.
        if (hasGLUnsupportedAnnotations && !renderErrors.debugMode) {
            renderErrors.renderWarnings.add("One of the annotations uses AnnotationSurfaceEnum.BelowChart which is not supported by RenderSurfaceGL. To fix this please try to use AnnotationSurfaceEnum.AboveChart for all annotations or switch to RenderSurface or GLTextureView by calling setRenderSurface() on chart instance");
        }
    }
}
