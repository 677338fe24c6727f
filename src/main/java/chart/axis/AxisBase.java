/*
 * Holds one chart axis's state as observable properties and drives its measure, layout and draw
 * cycle. Changes flow through markDirty, which sets isDirty and isLayoutDirty and asks the parent
 * surface to refresh. invalidate rebuilds the layout when isLayoutDirty is set. apply draws the
 * axis when isDirty is set, and rebuilds drop-line values when the render size changes. setBounds
 * and the property setters call prepareLayout, which measures AxisFlags under the gesture write
 * lock and rebuilds the linear mapper from the visible range. The constructor creates the layer
 * objects, setListener attaches them to a surface and dismiss detaches them.
 */
package chart.axis;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import theme.Theme;
import theme.ThemeManager;
import annotations.AnnotationHost;
import app.chart.modifier.LayerModifierGroup;
import app.chart.modifier.RenderErrorReporter;
import app.chart.surface2.ChartLayoutSurface;
import app.range.Range;
import app.tasks.TaskUtils;
import dispatch.ChartEvent;
import chartlayout.ChartLayoutManager;
import chartlayout.LayoutElement;
import chartlayout.LayoutTarget;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import shared.ConnectionState;
import kotlin.jvm.internal.Intrinsics;
import observable.HasView;
import observable.BooleanValue;
import observable.CallbackBooleanValue;
import observable.ChangeNotifier;
import observable.FloatValue;
import observable.IntValue;
import observable.NotifyingBooleanValue;
import observable.NotifyingFloatValue;
import observable.NotifyingIntValue;
import observable.NotifyingObjectValue;
import observable.ObservableValue;
import observable.Refreshable;
import observable.UpdateSuspender;
import services.SurfaceContext;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;
import rendering.core.TextStyle;
import geometry.Size;
import licensing.LicenseBase;
import coords.AxisMapper;
import coords.LinearAxisMapper;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Several methods cast primaryRenderer, secondaryRenderer, layoutStrategy and axisPainter to
 * GravityRenderer, DropLineRenderer, AxisLayoutSelector and AxisPainter, so other implementations
 * in those fields break those casts.
 */
public abstract class AxisBase<T extends Comparable<T>> extends AxisCore<T> implements ChartModel {

    /**
     * Default for paddingProperty; its 17 equals the default of sizeProperty.
     */
    public static final AxisInsets DEFAULT_INSETS = new AxisInsets(17, 5, 0, 5, 0);
    public final BooleanValue enabledValue;
    public final BooleanValue clippedValue;
    public final ObservableValue<AxisInsets> paddingProperty;
    public final ObservableValue<AxisAlignment> alignmentProperty;
    public final ObservableValue<Orientation> layoutModeProperty;
    public final IntValue sizeProperty;
    public final IntValue maxSizeProperty;
    public final ObservableValue<TextStyle> xRangeProperty;
    public final ObservableValue<TextStyle> yRangeProperty;
    public final BooleanValue isLayoutSuspended;
    public final MeasureCache pendingLayouts;
    public final FloatValue majorTickLength;
    public final FloatValue minorTickLength;

