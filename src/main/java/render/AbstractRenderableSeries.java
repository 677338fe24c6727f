/*
 * Keeps one data series attached to a chart and turns it into drawable data in two phases that
 * share the render surface's lock. updateRenderState runs under the write lock. It decides whether
 * anything changed, then either fills the surface through the subclass's drawSeriesCore or clears
 * it. execute runs under the read lock and hands the prepared surface to renderSeries.
 * setDataSeries and the data series' change callback set dataSeriesChanged and call refresh, which
 * asks the layout surface for a new pass unless an update suspender is active. setListener must
 * run before a pass, since it supplies the layout surface, the theme and the attached services
 * that dismiss later releases.
 */
package render;

import android.graphics.Rect;
import android.util.Log;

import chart.axis.ChartModel;
import chart.axis.ControllerCallback;

import chart.RenderableSeries;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

import geometry.Size;

import licensing.LicenseBase;

import locking.Resource;

import coords.AxisMapper;

import modes.RangeMode;

import app.chart.modifier.RenderErrorReporter;

import observable.BooleanValue;
import observable.CallbackObjectValue;
import observable.DoubleValue;
import observable.NotifyingBooleanValue;
import observable.NotifyingDoubleValue;
import observable.NotifyingObjectValue;
import observable.ObservableValue;
import observable.UpdateSuspender;

import overlay.Overlay;

import app.range.Range;

import renderers.PointResampler;

import rendering.core.EmptyPen;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;

import app.chart.series.DataSeries;
import app.chart.series.SeriesChangeListener;
import app.chart.series.SeriesObservable;

import services.SurfaceContext;

import styles.PaletteProvider;
import styles.SeriesStyle;

import app.chart.surface2.ChartLayoutSurface;

import app.tasks.TaskUtils;

import theme.Theme;
import theme.ThemeManager;

import java.util.Objects;

public abstract class AbstractRenderableSeries extends RenderableSeriesBase implements IRenderableSeries, SeriesChangeListener {
    public DataSeries dataSeries;
    /**
     * Set by LicenseChecker from the constructor and again in setListener; execute draws nothing
     * while it is false.
     */
    public boolean licensed;
    public Overlay overlay;
    public final PaletteProvider primaryPalette;
    /**
     * Forces the next updateRenderState to rebuild even when nothing else changed; that pass
     * resets it in its finally block, whether or not drawing succeeded.
     */
    public volatile boolean renderPending;
    public final RenderableSeries renderSurface;
    public final PaletteProvider secondaryPalette;
    public SeriesStyle seriesStyle;
    public ChartLayoutSurface themeProvider;
    public ChartModel xAxis;
    /**
     * Range mode handed to drawSeriesCore on each rebuild; starts as Auto.
     */
    public final ObservableValue<RangeMode> xRange = new NotifyingObjectValue<>(ownerContext, RangeMode.Auto);
    public final DoubleValue xPadding = new NotifyingDoubleValue(ownerContext, 0.0);
    /**
     * Pen whose strokeWidth getPointCount reports; changes to it go through a ControllerCallback
     * bound to this series.
     */
    public final ObservableValue<PenStyle> values = new CallbackObjectValue<>(new ControllerCallback(this), EmptyPen.INSTANCE);
    public final ObservableValue<String> xAxisId = new NotifyingObjectValue<>(ownerContext, "DefaultAxisId");
    public final ObservableValue<String> yAxisId = new NotifyingObjectValue<>(ownerContext, "DefaultAxisId");
    public final BooleanValue animationEnabled = new NotifyingBooleanValue(ownerContext, false);
    /**
     * Reused by each animated draw in execute and overwritten by computeClipRect before every use.
     */
    public final Rect clipRect = new Rect();
    public ChartModel yAxis;
    /**
     * Set by setDataSeries and onSeriesChanged. Cleared before the data series is read in
     * updateRenderState.
     */
    public volatile boolean dataSeriesChanged;

    public abstract void drawSeriesCore(RenderableSeries renderableSeries, DataSeries<?, ?> dataSeries, RangeMode rangeMode, PointResampler pointResampler) throws Exception;

