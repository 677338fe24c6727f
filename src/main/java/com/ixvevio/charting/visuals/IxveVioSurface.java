package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

import annotations.AnnotationHost;
import annotations.AnnotationInteractionListener;
import annotations.PlotArea;
import app.chart.surface.DefaultViewportManager;
import app.chart.surface2.ChartLayoutSurface;
import app.chart.surface2.ChartSurface;
import app.chart.surface2.LicenseWatermark;
import app.chart.surface2.ModifierSurface;
import app.chart.surface2.ThemedChartView;
import app.watermark.NativeLibraries;
import chart.axis.AxisMarker;
import chart.axis.ChartModel;
import chartlayout.LayoutElement;
import collection.AnnotationCollection;
import collection.AxisCollection;
import collection.CollectionChanges;
import collection.CollectionObserver;
import collection.ObservableCollection;
import collection.SeriesCollection;
import layout.BaseLayoutGroup;
import observable.Presentable;
import render.IRenderableSeries;
import rendering.core.Brush;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderHost;
import rendering.core.RenderSurface;
import rendering.core.ViewCanvas;
import servicemaps.ServiceMap;
import services.SurfaceContext;
import theme.Theme;
import theme.ThemeManager;

/**
 * The chart engine's surface view (written from its callers: the application sets the runtime
 * licence key through it, the chart layouts hold it). Loading it loads the engine's native library;
 * each surface shows the engine's licence watermarks (LicenseWatermark) when the licence does not
 * cover it, again on each theme change.
 * <p>
 * It holds the chart's x and y axes, renderable series and annotations: what joins its collections
 * is attached to the surface's services (and what leaves them dismissed), the axes' views join the
 * surface. The series area takes the surface less its padding, and the axes map their ranges over
 * it; the render surface (setRenderSurface) draws the series there.
 */
public class IxveVioSurface extends ThemedChartView implements ChartLayoutSurface {

    static {
        try {
            NativeLibraries.loadLibraryOnce("ixveviocore");
        } catch (UnsatisfiedLinkError e) {
            // A library file binds to one class loader only; a second one in the same process
            // (Robolectric makes one per sandbox) loads a copy of it.
            if (!loadCopy("ixveviocore")) {
                throw e;
            }
        }
    }

    private static boolean loadCopy(String name) {
        String fileName = System.mapLibraryName(name);
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File library = new File(dir, fileName);
            if (!library.isFile()) {
                continue;
            }
            try {
                File copy = File.createTempFile(name, fileName);
                copy.deleteOnExit();
                Files.copy(library.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.load(copy.getAbsolutePath());
                NativeLibraries.loadedLibraries.add(name);
                return true;
            } catch (IOException ignored) {
                return false;
            }
        }
        return false;
    }