    public LabelPlacement sizeMode = LabelPlacement.Auto;
    // 0 means horizontal
    public int orientation = 0;
    /**
     * Set by markDirty and invalidate, and cleared by apply; while true, apply redraws the axis
     * and rebuilds drop-line values.
     */
    public volatile boolean isDirty = false;
    /**
     * Set by markDirty and consumed by invalidate, which then updates the interaction model and
     * labels and lays the axis out.
     */
    public volatile boolean isLayoutDirty = false;
    /**
     * When already true on entry, setBounds relayouts even if the new bounds equal the old ones.
     * onEvent uses this to force a relayout.
     */
    public volatile boolean isBoundsChanging = false;
    /**
     * Axis bounds written by setBounds; measureLayout takes the axis length from its width or
     * height and the margin from its edges.
     */
    public final Rect layoutBounds = new Rect();
    public final AxisMarker axisModifierSurface;
    /**
     * Set by LicenseChecker; execute and drawLayer draw nothing while it is false.
     */
    public boolean licenseValid;
    public ChartLayoutSurface parentSurface;
    /**
     * Render size last passed to the drop-line renderer; apply compares against it, and dismiss
     * resets it to EMPTY so the next differing size rebuilds.
     */
    public Size lastSize = Size.EMPTY;
    /**
     * Written by setClipped, reported by isInteractive and copied into AxisFlags.rotated.
     */
    public boolean flipped;
    public AxisDataProvider dataProvider;
    public ChartHolder gridLayer;
    public InteractiveLayer primaryRenderer;
    public AnnotationLayer secondaryRenderer;
    public HitTestLayer layoutStrategy;
    public ChartMarker axisPainter;
    public AxisMapper axisMapper;

    @Override
    public final boolean isEnabled() {
        return this.enabledValue.get();
    }

    @Override
    public final boolean isClipped() {
        return this.clippedValue.get();
    }

    @Override
    public final int getLabelCount() {
        return 0;
    }

    @Override
    public final int getRenderWidth() {
        return 0;
    }

    @Override
    public final int getPaddingLeft() {
        return 0;
    }

    @Override
    public final int getPaddingRight() {
        return this.sizeProperty.get();
    }

    @Override
    public final int getSpacing() {
        return 0;
    }

    @Override
    public final AxisInsets getTextFormat() {
        return this.paddingProperty.get();
    }

    @Override
    public final Orientation getLayoutOrientation() {
        return this.layoutModeProperty.get();
    }

    @Override
    public final AxisAlignment getLabelPlacement() {
        return this.alignmentProperty.get();
    }

    @Override
    public final TextStyle getXAxis() {
        return this.xRangeProperty.get();
    }

    @Override
    public final TextStyle getYAxis() {
        return this.yRangeProperty.get();
    }

    @Override
    public final boolean isAutoRange() {
        // True when exactly one of orientation 0 and flipped holds: orientation 0 unflipped gives
        // true, orientation 0 flipped gives false, and a nonzero orientation that is flipped gives
        // true.
        return this.isHighlighted() != this.flipped;
    }

    @Override
    public final AxisMapper getFormatter() {
        return this.axisMapper;
    }

    @Override
    public final LabelPlacement getRenderMode() {
        return this.sizeMode;
    }

    @Override
    public final Rect getLayoutRect() {
        return this.layoutBounds;
    }

    @Override
    public final int getLayoutWidth() {
        return this.layoutBounds.width();
    }

    @Override
    public final int getLayoutHeight() {
        return this.layoutBounds.height();
    }

    @Override
    public final AxisMarker getLayoutStrategy() {
        return this.axisModifierSurface;
    }

    @Override
    public final int getOffset() {
        return this.layoutFlags.margin;
    }

    @Override
    public final int getOrientation() {
        return this.orientation;
    }

    @Override
    public final View getView() {
        // The marker passed to the constructor must also implement HasView, or this cast fails.
        return ((HasView) this.axisModifierSurface).getView();
    }

    @Override
    public final MeasureCache getRenderLayer() {
        return this.pendingLayouts;
    }

    @Override
    public final boolean isHighlighted() {
        // Serves as the horizontal test: measureLayout picks width and left edges when this is
        // true, and height and top edges otherwise.
        return this.orientation == 0;
    }

    @Override
    public final boolean isInteractive() {
        return this.flipped;
    }

    /** An axis is shown unless its visibility is INVISIBLE or GONE. */
    @Override
    public final boolean isVisible() {
        return this.visibility == View.VISIBLE;
    }

    @Override
    public final boolean isCustomAxis() {
        return false;
    }

    @Override
    public final boolean isAnimationEnabled() {
        // Reads isLayoutSuspended, which setInteractive writes.
        return this.isLayoutSuspended.get();
    }