    public abstract boolean isSupportedDataSeries(DataSeries dataSeries);

    public abstract void renderSeries(RenderSurface renderSurface, RenderContext renderContext, RenderableSeries renderableSeries);

    @Override
    public final boolean hasDataSeries() {
        return this.dataSeries != null;
    }

    public AbstractRenderableSeries(RenderableSeries renderableSeries, PaletteProvider primary, PaletteProvider secondary) {
        this.renderSurface = renderableSeries;
        this.primaryPalette = primary;
        this.secondaryPalette = secondary;
        // Registers this instance under IRenderableSeries so attached services can look it up
        // through the registry.
        this.serviceRegistry.serviceMap.put(IRenderableSeries.class, this);
        new LicenseChecker().check(this);
    }

    @Override
    public void setListener(SurfaceContext context) {
        // Connects the registry first, because the ChartLayoutSurface lookup on the next line goes
        // through it.
        this.serviceRegistry.setListener(context);
        this.themeProvider = context.getService(ChartLayoutSurface.class);
        new LicenseChecker().check(this);
        // When no theme matches the layout surface's theme value, applyTheme is skipped and the
        // current styling stays.
        Theme theme = ThemeManager.find(this.themeProvider.getTheme());
        if (theme != null) {
            applyTheme(theme);
        }
        TaskUtils.attachServices(this, this.primaryPalette);
        TaskUtils.attachServices(this, this.secondaryPalette);
        TaskUtils.attachServices(this, this.overlay);
        TaskUtils.attachServices(this, null);
        TaskUtils.attachServices(this, this.seriesStyle);
        TaskUtils.attachServices(this, null);
        // Drops the render data and both axis references, so the next updateRenderState treats the
        // axes it receives as new and reports them.
        clearAxes();
    }

    @Override
    public void dismiss() {
        // Detaches the same objects that setListener attached, then releases the theme source and
        // the registry.
        TaskUtils.dismissAttached(this, null);
        TaskUtils.dismissAttached(this, this.overlay);
        TaskUtils.dismissAttached(this, null);
        TaskUtils.dismissAttached(this, this.seriesStyle);
        TaskUtils.dismissAttached(this, this.secondaryPalette);
        TaskUtils.dismissAttached(this, this.primaryPalette);
        this.themeProvider = null;
        this.serviceRegistry.dismiss();
        clearAxes();
    }

    @Override
    public void applyTheme(Theme theme) {
    }

    @Override
    public void onRender() {
    }

    @Override
    public void refresh() {
        // While any UpdateSuspender holds this series, refresh does nothing; releaseSuspender
        // calls refresh again once a suspender is released.
        if (UpdateSuspender.hasSuspenders(this)) {
            return;
        }
        ChartLayoutSurface chartLayoutSurface = this.themeProvider;
        if (chartLayoutSurface != null) {
            chartLayoutSurface.refresh();
        }
    }