    public final ModifierLayer modifierSurface;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final AxisCollection xAxes = new AxisCollection();
    public final AxisCollection yAxes = new AxisCollection();
    public final SeriesCollection renderableSeries = new SeriesCollection();
    public final AnnotationCollection annotations = new AnnotationCollection();
    public final RenderableSeriesArea renderableSeriesArea;
    public final AnnotationLayer annotationUnderlay;
    public final AnnotationLayer annotationOverlay;
    public final ViewCanvas seriesCanvas = new ViewCanvas();
    public RenderHost renderSurface;
    public final DefaultViewportManager viewportManager = new DefaultViewportManager();

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderableSeriesArea = new RenderableSeriesArea(context);
        addView(renderableSeriesArea);
        annotationUnderlay = new AnnotationLayer(context);
        addView(annotationUnderlay);
        annotationOverlay = new AnnotationLayer(context);
        addView(annotationOverlay);
        modifierSurface = new ModifierLayer(context);
        addView(modifierSurface);
        xAxes.addObserver(new AxisObserver(0));
        yAxes.addObserver(new AxisObserver(1));
        renderableSeries.addObserver(new PartObserver<IRenderableSeries>());
        annotations.addObserver(new PartObserver<AnnotationHost>());
        viewportManager.setListener(services);
        // starts with its default theme, which also puts up the licence watermarks
        applyTheme(ThemeManager.getTheme(getTheme(), context));
    }

    /**
     * The licence watermarks follow the theme (light or dark), so they are put up again with it.
     */
    @Override
    public void applyTheme(Theme theme) {
        super.applyTheme(theme);
        new LicenseWatermark().decorate(this);
    }

    /**
     * Hands the key to the native licence check; true when it takes it.
     */
    public static boolean setRuntimeLicenseKey(String key) {
        return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(key);
    }

    @Override
    public ModifierSurface getModifierSurface() {
        return modifierSurface;
    }

    @Override
    public void performUpdate() {
        invalidate();
        if (renderSurface != null) {
            renderSurface.refresh();
        }
    }

    /** The surface is also found as the chart's layout surface by the axes and series. */
    @Override
    public void initServices(SurfaceContext serviceContext, Context context) {
        super.initServices(serviceContext, context);
        ((ServiceMap) serviceContext).map.put(ChartLayoutSurface.class, this);
    }

    /** The view that draws the series: it joins the surface above the annotation underlay. */
    public void setRenderSurface(RenderHost renderSurface) {
        if (this.renderSurface != null) {
            this.renderSurface.setRenderer(null);
            removeView((View) this.renderSurface);
        }
        this.renderSurface = renderSurface;
        addView((View) renderSurface, indexOfChild(annotationUnderlay) + 1);
        renderSurface.setRenderer(this::renderSeries);
    }

    /**
     * Draws the series in the series area, each with its render pass (a series draws nothing
     * while the engine's licence does not cover it).
     */
    public void renderSeries(RenderSurface surface, RenderContext renderContext) {
        lock.readLock().lock();
        try {
            seriesCanvas.begin(surface, renderableSeriesArea.getLayoutRect(), true);
            try {
                for (int i = 0; i < renderableSeries.size(); i++) {
                    IRenderableSeries series = renderableSeries.get(i);
                    if (series != null) {
                        series.execute(seriesCanvas, renderContext);
                    }
                }
            } finally {
                seriesCanvas.end();
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * The series area and annotation layers take the surface less its padding; each axis lies
     * along the area's edge (x axes at its bottom, y axes at its left) and maps its visible range
     * over the area's width or height.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int areaLeft = getPaddingLeft();
        int areaTop = getPaddingTop();
        int areaRight = Math.max(areaLeft, right - left - getPaddingRight());
        int areaBottom = Math.max(areaTop, bottom - top - getPaddingBottom());
        renderableSeriesArea.setBounds(areaLeft, areaTop, areaRight, areaBottom);
        annotationUnderlay.setBounds(areaLeft, areaTop, areaRight, areaBottom);
        annotationOverlay.setBounds(areaLeft, areaTop, areaRight, areaBottom);
        modifierSurface.setBounds(areaLeft, areaTop, areaRight, areaBottom);
        for (int i = 0; i < xAxes.size(); i++) {
            xAxes.get(i).setBounds(areaLeft, areaBottom, areaRight, areaBottom);
        }
        for (int i = 0; i < yAxes.size(); i++) {
            yAxes.get(i).setBounds(areaLeft, areaTop, areaLeft, areaBottom);
        }
    }

    @Override
    public ReadWriteLock getLock() {
        return lock;
    }

    @Override
    public AxisCollection getXAxes() {
        return xAxes;
    }

    @Override
    public AxisCollection getYAxes() {
        return yAxes;
    }

    @Override
    public SeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public AnnotationCollection getAnnotations() {
        return annotations;
    }

    @Override
    public PlotArea getAnnotationUnderlaySurface() {
        return annotationUnderlay;
    }

    @Override
    public PlotArea getAnnotationOverlaySurface() {
        return annotationOverlay;
    }

    @Override
    public RenderHost getRenderSurface() {
        return renderSurface;
    }

    @Override
    public ChartSurface getRenderableSeriesArea() {
        return renderableSeriesArea;
    }

    /** No border or fill of its own around the series area. */
    @Override
    public PenStyle getRenderableSeriesAreaBorderStyle() {
        return null;
    }

    @Override
    public Brush getRenderableSeriesAreaFillStyle() {
        return null;
    }

    /** The render stages between the surface's layers: nothing more is drawn in them. */
    @Override
    public void render(RenderSurface renderSurface, RenderContext renderContext, int index) {
    }

    @Override
    public void addAxisMarker(AxisMarker marker) {
        addView((View) marker);
    }

    @Override
    public void removeAxisMarker(AxisMarker marker) {
        removeView((View) marker);
    }

    /** The axes lie along the series area's edges (onLayout): no slot layout manager. */
    @Override
    public LayoutElement getLayoutManager() {
        return null;
    }

    /** The viewport manager of the surface's axes (it refreshes the surface). */
    @Override
    public app.chart.surface.ViewportManager getViewportManager() {
        return viewportManager;
    }

    /** No adorner layer: annotations are not edited on these charts. */
    @Override
    public AnnotationInteractionListener getAdornerLayer() {
        return null;
    }

    /**
     * Attaches the axes that join a collection (giving them the collection's orientation, 0 for x
     * and 1 for y) and dismisses the ones that leave it.
     */
    public final class AxisObserver implements CollectionObserver<ChartModel> {
        public final int orientation;

        public AxisObserver(int orientation) {
            this.orientation = orientation;
        }

        @Override
        public void onCollectionChanged(ObservableCollection<ChartModel> collection, CollectionChanges<ChartModel> changes) {
            for (ChartModel axis : changes.removedItems) {
                axis.dismiss();
            }
            for (ChartModel axis : changes.addedItems) {
                axis.setOrientation(orientation);
                axis.setListener(services);
            }
            requestLayout();
            refresh();
        }
    }

    /** Attaches the series or annotations that join a collection and dismisses the ones that leave. */
    public final class PartObserver<T extends Presentable> implements CollectionObserver<T> {
        @Override
        public void onCollectionChanged(ObservableCollection<T> collection, CollectionChanges<T> changes) {
            for (T part : changes.removedItems) {
                part.dismiss();
            }
            for (T part : changes.addedItems) {
                part.setListener(services);
            }
            refresh();
        }
    }

    /**
     * A layer over the series area the annotations put their views on (BaseLayoutGroup takes an
     * annotation's view through onViewDetached when it attaches and drops it through
     * onViewAttached, as BaseAnnotation names the calls).
     */
    public static class AnnotationLayer extends BaseLayoutGroup implements PlotArea {
        public final Rect layoutRect = new Rect();

        public AnnotationLayer(Context context) {
            super(context);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            layoutRect.set(left, top, right, bottom);
            layout(left, top, right, bottom);
        }

        @Override
        public int getLayoutWidth() {
            return layoutRect.width();
        }

        @Override
        public int getLayoutHeight() {
            return layoutRect.height();
        }

        @Override
        public Rect getLayoutRect() {
            return layoutRect;
        }
    }
    /**
     * The layer above the chart on which chart modifiers draw.
     */
    public static class ModifierLayer extends View implements ModifierSurface {
        public final Rect layoutRect = new Rect();

        public ModifierLayer(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onViewAttached(View view) {
        }

        @Override
        public void onViewDetached(View view) {
        }

        @Override
        public void clear() {
            invalidate();
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            layoutRect.set(left, top, right, bottom);
            layout(left, top, right, bottom);
        }

        @Override
        public int getLayoutWidth() {
            return layoutRect.width();
        }

        @Override
        public int getLayoutHeight() {
            return layoutRect.height();
        }

        @Override
        public Rect getLayoutRect() {
            return layoutRect;
        }
    }
}