    @Override
    public final AxisMapper getAxisFormat(Range range) {
        // Rejects ranges that isValidRange refuses, then builds a mapper from the current
        // layoutFlags and the range bounds as doubles.
        if (!this.isValidRange(range)) throw new IllegalArgumentException("VisibleRange is not valid for this axis");
        return LinearAxisMapper.create(
                this.layoutFlags,
                range.getLowerAsDouble(),
                range.getUpperAsDouble()
        );
    }

    @Override
    public final Range<T> createAxisRange(Map<String, AxisMapper> map) {
        // Delegates to the data provider and passes the result through requireRange before the
        // unchecked cast.
        Range iRange = this.dataProvider.createAxisRange(map);
        this.requireRange(iRange);
        return (Range<T>) iRange;
    }

    @Override
    public final Range<T> createRange(boolean force) {
        AxisDataProvider provider = this.dataProvider;
        // Recomputes only when updateLayout has marked the range dirty or the caller forces it.
        // rangeDirty is cleared in finally, so a failed update is not retried until the range is
        // marked again.
        if (provider.rangeDirty || force) {
            try {
                provider.updateRange(provider.range, force);
            } finally {
                provider.rangeDirty = false;
            }
        }
        Range range = provider.range;
        this.requireRange(range);
        return (Range<T>) range;
    }

    @Override
    public final void prepareLayout() {
        // The flags are measured under the write lock. The mapper is built after the lock is
        // released, from the freshly measured flags and the current visible range, so it must come
        // second.
        this.gestureHandler.acquireWrite();

        try {
            this.measureLayout(this.layoutFlags);
        } finally {
            this.gestureHandler.releaseWrite();
        }
        Range range = this.visibleRange;
        this.axisMapper = LinearAxisMapper.create(
                this.layoutFlags,
                range.getLowerAsDouble(),
                range.getUpperAsDouble()
        );
    }

    public void measureLayout(AxisFlags flags) {
        // Horizontal axes (orientation 0) set reversed and measure along the width; others measure
        // along the height.
        flags.wrapLabels = this.labelsVisible.get();
        flags.rotated = this.flipped;
        flags.reversed = this.isHighlighted();

        boolean highlighted = this.isHighlighted();
        int length;
        if (highlighted) {
            length = this.getLayoutWidth();
        } else {
            length = this.getLayoutHeight();
        }
        // fall back to the series area size while the axis has no size of its own
        if (length == 0) {
            ChartLayoutSurface parent = this.parentSurface;
            if (parent != null) {
                LayoutTarget seriesArea = parent.getRenderableSeriesArea();
                if (seriesArea != null) {
                    if (highlighted) {
                        length = seriesArea.getLayoutWidth();
                    } else {
                        length = seriesArea.getLayoutHeight();
                    }
                }
            }
        }
        // Example: a horizontal axis with zero-width bounds, on a surface whose series area is 800
        // wide, gets spacing 800; with no parent or no series area it stays 0.
        flags.spacing = length;

        int offset = 0;
        // The margin is the axis edge minus the series area edge. For a horizontal axis,
        // bounds.left 40 and area left 60 give -20; vertical axes use tops. It stays 0 while the
        // services report not showing.
        if (this.services.isShowing()) {
            LayoutTarget target = this.parentSurface.getRenderableSeriesArea();
            if (target != null) {
                Rect areaRect = target.getLayoutRect();
                Rect bounds = this.layoutBounds;
                offset = this.isHighlighted() ? bounds.left - areaRect.left : bounds.top - areaRect.top;
            }
        }

        flags.margin = offset;
    }

    @Override
    public ValueHolder getDataPoint(Comparable comparable) {
        // Builds a new holder bound to this axis on every call.
        ValueHolder valueHolder = new ValueHolder(this);
        valueHolder.setValue(comparable);
        return valueHolder;
    }