    @Override
    public final void updateRenderState(ChartModel xAxis, ChartModel yAxis, RenderErrorReporter reporter) {
        Size size = reporter.renderPolicy;
        AxisMapper xAxisMapper = xAxis.getFormatter();
        AxisMapper yAxisMapper = yAxis.getFormatter();
        // Skip the pass when neither the data nor the size or axes have changed
        if (!(this.dataSeriesChanged || this.renderPending || !Objects.equals(this.renderSurface.getRenderData(), size) || this.renderSurface.getXAxis() != xAxisMapper || this.renderSurface.getYAxis() != yAxisMapper)) {
            return;
        }
        boolean changed = this.dataSeriesChanged;
        this.dataSeriesChanged = false;
        DataSeries ds = this.dataSeries;
        // Holds the write lock for the whole rebuild so execute, which takes the read lock, never
        // sees a half-filled surface.
        Resource warbackBufferLock = this.renderSurface.getLock();
        warbackBufferLock.lockWrite();
        try {
            boolean isDataSeriesValid = isDataSeriesValid();
            // A mapper length of 1 or less means the axis has no usable extent, so drawing is
            // skipped and the surface cleared; for example, an axis length of 1 fails while 2
            // passes.
            boolean hasXLength = xAxisMapper != null && xAxisMapper.getLength() > 1;
            boolean hasYLength = yAxisMapper != null && yAxisMapper.getLength() > 1;
            // Only the exact sizes 0×0 and 1×1 count as no drawing area; a 0×300 size still passes
            // this check.
            boolean noDrawingArea = (size.width == 0 && size.height == 0) || (size.width == 1 && size.height == 1);
            boolean draw = isDataSeriesValid && hasXLength && hasYLength && !noDrawingArea && this.renderSurface.hitTest(ds, xAxisMapper, yAxisMapper);
            if (draw) {
                try {
                    this.renderSurface.setAxes(xAxisMapper, yAxisMapper, size);
                    // A single factory is created on first use and stored back so later passes
                    // reuse it.
                    NativePointResamplerFactory factory = NativePointResamplerFactory.a;
                    if (factory == null) {
                        factory = new NativePointResamplerFactory();
                        NativePointResamplerFactory.a = factory;
                    }
                    drawSeriesCore(this.renderSurface, ds, this.xRange.value, factory);
                    this.renderSurface.setFlags(ds.isEmptyRange(), ds.isFinite());
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                    this.renderSurface.clear();
                }
            } else {
                this.renderSurface.clear();
            }
        } finally {
            this.renderPending = false;
            warbackBufferLock.unlockWrite();
        }
        // When the axis instance changed, both the old and the new axis are passed to the
        // reporter, and the new one is stored for the next comparison.
        if (xAxis != this.xAxis) {
            reporter.addRenderable(this.xAxis);
            this.xAxis = xAxis;
            reporter.addRenderable(xAxis);
        }
        if (yAxis != this.yAxis) {
            reporter.addRenderable(this.yAxis);
            this.yAxis = yAxis;
            reporter.addRenderable(yAxis);
        }
        // A data change reports both axes. The flag was cleared before the draw, so a change made
        // during the pass forces another one.
        if (changed) {
            reporter.addRenderable(this.xAxis);
            reporter.addRenderable(this.yAxis);
        }
    }

    @Override
    public Range getSeriesInfoAt(AxisMapper transform, boolean limitlessAsZero) {
        // Dereferences dataSeries directly, so callers must check hasDataSeries first; the same
        // holds for getSeriesInfoAll and getSeriesInfo.
        return this.dataSeries.getYValuesForRange(transform, limitlessAsZero);
    }

    @Override
    public Range getSeriesInfoAll() {
        return this.dataSeries.getXSeries();
    }

    @Override
    public final void execute(RenderSurface renderSurface, RenderContext context) {
        Resource warbackBufferLock = this.renderSurface.getLock();
        warbackBufferLock.lockRead();
        try {
            // Drawing needs prepared render data and a valid series, then also no active suspender
            // and a passed license check.
            boolean ready = this.renderSurface.isValid() && isDataSeriesValid();
            if (ready) {
                boolean ready2 = !UpdateSuspender.hasSuspenders(this) && this.licensed;
                if (ready2) {
                    // With animation on, drawing is bracketed by begin and end and clipped to the
                    // axes' area; end runs even if renderSeries throws.
                    if (this.animationEnabled.value) {
                        renderSurface.begin();
                        try {
                            computeClipRect(this.clipRect);
                            renderSurface.clipRect(this.clipRect.left, this.clipRect.top, this.clipRect.right, this.clipRect.bottom);
                            renderSeries(renderSurface, context, this.renderSurface);
                        } finally {
                            renderSurface.end();
                        }
                    } else {
                        renderSeries(renderSurface, context, this.renderSurface);
                    }
                }
            }
        } finally {
            warbackBufferLock.unlockRead();
        }
    }

    @Override
    public final void apply(RenderContext context, RenderErrorReporter reporter) {
        if (this.renderSurface.isValid()) {
            drawOverlay(context, reporter);
        }
    }

    public void drawOverlay(RenderContext renderContext, RenderErrorReporter modifierContext) {
        // Reads the field once into a local so the null check and the draw use the same overlay.
        Overlay overlay = this.overlay;
        if (overlay != null) {
            overlay.draw();
        }
    }

