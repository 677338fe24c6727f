/*
 * Base class for chart annotations: an Android view that stores two corner points, (x1, y1) and
 * (x2, y2), as data values, turns them into pixel positions on a chosen surface of a parent chart,
 * and redraws itself and its selection adorner when they change. Almost every observable field's
 * callback ends in requestUpdate. When updates are not suspended, the view is attached and
 * showing, and both axis mappers resolve, requestUpdate runs updateSurface: computeBounds fills
 * the shared coordinates object, and the controller's containsPoint decides between drawing and
 * posting surfaceUpdater. setListener must run before most other work, since it sets
 * parentSurface, builds the controller through createController and registers the view; dismiss
 * undoes those steps. Touches go through press, contains and release using a DragHandle chosen by
 * the nested AnnotationRenderer, whose moveAnnotation turns pixel moves back into corner values.
 */
package annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import chart.axis.ChartBase;
import chart.axis.ChartModel;
import chart.axis.LabelPlacement;
import axis.AxisDirection;
import base.ConnectionState;
import collection.AnnotationCollection;
import collection.AxisCollection;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import app.ble.command.CommonUtilsKt;
import app.charts.CoordinateSystem;
import app.charts.CoordinateSystemProvider;
import drag.BodyDragHandle;
import layout.BaseLayoutGroup;
import licensing.LicenseBase;
import holders.ValueHolder;
import coords.AxisMapper;
import observable.BooleanValue;
import observable.CallbackBooleanValue;
import observable.CallbackIntValue;
import observable.CallbackObjectValue;
import observable.ChangeNotifier;
import observable.HasView;
import observable.IntValue;
import observable.NotifyingObjectValue;
import observable.ObservableValue;
import observable.Presentable;
import observable.Refreshable;
import observable.UpdateSuspender;
import observable.ViewLifecycle;
import services.ServiceProvider;
import services.ServiceRegistry;
import services.SurfaceContext;
import app.chart.surface2.ChartLayoutSurface;
import chartlayout.LayoutTarget;
import theme.Theme;
import theme.ThemeHost;
import theme.ThemeManager;
import app.watermark.MainThread;
import app.tasks.TaskUtils;
import learn.video.VideoUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAnnotation extends FrameLayout implements AnnotationHost, Presentable, ServiceProvider, Refreshable, ThemeHost, AnnotationContainer {
    /**
     * Service registry for this annotation. The constructor registers the view itself under
     * AnnotationHost and AnnotationContainer, and the registry's isShowing state gates most
     * callbacks and axis lookups below.
     */
    public final ServiceRegistry services = new ServiceRegistry();
    /**
     * Exposed through getUpdateSuspenderCount as part of the suspender contract this host
     * implements.
     */
    public final AtomicInteger suspenderCount = new AtomicInteger();
    /**
     * Shared pixel-space scratch object. updateSurface clears and refills it, moveBy and the
     * hidden callback refill it, and onDrawAdorner and hitTest read it, so it holds whatever the
     * last computeBounds call produced.
     */
    public final AnnotationCoordinates coordinates = new AnnotationCoordinates();
    /**
     * Set only by setListener and cleared by dismiss; while it is null, getAdornerLayer and
     * getSurfaceFor both return null.
     */
    public ChartLayoutSurface parentSurface;
    /**
     * Built by setPlotStyle through createController and null before setListener and after
     * dismiss; press, updateSurface and the hidden callback use it without a null check, so they
     * need setListener to have run first.
     */
    public AnnotationController renderer;
    public AnnotationSurfaceListener selectionListener;
    public PointDragListener annotationDragListener;
    public ItemSelectionListener hiddenChangeListener;
    /**
     * Tracks window attachment. requestUpdate does nothing while this is false, and
     * onAttachedToWindow calls requestUpdate again once it becomes true.
     */
    public boolean isAttached;
    public final BooleanValue editable = new BooleanValue(false);
    /**
     * Selecting passes the view to the adorner layer's onDetach and the listener's notifyRemoved;
     * deselecting passes it to onAttach and notifyAdded. setListener and dismiss make the same
     * onDetach and onAttach calls for an already selected annotation, so the adorner layer
     * receives matching pairs.
     */
    public final BooleanValue selected = new CallbackBooleanValue(new CallbackBooleanValue.BooleanCallback() {
        @Override
        public void invoke(boolean oldValue, boolean newValue) {
            BaseAnnotation self = BaseAnnotation.this;
            if(newValue) {
                final AnnotationInteractionListener annotationSurface = self.getAdornerLayer();
                if(annotationSurface != null) {
                    annotationSurface.onDetach(self);
                }
                final AnnotationSurfaceListener listener = self.selectionListener;
                if (listener != null) {
                    listener.notifyRemoved(self);
                }
            } else {
                final AnnotationInteractionListener annotationDecoratorLayer = self.getAdornerLayer();
                if(annotationDecoratorLayer != null) {
                    annotationDecoratorLayer.onAttach(self);
                }
                final AnnotationSurfaceListener listener = self.selectionListener;
                if (listener != null) {
                    listener.notifyAdded(self);
                }
            }
        }
    }, false);

    /**
     * Reacts only while services are showing, so a change made while not showing notifies nobody.
     * Hiding posts surfaceUpdater. Unhiding recomputes pixel bounds when both mappers and a
     * surface exist, posts adornerUpdater, redraws through the controller, invalidates the adorner
     * layer and requests a full update. The hidden-change listener is called in both directions.
     */
    public final BooleanValue hidden = new CallbackBooleanValue(new CallbackBooleanValue.BooleanCallback() {
        @Override
        public void invoke(boolean oldValue, boolean newValue) {
            final BaseAnnotation self = BaseAnnotation.this;
            if(self.services.isShowing()) {
                if(newValue) {
                    self.scheduleSurfaceUpdate();
                } else {
                    final ChartBase xAxis = self.getXAxis();
                    final AxisMapper xMapper = xAxis != null ? xAxis.getFormatter() : null;
                    final ChartBase yAxis = self.getYAxis();
                    final AxisMapper yMapper = yAxis != null ? yAxis.getFormatter() : null;
                    final PlotArea surface = self.getSurface();
                    if(xMapper != null && yMapper != null && surface != null) {
                        self.computeBounds(coordinates, surface, xMapper, yMapper);
                    }
                    self.scheduleAdornerUpdate();
                    self.renderer.draw(self.coordinates, self.layoutParams);
                    final AnnotationInteractionListener decoratorLayer = self.getAdornerLayer();
                    if(decoratorLayer != null) {
                        decoratorLayer.postInvalidate();
                    }
                    self.requestUpdate();
                }
                final ItemSelectionListener listener = self.hiddenChangeListener;
                if (listener != null) {
                    listener.onSelected(self);
                }
            }
        }
    }, false);
    /**
     * When showing on the XAxis layer, the annotation moves itself from the old axis's
     * layout-group listener list to the new one; addIfAbsent keeps it from appearing twice. The
     * new axis is cached in every case, including null when the id matches nothing or the view is
     * not showing, and getXAxis then falls back to a fresh lookup. The default id is
     * "DefaultAxisId".
     */
    public final ObservableValue<String> xAxisId = new CallbackObjectValue<>(new CallbackObjectValue.Callback() {
        @Override
        public void invoke(Object oldValue, Object newValue) {
            final BaseAnnotation self = BaseAnnotation.this;
            final ChartModel newXAxis = self.findXAxis((String) newValue);
            final AnnotationLayer surface = self.getAnnotationSurface();
            if(self.services.isShowing() && surface == AnnotationLayer.XAxis) {
                final ChartModel oldXAxis = self.findXAxis((String) oldValue);
                final BaseLayoutGroup oldHolder = (BaseLayoutGroup) (oldXAxis != null ? oldXAxis.getLayoutStrategy() : null);
                if (oldHolder != null) {
                    oldHolder.listeners.remove(self);
                }
                final BaseLayoutGroup newHolder = (BaseLayoutGroup) (newXAxis != null ? newXAxis.getLayoutStrategy() : null);
                if (newHolder != null) {
                    VideoUtils.addIfAbsent(newHolder.listeners, self);
                }
            }
            self.xAxis = newXAxis;
            self.onXAxisChanged();
            self.requestUpdate();
        }
    }, "DefaultAxisId");
    /**
     * Same steps as xAxisId, for the vertical axis and the YAxis layer.
     */
    public final ObservableValue<String> yAxisId = new CallbackObjectValue<>(new CallbackObjectValue.Callback() {
        @Override
        public void invoke(Object oldValue, Object newValue) {
            final BaseAnnotation self = BaseAnnotation.this;
            final ChartModel newYAxis = self.findYAxis((String) newValue);
            final AnnotationLayer surface = self.getAnnotationSurface();
            if(self.services.isShowing() && surface == AnnotationLayer.YAxis) {
                final ChartModel oldYAxis = self.findYAxis((String) oldValue);
                final BaseLayoutGroup oldHolder = (BaseLayoutGroup) (oldYAxis != null ? oldYAxis.getLayoutStrategy() : null);
                if (oldHolder != null) {
                    oldHolder.listeners.remove(self);
                }
                final BaseLayoutGroup newHolder = (BaseLayoutGroup) (newYAxis != null ? newYAxis.getLayoutStrategy() : null);
                if (newHolder != null) {
                    VideoUtils.addIfAbsent(newHolder.listeners, self);
                }
            }
            self.yAxis = newYAxis;
            self.onYAxisChanged();
            self.requestUpdate();
        }
    }, "DefaultAxisId");
    /**
     * Cached axis objects; while one is null, getXAxis or getYAxis resolves it by id on each call
     * without storing the result.
     */
    public ChartModel xAxis;
    public ChartModel yAxis;
    /**
     * Handle chosen by press, moved by contains during a drag, and always cleared by release.
     */
    public DragHandle activeHandle;
    /**
     * Corner values start as null, which coordinateToPixel maps to NaN pixels; any change requests
     * an update.
     */
    public final ObservableValue<Comparable> x1 = new NotifyingObjectValue<>(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            BaseAnnotation.this.requestUpdate();
        }
    }, null);
    public final ObservableValue<Comparable> y1 = new NotifyingObjectValue<>(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            BaseAnnotation.this.requestUpdate();
        }
    }, null);
    public final ObservableValue<Comparable> x2 = new NotifyingObjectValue<>(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            BaseAnnotation.this.requestUpdate();
        }
    }, null);
    public final ObservableValue<Comparable> y2 = new NotifyingObjectValue<>(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            BaseAnnotation.this.requestUpdate();
        }
    }, null);
    /**
     * While showing, a layer change calls onViewAttached on the old layer's surface and
     * onViewDetached on the new one, matching the calls dismiss and setListener make, then
     * requests an update. Each surface is resolved with the current axes, and getSurfaceFor throws
     * for a layer outside its four handled cases.
     */
    public final ObservableValue<AnnotationLayer> annotationSurface = new CallbackObjectValue<AnnotationLayer>(new CallbackObjectValue.Callback() {
        @Override
        public void invoke(Object oldValue, Object newValue) {
            final BaseAnnotation self = BaseAnnotation.this;
            if(self.services.isShowing()) {
                final ViewLifecycle oldSurface = self.getSurfaceFor((AnnotationLayer) oldValue);
                if(oldSurface != null) {
                    oldSurface.onViewAttached(self);
                }
                final ViewLifecycle newSurface = self.getSurfaceFor((AnnotationLayer) newValue);
                if(newSurface != null) {
                    newSurface.onViewDetached(self);
                }
                self.requestUpdate();
            }
        }
    }, AnnotationLayer.AboveChart);
    /**
     * Chooses, per direction, whether corner values are data values or fractions of the surface
     * size; coordinateToPixel and pixelToCoordinate apply the same three-way test.
     */
    public final ObservableValue<CoordinateMode> coordinateMode = new NotifyingObjectValue<>(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            BaseAnnotation.this.requestUpdate();
        }
    }, CoordinateMode.Absolute);
    /**
     * Both default to XyDirection and, unlike most fields here, trigger no update when they
     * change.
     */
    public final ObservableValue<AxisDirection> dragDirections = new ObservableValue<>(AxisDirection.XyDirection);
    public final ObservableValue<AxisDirection> resizeDirections = new ObservableValue<>(AxisDirection.XyDirection);
    /**
     * A change only invalidates the adorner layer, and only while the annotation is selected.
     */
    public final ObservableValue<MarkerShape> resizingGrip = new NotifyingObjectValue<>(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            final BaseAnnotation self = BaseAnnotation.this;
            if(self.selected.value) {
                final AnnotationInteractionListener decoratorLayer = self.getAdornerLayer();
                if (decoratorLayer != null) {
                    decoratorLayer.postInvalidate();
                }
            }
        }
    });
    /**
     * Default outline painter that drawAnnotation applies to the path built around the view
     * bounds.
     */
    public final ObservableValue<PathRenderer> annotationSelectionDrawable = new ObservableValue<>(new StrokePainter(Color.RED,0.4f, 20.0f));
    public final IntValue zIndex = new CallbackIntValue(new CallbackIntValue.ViewOwnerImpl(this), 0);
    /**
     * Written by LicenseChecker in the constructor and again in setListener. While it is false,
     * getSurfaceFor returns null, so updateSurface returns before computing anything.
     */
    public boolean isLicenseValid;
    /**
     * Reusable runnables handed to MainThread.runOnMainThread by scheduleSurfaceUpdate,
     * scheduleAdornerUpdate and refresh, so those may be called from any thread.
     */
    public final Runnable surfaceUpdater = new MainThread.HideViewRunnable(this);
    public final Runnable adornerUpdater = new MainThread.ShowViewRunnable(this);
    public final Runnable invalidator = new MainThread.InvalidateRunnable(this);
    /**
     * One WRAP_CONTENT params object, applied to the view in the constructor and passed to the
     * controller's draw on each redraw.
     */
    public final BaseLayoutGroup.LayoutParams layoutParams = new BaseLayoutGroup.LayoutParams(BaseLayoutGroup.LayoutParams.WRAP_CONTENT, BaseLayoutGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Inverse of coordinateToPixel. When axis.isHighlighted() is true the pixel is treated as
     * horizontal, otherwise as vertical.
     */
    public Comparable pixelToCoordinate(final float pixel, final ChartModel axis) {
        final AxisDirection xDirection = AxisDirection.XDirection;
        final AxisDirection yDirection = AxisDirection.YDirection;
        final AxisDirection currentDirection;
        if (axis.isHighlighted()) {
            currentDirection = xDirection;
        } else {
            currentDirection = yDirection;
        }
        final CoordinateMode coordinateMode = getCoordinateMode();
        Comparable result;
        // Relative modes divide by the surface size. For example, pixel 150 on a 600 px wide
        // surface gives 0.25. A size of 0 yields Infinity, or NaN for pixel 0, because the
        // division is done in float.
        if (coordinateMode == CoordinateMode.Relative
                || (coordinateMode == CoordinateMode.RelativeX && currentDirection == xDirection)
                || (coordinateMode == CoordinateMode.RelativeY && currentDirection == yDirection)) {
            final LayoutTarget surface = getSurface();
            final int layoutSize = axis.isHighlighted() ? surface.getLayoutWidth() : surface.getLayoutHeight();
            result = (double) (pixel / layoutSize);
        } else {
            // Absolute mode, and the direction a single-axis relative mode does not cover, go
            // through the axis's own conversion.
            result = axis.toValue(pixel);
        }
        return result;
    }

    /**
     * Direction comes from mapper.isHorizontal, not from the axis. A null mapper gives 0 and a
     * null coordinate gives NaN, so unset corners produce NaN points.
     */
    public final float coordinateToPixel(final Comparable coordinate, final PlotArea surface, final AxisMapper mapper) {
        final AxisDirection xDirection = AxisDirection.XDirection;
        final AxisDirection yDirection = AxisDirection.YDirection;
        if (mapper == null) {
            return 0.0f;
        }
        final boolean horizontal = mapper.isHorizontal();
        final int layoutSize;
        final AxisDirection currentDirection;
        if (horizontal) {
            layoutSize = surface.getLayoutWidth();
            currentDirection = xDirection;
        } else {
            layoutSize = surface.getLayoutHeight();
            currentDirection = yDirection;
        }
        float result;
        if (coordinate == null) {
            result = Float.NaN;
        } else {
            final CoordinateMode coordinateMode = this.getCoordinateMode();
            // Relative value times size. For example, 0.25 on a 600 px width gives 150. Other
            // cases use the mapper on the coordinate's double value.
            if (coordinateMode == CoordinateMode.Relative || (coordinateMode == CoordinateMode.RelativeX && currentDirection == xDirection) || (coordinateMode == CoordinateMode.RelativeY && currentDirection == yDirection)) {
                result = (float)(CommonUtilsKt.toDoubleValue(coordinate) * layoutSize);
            } else {
                result = mapper.toPixel(CommonUtilsKt.toDoubleValue(coordinate));
            }
        }
        return result;
    }

    /**
     * Registration, layout params and the first license check all happen here, before any surface
     * is known; setListener repeats the license check later.
     */
    public BaseAnnotation(final Context context) {
        super(context);
        this.services.serviceMap.put(AnnotationHost.class, this);
        this.services.serviceMap.put(AnnotationContainer.class, this);
        this.setLayoutParams(this.layoutParams);
        new LicenseChecker().checkLicense(this);
    }

    public final AnnotationInteractionListener getAdornerLayer() {
        final ChartLayoutSurface parentSurface = this.parentSurface;
        AnnotationInteractionListener adornerLayer;
        if (parentSurface != null) {
            adornerLayer = parentSurface.getAdornerLayer();
        } else {
            adornerLayer = null;
        }
        return adornerLayer;
    }

    /**
     * Re-resolves the cached x axis from the current id; a null result makes getXAxis look the
     * axis up on every call.
     */
    @Override
    public void onRefresh() {
        this.xAxis = this.findXAxis(this.getXAxisId());
    }

    @Override
    public void onClear() {
        this.yAxis = this.findYAxis(this.getYAxisId());
    }

    /**
     * Returns null while services are not showing, or when the parent has no x-axis collection.
     * Otherwise it asks the collection for the id, which may also yield null.
     */
    public final ChartModel findXAxis(final String axisId) {
        ChartModel xAxis = null;
        if (!this.services.isShowing()) {
            return xAxis;
        }
        final AxisCollection xAxes = this.parentSurface.getXAxes();
        if (xAxes != null) {
            xAxis = xAxes.getAxisById(axisId);
        }
        return xAxis;
    }

    public final ChartModel findYAxis(final String axisId) {
        ChartModel yAxis = null;
        if (!this.services.isShowing()) {
            return yAxis;
        }
        final AxisCollection yAxes = this.parentSurface.getYAxes();
        if (yAxes != null) {
            yAxis = yAxes.getAxisById(axisId);
        }
        return yAxis;
    }

    @Override
    public final boolean isShowing() {
        return this.services.isShowing();
    }

    /**
     * Posts invalidator rather than invalidating directly, so refresh may be called off the main
     * thread.
     */
    @Override
    public void refresh() {
        MainThread.runOnMainThread(this.invalidator);
    }

    /**
     * Hooks called after each axis-id change has cached the new axis and before requestUpdate;
     * empty here for subclasses to override.
     */
    public void onXAxisChanged() {
    }

    public void onYAxisChanged() {
    }

    public final PlotArea getSurface() {
        return this.getSurfaceFor(this.getAnnotationSurface());
    }

    public final ChartLayoutSurface getParentSurface() {
        return this.parentSurface;
    }

    public void scheduleSurfaceUpdate() {
        MainThread.runOnMainThread(this.surfaceUpdater);
    }

    /**
     * When the x mapper is not horizontal the pixels are swapped. For example, x giving 40 and y
     * giving 90 on a vertical x axis produce the point (90, 40), so the point is always in screen
     * x/y order.
     */
    public void computePoint(final PointF pointF, final Comparable x, final Comparable y, final PlotArea plotArea, final AxisMapper xAxisMapper, final AxisMapper yAxisMapper) {
        final float xPixel = this.coordinateToPixel(x, plotArea, xAxisMapper);
        final float yPixel = this.coordinateToPixel(y, plotArea, yAxisMapper);
        if (xAxisMapper != null && !xAxisMapper.isHorizontal()) {
            pointF.set(yPixel, xPixel);
        } else {
            pointF.set(xPixel, yPixel);
        }
    }

    /**
     * point1 comes from (x1, y1) and point2 from (x2, y2), and both mappers must be non-null
     * because their offsets are read at the end, even though coordinateToPixel itself tolerates a
     * null mapper.
     */
    public void computeBounds(final AnnotationCoordinates annotationCoordinates, final PlotArea surface, final AxisMapper xAxisMapper, final AxisMapper yAxisMapper) {
        final Rect surfaceBounds = annotationCoordinates.annotationsSurfaceBounds;
        final Rect layoutRect = surface.getLayoutRect();
        surfaceBounds.set(layoutRect);
        final Comparable x1 = this.x1.value;
        final Comparable y1 = this.y1.value;
        final Comparable x2 = this.x2.value;
        final Comparable y2 = this.y2.value;
        this.computePoint(annotationCoordinates.point1, x1, y1, surface, xAxisMapper, yAxisMapper);
        this.computePoint(annotationCoordinates.point2, x2, y2, surface, xAxisMapper, yAxisMapper);
        annotationCoordinates.offset.set(xAxisMapper.getOffset(), yAxisMapper.getOffset());
    }

    /**
     * Null when there is no parent or the license check failed. The axis layers return the axis's
     * layout strategy, or null without an axis. A null layer makes the enum switch throw
     * NullPointerException.
     */
    public final PlotArea getSurfaceFor(final AnnotationLayer annotationLayer) {
        final ChartLayoutSurface parentSurface = this.parentSurface;
        if (parentSurface == null || !this.isLicenseValid) {
            return null;
        }
        switch (annotationLayer) {
            default: {
                throw new IllegalArgumentException(String.format("Cannot get an annotation surface for %s", annotationLayer.name()));
            }
            case AboveChart: {
                return this.parentSurface.getAnnotationOverlaySurface();
            }
            case BelowChart: {
                return this.parentSurface.getAnnotationUnderlaySurface();
            }
            case YAxis : {
                final ChartModel yAxis = this.getYAxis();
                if (yAxis == null) return null;
                return yAxis.getLayoutStrategy();
            }
            case XAxis: {
                final ChartModel xAxis = this.getXAxis();
                if (xAxis == null) {
                    return null;
                }
                return xAxis.getLayoutStrategy();
            }
        }
    }

    public ChartModel getXAxis() {
        return (this.xAxis != null) ? this.xAxis : this.findXAxis(this.getXAxisId());
    }

    public ChartModel getYAxis() {
        return (this.yAxis != null) ? this.yAxis : this.findYAxis(this.getYAxisId());
    }

    /**
     * Half-open test in view-local pixels: on a 100 px wide view, x = 100 is already outside.
     */
    public boolean isPointInside(final float x, final float y) {
        return x >= 0.0f && x < this.getWidth() && y >= 0.0f && y < this.getHeight();
    }

    /**
     * Selects only when editable, attached to a parent, not yet selected and showing. The
     * collection's selection is cleared first, and true is returned only when the selection
     * actually changed, which lets onTouchEvent consume the event.
     */
    public final boolean selectOnTouch() {
        final boolean isEditable = this.getIsEditable();
        boolean consumed = false;
        if (isEditable) {
            final ChartLayoutSurface parentSurface = this.parentSurface;
            if (parentSurface != null) {
                final AnnotationCollection annotations = parentSurface.getAnnotations();
                Objects.requireNonNull(annotations);
                if (this.getIsEditable() && !this.isSelected() && this.isShowing()) {
                    annotations.clearSelection();
                    this.setSelected(true);
                    consumed = true;
                }
            }
        }
        return consumed;
    }

    @Override
    public boolean press(final float x, final float y, final AnnotationInteractionListener annotationInteractionListener) {
        final AnnotationController renderer = this.renderer;
        final DragHandle hitTest = renderer.hitTest(x, y, annotationInteractionListener);
        final boolean hit = hitTest != null;
        this.activeHandle = hitTest;
        if (hit) {
            hitTest.begin(x, y);
        }
        if (hit) {
            final PointDragListener annotationDragListener = this.annotationDragListener;
            if (annotationDragListener != null) {
                annotationDragListener.onStart(this);
            }
        }
        return hit;
    }

    @Override
    public final boolean contains(final float x, final float y) {
        final DragHandle activeHandle = this.activeHandle;
        if (activeHandle != null) {
            activeHandle.drag(x, y);
            final PointDragListener annotationDragListener = this.annotationDragListener;
            if (annotationDragListener != null) {
                annotationDragListener.onMove(this, x, y);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void release() {
        // The finally clears the handle even when end or the listener throws, so the next press
        // starts from a clean state.
        try {
            final DragHandle activeHandle = this.activeHandle;
            if (activeHandle != null) {
                activeHandle.end();
                final PointDragListener annotationDragListener = this.annotationDragListener;
                if (annotationDragListener != null) {
                    annotationDragListener.onEnd(this);
                }
            }
        }
        finally {
            this.activeHandle = null;
        }
    }

    /**
     * Ignored unless editable. Bounds are recomputed from the current values first, so
     * moveAnnotation works from fresh pixels. getXAxis and getYAxis must resolve here, as their
     * formatters are read without a null check.
     */
    public final void moveBy(final float x, final float y) {
        if (!this.getIsEditable()) {
            return;
        }
        final UpdateSuspender suspender = new UpdateSuspender(this);
        try {
            final AxisMapper formatter = this.getXAxis().getFormatter();
            final AxisMapper formatter2 = this.getYAxis().getFormatter();
            final PlotArea surface = this.getSurface();
            this.computeBounds(this.coordinates, surface, formatter, formatter2);
            ((AnnotationRenderer)this.renderer).moveAnnotation(this.coordinates, x, y, surface);
        } finally {
            suspender.dispose();
        }
    }

    @Override
    public void onDrawAdorner(final Canvas canvas) {
        final AnnotationRenderer renderer = (AnnotationRenderer) this.renderer;
        final AnnotationCoordinates coordinates = renderer.owner.coordinates;
        if (renderer.clipToBounds) {
            canvas.save();
            canvas.clipRect(coordinates.annotationsSurfaceBounds);
            renderer.drawAnnotation(canvas, coordinates);
            canvas.restore();
        } else {
            renderer.drawAnnotation(canvas, coordinates);
        }
    }

    @Override
    public void releaseSuspender(final UpdateSuspender suspender) {
        if (suspender.active) {
            this.requestUpdate();
        }
    }

    /**
     * Returns without work while suspended, detached, not showing, or when either axis or its
     * mapper is missing; setter calls made in those states are only drawn on a later call.
     */
    public final void requestUpdate() {
        if (this.getIsSuspended()) {
            return;
        }
        if (this.isAttached) {
            if (this.services.isShowing()) {
                final ChartModel xAxis = this.getXAxis();
                final ChartModel yAxis = this.getYAxis();
                final AxisMapper xAxisMapper = (xAxis != null) ? xAxis.getFormatter() : null;
                final AxisMapper yAxisMapper = (yAxis != null) ? yAxis.getFormatter() : null;
                if (xAxisMapper != null && yAxisMapper != null) {
                    this.updateSurface(xAxisMapper, yAxisMapper);
                }
            }
        }
    }

    /**
     * No surface means there is no parent, the license check failed, or an axis layer lacks its
     * axis. Coordinates are cleared before being recomputed. A visible result is drawn only when
     * not hidden; an annotation lying fully outside the surface posts surfaceUpdater instead.
     */
    public void updateSurface(final AxisMapper xAxisMapper, final AxisMapper yAxisMapper) {
        final PlotArea surface = this.getSurface();
        if (surface == null) {
            return;
        }
        final AnnotationCoordinates coordinates = this.coordinates;
        coordinates.clear();
        this.computeBounds(coordinates, surface, xAxisMapper, yAxisMapper);
        if (this.renderer.containsPoint(coordinates, surface)) {
            if (!this.hidden.value) {
                this.renderer.draw(this.coordinates, this.layoutParams);
                final AnnotationInteractionListener adornerLayer = this.getAdornerLayer();
                if (adornerLayer != null) {
                    adornerLayer.postInvalidate();
                }
                this.scheduleAdornerUpdate();
            }
        } else {
            this.scheduleSurfaceUpdate();
        }
    }

    public void scheduleAdornerUpdate() {
        MainThread.runOnMainThread(this.adornerUpdater);
    }

    public final boolean getIsSuspended() {
        return UpdateSuspender.hasSuspenders(this);
    }

    @Override
    public final UpdateSuspender getSuspender() {
        return new UpdateSuspender(this);
    }

    /**
     * The new value is written first; enabled is cleared in a finally, so it is cleared even when
     * a change callback throws. setIsHidden and setSelected follow the same pattern.
     */
    public final void setIsEditable(final boolean value) {
        try {
            this.editable.setValue(value);
        }
        finally {
            this.editable.enabled = false;
        }
    }

    public final boolean getIsEditable() {
        return this.editable.value;
    }

    public final void setIsHidden(final boolean value) {
        try {
            this.hidden.setValue(value);
        }
        finally {
            this.hidden.enabled = false;
        }
    }

    @Override
    public final void setSelected(final boolean value) {
        try {
            this.selected.setValue(value);
        }
        finally {
            this.selected.enabled = false;
        }
    }

    @Override
    public final boolean isSelected() {
        return this.selected.value;
    }

    /**
     * Uses setValueIfEnabled, so the theme writes the grip only while the value's enabled flag
     * allows it.
     */
    @Override
    public void applyTheme(Theme theme) {
        this.resizingGrip.setValueIfEnabled(theme.getResizingGrip());
    }

    public final void setAnnotationSelectionDrawable( PathRenderer renderer) {
        this.annotationSelectionDrawable.setValueNotifying(renderer);
    }

    public final  PathRenderer getAnnotationSelectionDrawable() {
        return this.annotationSelectionDrawable.value;
    }

    public final void setX1(final Comparable valueNotifying) {
        this.x1.setValueNotifying(valueNotifying);
    }

    public final Comparable getX1() {
        return this.x1.value;
    }

    public final void setY1(final Comparable valueNotifying) {
        this.y1.setValueNotifying(valueNotifying);
    }

    public final Comparable getY1() {
        return this.y1.value;
    }

    public final void setX2(final Comparable valueNotifying) {
        this.x2.setValueNotifying(valueNotifying);
    }

    public final Comparable getX2() {
        return this.x2.value;
    }

    public final void setY2(final Comparable valueNotifying) {
        this.y2.setValueNotifying(valueNotifying);
    }

    public final Comparable getY2() {
        return this.y2.value;
    }

    public final void setCoordinateMode(final CoordinateMode valueNotifying) {
        this.coordinateMode.setValueNotifying(valueNotifying);
    }

    public final CoordinateMode getCoordinateMode() {
        return this.coordinateMode.value;
    }

    public final void setXAxisId(final String valueNotifying) {
        this.xAxisId.setValueNotifying(valueNotifying);
    }

    @Override
    public final String getXAxisId() {
        return this.xAxisId.value;
    }

    public final void setYAxisId(final String valueNotifying) {
        this.yAxisId.setValueNotifying(valueNotifying);
    }

    @Override
    public final String getYAxisId() {
        return this.yAxisId.value;
    }

    public final void setDragDirections(final AxisDirection valueNotifying) {
        this.dragDirections.setValueNotifying(valueNotifying);
    }

    public final AxisDirection getDragDirections() {
        return this.dragDirections.value;
    }

    public final void setResizeDirections(final AxisDirection valueNotifying) {
        this.resizeDirections.setValueNotifying(valueNotifying);
    }

    public final AxisDirection getResizeDirections() {
        return this.resizeDirections.value;
    }

    public final void setResizingGrip(final MarkerShape valueNotifying) {
        this.resizingGrip.setValueNotifying(valueNotifying);
    }

    public final MarkerShape getResizingGrip() {
        return this.resizingGrip.value;
    }

    public final void setAnnotationSurface(final AnnotationLayer valueNotifying) {
        this.annotationSurface.setValueNotifying(valueNotifying);
    }

    @Override
    public final AnnotationLayer getAnnotationSurface() {
        return this.annotationSurface.value;
    }

    public final void setZIndex(final int valueNotifying) {
        this.zIndex.setValueNotifying(valueNotifying);
    }

    public final int getZIndex() {
        return this.zIndex.value;
    }

    // index selects the corner pair: 0 = (x1, y1), 1 = (x1, y2), 2 = (x2, y1), 3 = (x2, y2)
    public void setCoordinates(final Comparable x, final Comparable y, final int index) {
        // Each case calls two setters, and each setter requests its own update.
        switch (index) {
            case 0: {
                setX1(x);
                setY1(y);
                break;
            }
            case 1: {
                setX1(x);
                setY2(y);
                break;
            }
            case 2: {
                setX2(x);
                setY1(y);
                break;
            }
            case 3: {
                setX2(x);
                setY2(y);
                break;
            }
            // Any other index leaves every corner unchanged.
            default: { return; }
        }
    }

    /**
     * Mirrors computePoint's swap. When xAxis.isHighlighted() is true, screen x feeds the x axis;
     * otherwise screen y does. For example, on a vertical x axis, pixel (90, 40) writes 40 to the
     * x value and 90 to the y value.
     */
    public void setCoordinatesFromPixels(final float x, final float y, final int index, final ChartModel xAxis, final ChartModel yAxis) {
        final Comparable first;
        final Comparable second;
        if (xAxis.isHighlighted()) {
            first = this.pixelToCoordinate(x, xAxis);
            second = this.pixelToCoordinate(y, yAxis);
        } else {
            first = this.pixelToCoordinate(y, xAxis);
            second = this.pixelToCoordinate(x, yAxis);
        }
        this.setCoordinates(first, second, index);
    }

    @Override
    public void setAxes(final ChartModel xAxis, final ChartModel yAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.updateSurface(xAxis.getFormatter(), yAxis.getFormatter());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before requestUpdate, so updates skipped while detached are applied now.
        this.isAttached = true;
        this.requestUpdate();
    }

    @Override
    public void onDetachedFromWindow() {
        this.isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void setListener(final SurfaceContext surfaceContext) {
        new LicenseChecker().checkLicense(this);
        this.services.setListener(surfaceContext);
        this.parentSurface = surfaceContext.getService(ChartLayoutSurface.class);
        this.setPlotStyle(this.services.getService(CoordinateSystemProvider.class));
        final Theme theme = ThemeManager.find(this.parentSurface.getTheme());
        if (theme != null) {
            this.applyTheme(theme);
        }
        final ViewLifecycle surface = this.getSurface();
        if (surface != null) {
            this.scheduleSurfaceUpdate();
            surface.onViewDetached(this);
        }
        if (this.selected.value) {
            final AnnotationInteractionListener adornerLayer = this.getAdornerLayer();
            if (adornerLayer != null) {
                adornerLayer.onDetach(this);
            }
        }
    }

    @Override
    public void dismiss() {
        if (this.selected.value) {
            final AnnotationInteractionListener adornerLayer = this.getAdornerLayer();
            if (adornerLayer != null) {
                adornerLayer.onAttach(this);
            }
        }
        final ViewLifecycle surface = this.getSurface();
        if (surface != null) {
            surface.onViewAttached(this);
        }
        this.setPlotStyle(null);
        this.parentSurface = null;
        this.services.dismiss();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // A touch that selects the annotation is consumed here; any other touch goes to the normal
        // view handling.
        return this.selectOnTouch() || super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchGenericPointerEvent(final MotionEvent motionEvent) {
        // Pointer and touch events outside the view's own bounds are rejected before children or
        // the base class see them.
        return this.isPointInside(motionEvent.getX(), motionEvent.getY()) && super.dispatchGenericPointerEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        return this.isPointInside(motionEvent.getX(), motionEvent.getY()) && super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Body hit test used by AnnotationRenderer.hitTest when no handle matched.
     */
    public boolean hitTestBody(final float x, final float y, final HasView hasView) {
        return TaskUtils.isTouchInView(this, x, y, hasView);
    }

    @Override
    public final SurfaceContext getServices() {
        return this.services;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return this.suspenderCount;
    }

    public void setOnAnnotationSelectionChangeListener(final AnnotationSurfaceListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnAnnotationDragListener(final PointDragListener annotationDragListener) {
        this.annotationDragListener = annotationDragListener;
    }

    @Override
    public void setPlotStyle(final CoordinateSystemProvider coordinateSystemProvider) {
        AnnotationController renderer;
        if (coordinateSystemProvider != null) {
            renderer = this.createController(coordinateSystemProvider.getCoordinateSystem());
        } else {
            renderer = null;
        }
        this.renderer = renderer;
    }

    public abstract AnnotationController createController(final CoordinateSystem coordinateSystem);

    @Override
    public void setDataListener(final ValueHolder<ChartModel> valueListener) {
        this.xAxis = this.findXAxis(this.getXAxisId());
    }

    @Override
    public void setCallback(final ValueHolder<ChartModel> valueListener) {
        this.yAxis = this.findYAxis(this.getYAxisId());
    }

    @Override
    public void setAxisRange(final ChartModel chartModel, final LabelPlacement labelPlacement, final LabelPlacement labelPlacement2) {
    }

    public void setOnAnnotationIsHiddenChangeListener(final ItemSelectionListener hiddenChangeListener) {
        this.hiddenChangeListener = hiddenChangeListener;
    }

    public static final class LicenseChecker extends LicenseBase
    {
        /**
         * Requires o to be a BaseAnnotation. Validity needs both the native credential check and
         * the feature-flag check to succeed.
         */
        public void checkLicense(final Object o) {
            ((BaseAnnotation)o).isLicenseValid = (IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && LicenseBase.verify(LicenseBase.FEATURE_FLAG));
        }
    }

    /**
     * Base controller bound to one annotation through owner. It decides visibility, turns pixel
     * drags into corner values, draws the selection outline and the subclass content, and picks
     * drag handles.
     */
    public abstract static class AnnotationRenderer<T extends BaseAnnotation> extends ConnectionState<T>
    {
        public final boolean clipToBounds;
        /**
         * Reused for every draw; drawAnnotation rewinds it after each use, so it never accumulates
         * rectangles.
         */
        public final Path clipPath;

        public AnnotationRenderer(final T t, final boolean clipToBounds) {
            super(t);
            this.clipPath = new Path();
            this.clipToBounds = clipToBounds;
        }

        @Override
        public boolean containsPoint(final AnnotationCoordinates annotationCoordinates, final PlotArea plotArea) {
            final PointF point1 = annotationCoordinates.point1;
            final float x1 = point1.x;
            final float y1 = point1.y;
            final PointF point2 = annotationCoordinates.point2;
            final float x2 = point2.x;
            final float y2 = point2.y;
            final int layoutWidth = plotArea.getLayoutWidth();
            final int layoutHeight = plotArea.getLayoutHeight();
            final boolean left = x1 < 0.0f && x2 < 0.0f;
            final boolean right = x1 > layoutWidth && x2 > layoutWidth;
            final boolean above = y1 < 0.0f && y2 < 0.0f;
            final boolean below = y1 > layoutHeight && y2 > layoutHeight;
            return !left && !right && !above && !below;
        }

        public void moveAnnotation(final AnnotationCoordinates annotationCoordinates, float dx, float dy, final PlotArea plotArea) {
            final PointF point1 = annotationCoordinates.point1;
            final float x1 = point1.x;
            final PointF point2 = annotationCoordinates.point2;
            final float x2 = point2.x;
            final float y1 = point1.y;
            final float y2 = point2.y;
            float newX1 = x1 + dx;
            float newX2 = x2 + dx;
            float newY1 = y1 + dy;
            float newY2 = y2 + dy;
            final int layoutHeight = plotArea.getLayoutHeight();
            final int layoutWidth = plotArea.getLayoutWidth();
            // when the move would leave the surface, shrink the offset so the annotation stays reachable
            if (!this.isWithin(newX1, layoutWidth) || !this.isWithin(newY1, layoutHeight) || !this.isWithin(newX2, layoutWidth) || !this.isWithin(newY2, layoutHeight)) {
                if (Float.isNaN(newX1)) {
                    newX1 = 0.0f;
                }
                if (Float.isNaN(newX2)) {
                    newX2 = newX1;
                }
                if (Float.isNaN(newY1)) {
                    newY1 = 0.0f;
                }
                if (Float.isNaN(newY2)) {
                    newY2 = newY1;
                }
                float maxX;
                float minX;
                int xLimit;
                // Example, on a 500 px wide layer with x1 = 100, x2 = 200 and a move of -250: the
                // new xs are -150 and -50, so the larger one (-50) is below 0 and dx becomes -250 +
                // 50 = -200. That gives -100 and 0, so the right edge sits on the first column. If
                // the smaller x is past the width, it is pulled back to width - 1 instead. A NaN x
                // or y is replaced before the comparison, so it cannot block the adjustment.
                if (newX1 > newX2) {
                    maxX = newX1;
                    minX = newX2;
                    xLimit = layoutWidth;
                } else {
                    maxX = newX2;
                    minX = newX1;
                    xLimit = layoutWidth;
                }
                if (maxX < 0.0f) {
                    dx -= maxX;
                }
                if (minX > xLimit) {
                    --xLimit;
                    dx -= minX - xLimit;
                }
                float maxY;
                float minY;
                int yLimit;
                if (newY1 > newY2) {
                    maxY = newY1;
                    minY = newY2;
                    yLimit = layoutHeight;
                } else {
                    maxY = newY2;
                    minY = newY1;
                    yLimit = layoutHeight;
                }
                // Same rule vertically. For example, on a 400 px tall layer with y1 = 350, y2 =
                // 380 and dy = 100, the new ys are 450 and 480. The smaller, 450, exceeds 400, so
                // yLimit becomes 399 and dy becomes 100 - 51 = 49, giving 399 and 429, with the
                // top edge on the last row.
                if (maxY < 0.0f) {
                    dy -= maxY;
                }
                if (minY > yLimit) {
                    --yLimit;
                    dy -= minY - yLimit;
                }
            }
            // Final positions use the original pixels plus the adjusted deltas; the NaN
            // substitutions above only steer the adjustment, so an original NaN coordinate stays
            // NaN.
            final float movedX1 = x1 + dx;
            final float movedX2 = x2 + dx;
            final float movedY1 = y1 + dy;
            final float movedY2 = y2 + dy;
            final ChartModel xAxis = this.owner.getXAxis();
            final ChartModel yAxis = this.owner.getYAxis();
            // Corner 0 writes (x1, y1) and corner 3 writes (x2, y2), each converted back to values
            // through pixelToCoordinate; every setter requests an update, which moveBy's suspender
            // surrounds.
            this.owner.setCoordinatesFromPixels(movedX1, movedY1, 0, xAxis, yAxis);
            this.owner.setCoordinatesFromPixels(movedX2, movedY2, 3, xAxis, yAxis);
        }

        /**
         * Half-open range [0, size): on a 500 px layer, 499 is inside and 500 is not.
         */
        public final boolean isWithin(final float value, final int size) {
            final BaseAnnotation baseAnnotation = this.owner;
            Objects.requireNonNull(baseAnnotation);
            return value >= 0.0f && value < size;
        }

        public void drawAnnotation(final Canvas canvas, final AnnotationCoordinates annotationCoordinates) {
            // The outline is drawn and the path rewound in the finally, so they run even if
            // building the path throws; the subclass content is drawn afterwards, on top of the
            // outline.
            try {
                this.buildClipPath(this.clipPath, annotationCoordinates);
            } finally {
                this.owner.getAnnotationSelectionDrawable().draw(canvas, this.clipPath);
                this.clipPath.rewind();
            }
            this.drawContent(canvas, annotationCoordinates);
        }

        public abstract void drawContent(final Canvas canvas, final AnnotationCoordinates annotationCoordinates);

        @Override
        public DragHandle hitTest(final float x, final float y, final AnnotationInteractionListener annotationInteractionListener) {
            // Handle tests get surface-local pixels. For example, with bounds left 40 and top 10,
            // a touch at (140, 60) is tested as (100, 50). Handles win over the body, and -1 means
            // no handle. The body test receives the raw point.
            final AnnotationCoordinates coordinates = this.owner.coordinates;
            final Rect surfaceBounds = coordinates.annotationsSurfaceBounds;
            final int hitTestHandle = this.hitTestHandle(-surfaceBounds.left + x, -surfaceBounds.top + y, coordinates);
            if (hitTestHandle != -1) {
                return new PointDragHandler(this.owner, hitTestHandle);
            }
            if (this.owner.hitTestBody(x, y, annotationInteractionListener)) {
                return new BodyDragHandle(this.owner);
            }
            return null;
        }

        public abstract int hitTestHandle(final float x, final float y, final AnnotationCoordinates annotationCoordinates);

        /**
         * The rectangle is the annotation's bounds relative to the adorner layer's view. For
         * example, with the annotation at window (120, 300) and the adorner at (100, 250), the
         * rectangle starts at (20, 50) and spans the view's width and height. An adorner layer
         * must exist here.
         */
        public void buildClipPath(final Path path, final AnnotationCoordinates annotationCoordinates) {
            final RectF bounds = new RectF();
            final BaseAnnotation baseAnnotation = this.owner;
            final View view = baseAnnotation.getAdornerLayer().getView();
            final int[] annotationLocation = new int[2];
            baseAnnotation.getLocationInWindow(annotationLocation);
            final int[] adornerLocation = new int[2];
            view.getLocationInWindow(adornerLocation);
            final int left = annotationLocation[0] - adornerLocation[0];
            final int top = annotationLocation[1] - adornerLocation[1];
            bounds.set((float)left, (float)top, (float)(left + baseAnnotation.getWidth()), (float)(top + baseAnnotation.getHeight()));
            path.addRect(bounds, Path.Direction.CW);
        }
    }
}