    @Override
    public Integer getMinTick() {
        return this.maxSizeProperty.get();
    }

    @Override
    public Integer getMaxTick() {
        return null;
    }

    @Override
    public void updateLayout() {
        AxisDataProvider provider = this.dataProvider;
        // Only flags the provider; the range is recomputed on the next createRange call.
        provider.rangeInvalidated = true;
        provider.rangeDirty = true;
    }

    @Override
    public void onRender() {
        // The casts require the default GravityRenderer and AxisLayoutSelector, and the secondary
        // renderer must be set; the axis is then marked dirty so the next pass redraws.
        GravityRenderer gravityRenderer = (GravityRenderer) this.primaryRenderer;
        gravityRenderer.onRender();
        AxisLayoutSelector layoutSelector = (AxisLayoutSelector) this.layoutStrategy;
        layoutSelector.onRender();
        AnnotationLayer annotationLayer = this.secondaryRenderer;
        Objects.requireNonNull(annotationLayer);
        this.markDirty(true);
    }

    @Override
    public void invalidate() {
        // Does nothing unless markDirty set isLayoutDirty. The flag is cleared in finally even
        // when the update or label refresh throws.
        if (this.isLayoutDirty) {
            try {
                interactionModel.update();
                labelFormatter.updateLabels();
            } finally {
                this.isLayoutDirty = false;
            }

            // A GONE axis drops its pending layouts instead of laying out. Otherwise the painter
            // lays out into pendingLayouts, and isDirty is set even if that throws, so apply draws
            // the result.
            if (this.visibility != View.GONE) {
                try {
                    ChartMarker painter = axisPainter;
                    InteractiveLayer gravityRenderer = primaryRenderer;
                    HitTestLayer strategy = layoutStrategy;
                    MeasureCache pendingLayouts = this.pendingLayouts;
                    ((AxisPainter) painter).layout(gravityRenderer, strategy, pendingLayouts);
                } finally {
                    this.isDirty = true;
                }
            } else {
                this.pendingLayouts.clear();
            }
        }
    }

    @Override
    public void execute(RenderSurface renderSurface, RenderContext renderContext) {
        // Draws only with no active update suspenders, a valid license and VISIBLE visibility;
        // INVISIBLE and GONE skip both the gravity renderer and the active label layout.
        if (!UpdateSuspender.hasSuspenders(this) && this.licenseValid && this.visibility == View.VISIBLE) {
            GravityRenderer gravityRenderer = (GravityRenderer) this.primaryRenderer;
            gravityRenderer.execute(renderSurface, renderContext);
            ((AxisLayoutSelector) this.layoutStrategy).activeLayout.execute(renderSurface, renderContext);
        }
    }

    @Override
    public void drawLayer(RenderSurface renderSurface, RenderContext renderContext, LayerModifierGroup modifierGroup) {
        // Unlike execute, visibility is not checked here; only suspenders and the license gate the
        // drop-line layer.
        if (!UpdateSuspender.hasSuspenders(this) && this.licenseValid) {
            DropLineRenderer dropLineRenderer = (DropLineRenderer) this.secondaryRenderer;
            dropLineRenderer.drawLayer(renderSurface, renderContext, modifierGroup);
        }
    }

    @Override
    public final void apply(RenderContext renderContext, RenderErrorReporter reporter) {
        try {
            // Example: with dirty false, a 100x50 size and lastSize 80x50, the axis draw is
            // skipped, but drop-line values are rebuilt for 100x50 and stored. With dirty true
            // they are rebuilt whatever the size.
            boolean dirty = this.isDirty;
            Size size = reporter.renderPolicy;
            boolean sizeChanged = true;
            boolean redrawAxis = dirty && this.visibility != View.GONE;
            if (!dirty && Objects.equals(size, this.lastSize)) {
                sizeChanged = false;
            }
            if (redrawAxis) {
                ChartMarker painter = this.axisPainter;
                InteractiveLayer gravityRenderer = this.primaryRenderer;
                HitTestLayer strategy = this.layoutStrategy;
                ((AxisPainter) painter).draw(renderContext, gravityRenderer, strategy);
            }
            if (sizeChanged) {
                AnnotationLayer annotationLayer = this.secondaryRenderer;
                int width = size.width;
                int height = size.height;
                ((DropLineRenderer) annotationLayer).buildValues(renderContext, width, height);
                this.lastSize = size;
            }
        } finally {
            // isDirty is cleared even if drawing throws, so a failed frame is not redrawn until
            // the axis is marked again.
            this.isDirty = false;
        }
    }