    public final void setDataSeries(DataSeries dataSeries) {
        DataSeries oldDataSeries = this.dataSeries;
        if (oldDataSeries != dataSeries) {
            // An unsupported type throws before any listener is moved, so the old series stays
            // attached; passing null simply detaches the current series.
            if (dataSeries != null && !isSupportedDataSeries(dataSeries)) {
                throw new UnsupportedOperationException(String.format("%s is not valid DataSeries type", dataSeries.getClass().getSimpleName()));
            }
            if (oldDataSeries != null) {
                oldDataSeries.removeListener(this);
            }
            this.dataSeries = dataSeries;
            if (dataSeries != null) {
                dataSeries.addListener(this);
            }
            this.dataSeriesChanged = true;
            refresh();
        }
    }

    @Override
    public void onSeriesChanged(SeriesObservable seriesObservable, int reason) {
        this.dataSeriesChanged = true;
        refresh();
    }

    @Override
    public final Resource getSeriesLock() {
        return this.dataSeries.getLock();
    }

    @Override
    public final RenderableSeries getRenderSurface() {
        return this.renderSurface;
    }

    @Override
    public final ChartModel getXAxis() {
        return this.xAxis;
    }

    public void clearAxes() {
        Resource warbackBufferLock = this.renderSurface.getLock();
        // dispose runs under the write lock so no execute call reads the surface mid-reset; the
        // lock is released on both paths, and the axis references are nulled only when dispose
        // succeeds.
        warbackBufferLock.lockWrite();
        try {
            this.renderSurface.dispose();
            warbackBufferLock.unlockWrite();
            this.xAxis = null;
            this.yAxis = null;
        } catch (Throwable th) {
            warbackBufferLock.unlockWrite();
            throw th;
        }
    }

    @Override
    public final String getXAxisId() {
        return this.xAxisId.value;
    }

    @Override
    public final String getYAxisId() {
        return this.yAxisId.value;
    }

    @Override
    public boolean isDataSeriesValid() {
        DataSeries dataSeries = this.dataSeries;
        // dataSeriesSuspender starts true; setting it false makes the series invalid, so
        // updateRenderState clears the surface and execute skips drawing.
        return dataSeries != null && dataSeries.hasData() && this.dataSeriesSuspender.value;
    }

    @Override
    public Range getSeriesInfo() {
        return this.dataSeries.getYSeries();
    }

    @Override
    public int getPointCount() {
        PenStyle style = getValues();
        // Truncates the pen's stroke width, so 2.7 gives 2; a null pen gives -1.
        return style != null ? (int) style.strokeWidth : -1;
    }

    public void computeClipRect(Rect clipRect) {
        AxisMapper xAxisMapper = this.renderSurface.getXAxis();
        AxisMapper yAxisMapper = this.renderSurface.getYAxis();
        // In auto-range mode the axes swap roles: the y mapper gives the horizontal bounds and the
        // x mapper the vertical ones. For example, a y mapper with offset 10 and length 200 yields
        // left 10 and right 210.
        if (this.renderSurface.isAutoRange()) {
            clipRect.left = yAxisMapper.getOffset();
            clipRect.right = yAxisMapper.getOffset() + yAxisMapper.getLength();
            clipRect.top = xAxisMapper.getOffset();
            clipRect.bottom = xAxisMapper.getOffset() + xAxisMapper.getLength();
            return;
        }
        clipRect.left = xAxisMapper.getOffset();
        clipRect.right = xAxisMapper.getOffset() + xAxisMapper.getLength();
        clipRect.top = yAxisMapper.getOffset();
        clipRect.bottom = yAxisMapper.getOffset() + yAxisMapper.getLength();
    }

    public final PenStyle getValues() {
        return this.values.value;
    }

    // Marks the series as licensed only when the native license check passes
    public static final class LicenseChecker extends LicenseBase {
        public void check(Object validator) {
            // The validator must be an AbstractRenderableSeries or the cast throws; both the
            // native credential check and the feature-flag check must pass for licensed to be
            // true.
            AbstractRenderableSeries r = (AbstractRenderableSeries) validator;
            r.licensed = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && LicenseBase.verify(LicenseBase.FEATURE_FLAG);
        }
    }
}