    @Override
    public void markDirty(boolean dirty) {
        // The OR means passing false never clears a flag; clearing is left to invalidate and
        // apply.
        this.isDirty |= dirty;
        this.isLayoutDirty |= dirty;
        // The refresh request is skipped while an UpdateSuspender is active or while no parent
        // surface is set.
        if (!UpdateSuspender.hasSuspenders(this)) {
            Refreshable refreshable = this.parentSurface;
            if (refreshable != null) {
                refreshable.refresh();
            }
        }

    }

    @Override
    public void setListener(SurfaceContext context) {
        // The license is checked again on attach. The context must provide a ChartLayoutSurface,
        // since it is used without a null check. The theme is applied after the core services are
        // attached and before the layer objects are.
        LicenseChecker licenseChecker = new LicenseChecker();
        licenseChecker.checkLicense(this);

        this.services.setListener(context);
        TaskUtils.attachServices(this, this.animationState);
        TaskUtils.attachServices(this, this.interactionModel);
        TaskUtils.attachServices(this, this.gestures);
        TaskUtils.attachServices(this, this.labelFormatter);
        this.parentSurface = context.getService(ChartLayoutSurface.class);
        AxisMarker surface = this.axisModifierSurface;
        this.parentSurface.addAxisMarker(surface);
        Theme theme = ThemeManager.find(this.parentSurface.getTheme());
        if (theme != null) {
            this.applyTheme(theme);
        }
        TaskUtils.attachServices(this, this.dataProvider);
        TaskUtils.attachServices(this, this.gridLayer);
        TaskUtils.attachServices(this, this.primaryRenderer);
        TaskUtils.attachServices(this, this.layoutStrategy);
        TaskUtils.attachServices(this, this.secondaryRenderer);
        TaskUtils.attachServices(this, this.axisPainter);
    }

    @Override
    public void applyTheme(Theme theme) {
        PenStyle majorStyle = theme.getMajorLineStyle();
        this.majorGridLineStyle.setValueIfEnabled(majorStyle);
        this.majorTickLineStyle.setValueIfEnabled(majorStyle);
        PenStyle minorStyle = theme.getMinorLineStyle();
        this.minorGridLineStyle.setValueIfEnabled(minorStyle);
        this.minorTickLineStyle.setValueIfEnabled(minorStyle);
        this.bandStyle.setValueIfEnabled(theme.getBandStyle());
        FloatValue majorLength = this.majorTickLength;
        float themeMajorLength = theme.getMajorTickLength();
        // Each tick length is changed only when it is enabled and differs from the theme, and
        // onChanged then gets the old and new values. For example, a major length of 6.0 with a
        // theme value of 8.0 becomes 8.0 and fires onChanged(6.0, 8.0).
        if (majorLength.enabled) {
            float previous = majorLength.value;
            if (previous != themeMajorLength) {
                majorLength.value = themeMajorLength;
                majorLength.onChanged(previous, themeMajorLength);
            }
        }
        FloatValue minorLength = this.minorTickLength;
        float themeMinorLength = theme.getMinorTickLength();
        if (minorLength.enabled) {
            float previous = minorLength.value;
            if (previous != themeMinorLength) {
                minorLength.value = themeMinorLength;
                minorLength.onChanged(previous, themeMinorLength);
            }
        }
        this.xRangeProperty.setValueIfEnabled(theme.getLabelTextStyle());
        this.yRangeProperty.setValueIfEnabled(theme.getTitleTextStyle());
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Relayouts when any edge differs, or when isBoundsChanging was already true from onEvent.
        // Example: bounds 0,0,100,40 set again to 0,0,100,40 does nothing unless forced.
        boolean modified = this.isBoundsChanging;
        Rect rect = this.layoutBounds;
        this.isBoundsChanging = modified | rect.left != left ||
                rect.top != top ||
                rect.right != right ||
                rect.bottom != bottom;
        if (this.isBoundsChanging) {
            try {
                rect = this.layoutBounds;
                rect.width();
                rect = this.layoutBounds;
                rect.height();
                rect = this.layoutBounds;
                rect.set(left, top, right, bottom);
                AxisMarker surface = this.axisModifierSurface;
                AxisView axisView = (AxisView) surface;
                rect = axisView.layoutRect;
                // The axis view gets the same edges, and its relayout task is posted to run later
                // on its message queue.
                rect.set(left, top, right, bottom);
                axisView.post(axisView.relayoutTask);
                rect = this.layoutBounds;
                rect.width();

                rect = this.layoutBounds;
                rect.height();
                // prepareLayout must follow the new bounds, since measureLayout reads their size
                // and edges.
                this.prepareLayout();
                this.markDirty(true);
            } finally {
                // The force flag is consumed here, so an onEvent affects only the next setBounds
                // call.
                this.isBoundsChanging = false;
            }
        }

    }

    @Override
    public void onEvent(ChartEvent event) {
        this.isBoundsChanging = true;
    }

    @Override
    public void setLayoutListener(RenderErrorReporter reporter) {
        this.gestures.update();
    }

    @Override
    public final void setInteractive(boolean interactive) {
        BooleanValue booleanValue = this.isLayoutSuspended;
        try {
            // Sets the value and then clears its enabled flag, whether or not setValue throws.
            booleanValue.setValue(interactive);
        } finally {
            booleanValue.enabled = false;
        }
    }

    /**
     * Rebuilds the dependent layers: the painter is reset, the gravity renderer reapplies its
     * layout, and a label layout is chosen again from the current orientation.
     */
    private void refreshAxes() {
        ((AxisPainter) axisPainter).reset();
        ((GravityRenderer) primaryRenderer).reapplyLayout();
        ((AxisLayoutSelector) layoutStrategy).applyLayout();
    }

    /**
     * Returns at once when the mode is unchanged. With a parent layout manager, it moves the axis
     * from the old mode's slot to the new one and retargets each annotation whose X or Y axis id
     * equals this axis's description, then re-measures. The layers are refreshed and the axis is
     * marked dirty even without a parent.
     */
    public final void setSizeMode(LabelPlacement labelPlacement) {

        LabelPlacement dest = sizeMode;
        if (dest == labelPlacement) {
            return;
        }

        this.sizeMode = labelPlacement;

        ChartLayoutSurface parent = this.parentSurface;
        if (parent != null) {
            LayoutElement layoutManager = parent.getLayoutManager();
            if (layoutManager != null) {
                ChartLayoutManager manager = (ChartLayoutManager) layoutManager;
                try {
                    // The suspender is disposed on both paths, and a dispose failure is added to
                    // the original error as suppressed. Exceptions are logged and prepareLayout
                    // still runs; Errors propagate.
                    UpdateSuspender suspender = this.getSuspender();
                    try {
                        boolean interactive = this.isInteractive();
                        ConnectionState connectionState = manager.selectSlot(dest, false, interactive);
                        if (connectionState != null) {
                            List list = connectionState.items;
                            list.remove(this);
                        }

                        ConnectionState newState = manager.selectSlot(labelPlacement, false, interactive);
                        if (newState != null) {
                            newState.add(this);
                        }

                        List annotations = manager.chartModifier.getAnnotations();
                        for (int i = 0; i < annotations.size(); ++i) {
                            AnnotationHost annotation = (AnnotationHost) annotations.get(i);
                            String axisId = this.getDescription();
                            if (Objects.equals(axisId, annotation.getXAxisId()) || Objects.equals(axisId, annotation.getYAxisId())) {
                                annotation.setAxisRange(this, dest, labelPlacement);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            suspender.dispose();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    suspender.dispose();
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                }

                this.prepareLayout();
            }
        }

        this.refreshAxes();
        this.markDirty(true);
    }

    public void setLayersEnabled(boolean enabled) {
        // Forwards one flag to the enabled state of the zoomable, reversed and rangeLocked
        // properties; the constructor passes the initial value of isLayoutSuspended.
        this.zoomable.setEnabled(enabled);
        this.reversed.setEnabled(enabled);
        this.rangeLocked.setEnabled(enabled);
    }

    @Override
    public final void setClipped(boolean flipped) {
        // Unlike setOrientation, this rebuilds even when the value is unchanged.
        this.flipped = flipped;
        this.refreshAxes();
        this.prepareLayout();
        this.markDirty(true);
    }

    @Override
    public final void setOrientation(int orientation) {
        // A change switches measuring between width and height, so the layers are rebuilt before
        // prepareLayout re-measures.
        if (this.orientation == orientation)
            return;
        this.orientation = orientation;
        this.refreshAxes();
        this.prepareLayout();
        this.markDirty(true);
    }

    @Override
    public void dismiss() {
        // Detaches in roughly the reverse of setListener's order: layers first, then the marker
        // from the parent, then the core services. parentSurface must still be set, since it is
        // used without a null check.
        TaskUtils.dismissAttached(this, this.dataProvider);
        TaskUtils.dismissAttached(this, this.gridLayer);
        TaskUtils.dismissAttached(this, this.primaryRenderer);
        TaskUtils.dismissAttached(this, this.layoutStrategy);
        TaskUtils.dismissAttached(this, this.secondaryRenderer);
        TaskUtils.dismissAttached(this, this.axisPainter);
        this.parentSurface.removeAxisMarker(this.axisModifierSurface);
        this.parentSurface = null;
        this.lastSize = Size.EMPTY;
        TaskUtils.dismissAttached(this, this.animationState);
        TaskUtils.dismissAttached(this, this.interactionModel);
        TaskUtils.dismissAttached(this, this.gestures);
        TaskUtils.dismissAttached(this, this.labelFormatter);
        this.services.dismiss();
    }

    public AxisBase(Range<T> range, AxisMarker axisModifierSurface) {
        super(range);
        // Alignment and layout mode notify InvalidateListener, which rebuilds the layers and marks
        // the axis dirty; the other properties notify the inherited repaint listener.
        InvalidateListener invalidateListener = new InvalidateListener();
        RepaintListener repaintListener = this.repaintListener;
        this.enabledValue = new NotifyingBooleanValue(repaintListener, true);
        this.clippedValue = new NotifyingBooleanValue(repaintListener, true);

        this.paddingProperty = new NotifyingObjectValue<>(repaintListener, DEFAULT_INSETS);
        this.alignmentProperty = new NotifyingObjectValue<>(invalidateListener, AxisAlignment.Auto);
        this.layoutModeProperty = new NotifyingObjectValue<>(invalidateListener, Orientation.Auto);
        this.sizeProperty = new NotifyingIntValue(repaintListener, 17);
        this.maxSizeProperty = new NotifyingIntValue(repaintListener, 0);
        this.xRangeProperty = new NotifyingObjectValue<>(repaintListener);
        this.yRangeProperty = new NotifyingObjectValue<>(repaintListener);
        this.isLayoutSuspended = new CallbackBooleanValue(new ControllerCallback(this));
        this.pendingLayouts = new MeasureCache();
        this.majorTickLength = new NotifyingFloatValue(repaintListener, 6.0F);
        this.minorTickLength = new NotifyingFloatValue(repaintListener, 3.0F);
        // Registers this axis as the ChartModel service before any layer is attached.
        this.services.serviceMap.put(ChartModel.class, this);
        Intrinsics.checkNotNull(axisModifierSurface, "axisModifierSurface");
        this.axisModifierSurface = axisModifierSurface;
        // The marker must be an AxisView: it gets this axis as its model and stops clipping its
        // children.
        AxisView axisView = (AxisView) axisModifierSurface;
        axisView.model = this;
        axisView.setClipChildren(false);
        this.setLayersEnabled(this.isLayoutSuspended.get());

        GravityRenderer gravityRenderer = new GravityRenderer();
        // Each new layer replaces the current one: the old one is detached, the new one is
        // attached and the axis is marked dirty.
        InteractiveLayer previousPrimaryRenderer = this.primaryRenderer;
        if (previousPrimaryRenderer != gravityRenderer) {
            TaskUtils.dismissAttached(this, previousPrimaryRenderer);
            this.primaryRenderer = gravityRenderer;
            TaskUtils.attachServices(this, this.primaryRenderer);
            this.markDirty(true);
        }

        DropLineRenderer dropLineRenderer = new DropLineRenderer();
        AnnotationLayer previousDropLineRenderer = this.secondaryRenderer;
        if (previousDropLineRenderer != dropLineRenderer) {
            TaskUtils.dismissAttached(this, previousDropLineRenderer);
            this.secondaryRenderer = dropLineRenderer;
            TaskUtils.attachServices(this, this.secondaryRenderer);
            this.markDirty(true);
        }

        AxisLayoutSelector axisLayoutSelector = new AxisLayoutSelector();
        HitTestLayer previousAxisLayoutSelector = this.layoutStrategy;
        if (previousAxisLayoutSelector != axisLayoutSelector) {
            TaskUtils.dismissAttached(this, previousAxisLayoutSelector);
            this.layoutStrategy = axisLayoutSelector;
            TaskUtils.attachServices(this, this.layoutStrategy);
            this.markDirty(true);
        }

        AxisPainter painter = new AxisPainter();
        ChartMarker previousPainter = axisPainter;
        if (previousPainter != painter) {
            TaskUtils.dismissAttached(this, previousPainter);
            this.axisPainter = painter;
            TaskUtils.attachServices(this, this.axisPainter);
            this.markDirty(true);
        }

        ChartHolder chartHolder = new ChartHolder();
        ChartHolder previousChartHolder = gridLayer;

        if (previousChartHolder != chartHolder) {
            TaskUtils.dismissAttached(this, previousChartHolder);
            this.gridLayer = chartHolder;
            TaskUtils.attachServices(this, this.gridLayer);
            this.markDirty(true);
        }

        LicenseChecker licenseChecker = new LicenseChecker();
        // Licensing is checked after all layers exist; setListener checks again on attach.
        licenseChecker.checkLicense(this);
    }

    /**
     * Sets licenseValid to the conjunction of the native credential check and
     * verify(FEATURE_FLAG); the target must be an AxisBase.
     */
    public static final class LicenseChecker extends LicenseBase {
        public LicenseChecker() {
        }

        public void checkLicense(Object target) {
            ((AxisBase) target).licenseValid =
                    IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && verify(FEATURE_FLAG);
        }
    }

    /**
     * Rebuilds the given axis's layers; InvalidateListener calls this.
     */
    public static void refreshAll(AxisBase axisBase) {
        axisBase.refreshAxes();
    }

    /**
     * Change notifier for the alignment and layout mode properties: it rebuilds the layers, then
     * marks the axis dirty so layout and drawing run again.
     */
    public class InvalidateListener implements ChangeNotifier {

        @Override
        public void notifyChanged() {
            AxisBase.refreshAll(AxisBase.this);
            AxisBase.this.markDirty(true);
        }
    }
}
