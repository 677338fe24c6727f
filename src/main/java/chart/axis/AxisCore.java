/*
 * Stores an axis's settings, ranges and attached helper parts, and turns each change into a layout
 * request. SilentListener asks for a partial layout with requestLayout(false). RepaintListener
 * asks for a full layout with requestLayout(true). ResetListener calls prepareLayout before the
 * full layout. The visible range is a clone of the constructor's range, watched by
 * rangeChangeListener, which keeps a change only when the range is valid and spans at least
 * minimalZoomConstraint, and otherwise puts the old bounds back. Helper parts are swapped by
 * detaching the old one, attaching the new one, then asking for a full layout, and subclasses
 * supply value conversion, the range type and the layout steps.
 */
package chart.axis;

import android.util.Log;

import app.chart.labels.LabelFormatter;
import app.chart.surface2.ChartLayoutSurface;
import app.chart.SeriesUpdaterBase;
import app.range.Range;
import app.range.RangeFactory;
import app.range.RangeObserver;
import app.tasks.TaskUtils;
import axis.DefaultValueBufferProvider;
import axis.ValueBufferProvider;
import chart.animation.AnimatableAxis;
import chart.animation.AxisAnimator;
import chart.animation.DefaultAnimatedAxis;
import coords.AxisMapper;
import observable.BooleanValue;
import observable.ChangeNotifier;
import observable.FloatValue;
import observable.IntValue;
import observable.NotifyingBooleanValue;
import observable.NotifyingFloatValue;
import observable.NotifyingIntValue;
import observable.NotifyingObjectValue;
import observable.ObservableValue;
import observable.UpdateSuspender;
import rendering.core.Brush;
import rendering.core.PenStyle;
import resource.DefaultResource;
import locking.Resource;
import services.ServiceRegistry;
import services.SurfaceContext;
import util.CheckUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base for axes of value type T. Each setting notifies one of three listeners, and the listener
 * chosen decides how much layout work a change triggers. Several methods cast this to AxisBase,
 * so every concrete subclass must be one.
 */
public abstract class AxisCore<T extends Comparable<T>> implements ChartBase {
	/**
	 * Created at field initialisation, so it exists before the constructor body runs and binds it
	 * to most settings; any value bound to it asks for a full layout when changed.
	 */
	public final AxisCore<T>.RepaintListener repaintListener = new RepaintListener();
	public final ObservableValue<CharSequence> title;
	public final ObservableValue<String> axisName;
	public final ObservableValue<String> axisId;
	public final BooleanValue autoRange;
	public final BooleanValue reversed;
	public final BooleanValue rangeLocked;
	public final BooleanValue scrollable;
	public final BooleanValue zoomable;
	public final BooleanValue autoTicks;
	public final ObservableValue<PenStyle> majorTickLineStyle;
	public final ObservableValue<PenStyle> minorTickLineStyle;
	public final ObservableValue<PenStyle> minorGridLineStyle;
	public final ObservableValue<PenStyle> majorGridLineStyle;
	public final ObservableValue<Brush> bandStyle;
	public final BooleanValue labelsVisible;
	public final FloatValue tickLabelSpacing;
	public final FloatValue maxTickSpacing;
	/**
	 * Set through setMinorDelta, which checks the value against getValueClass before storing it
	 * with notification.
	 */
	public final ObservableValue<Comparable> minorDelta;
	/**
	 * Set through setMajorDelta, which applies the same getValueClass check as setMinorDelta.
	 */
	public final ObservableValue<Comparable> majorDelta;
	public final BooleanValue staggered;
	public final IntValue majorTickCount;
	public final IntValue minorTickCount;
	public final ObservableValue<RunPolicy> updateMode;
	public final AxisFlags layoutFlags;
	public final Resource gestureHandler;
	public final ServiceRegistry services;
	/**
	 * Starts at zero and is handed out by getUpdateSuspenderCount; nothing in this class changes
	 * it.
	 */
	public final AtomicInteger updateSuspenderCount;


    public final RangeObserver<T> rangeChangeListener;
    /**
     * The caller's own range instance, not a clone; getCurrentRange returns it and isEmpty
     * compares the other two ranges against it.
     */
    public final Range<T> initialRange;
    /**
     * Separate clone of the constructor range. Each accepted change overwrites it with the bounds
     * from just before that change. It stays null if cloning failed.
     */
    public final Range<T> copyRange;
    /**
     * Second clone, observed by rangeChangeListener; replace it only through setVisibleRange so
     * the observer moves to the new instance.
     */
    public Range<T> visibleRange;
    /**
     * Last value stored by setVisibility; starts at 0.
     */
    public int visibility;
    public SeriesUpdaterBase gestures;
    public ValueBufferProvider interactionModel;
    public LabelFormatter labelFormatter;
    public AnimatableAxis animationState;
    public Range<Double> defaultRange;


    /**
     * Null means no lower limit on the span. Otherwise spans are compared to it after both go
     * through valueToDouble.
     */
    public Comparable minimalZoomConstraint;

    public AxisCore(Range<T> range) {
        // Only these two listeners are local; each notifying value keeps its own reference to the
        // listener it was built with.
        SilentListener silentListener = new SilentListener();
        ResetListener resetListener = new ResetListener();
        title = new NotifyingObjectValue<>(repaintListener);
        axisName = new NotifyingObjectValue<>(repaintListener);
        axisId = new NotifyingObjectValue<>(repaintListener);
        autoRange = new NotifyingBooleanValue(repaintListener, true);
        reversed = new NotifyingBooleanValue(silentListener, true);
        rangeLocked = new NotifyingBooleanValue(silentListener, false);
        scrollable = new NotifyingBooleanValue(repaintListener, true);
        zoomable = new NotifyingBooleanValue(silentListener, true);
        autoTicks = new NotifyingBooleanValue(repaintListener, true);
        majorTickLineStyle = new NotifyingObjectValue<>(silentListener);
        minorTickLineStyle = new NotifyingObjectValue<>(silentListener);
        minorGridLineStyle = new NotifyingObjectValue<>(repaintListener);
        majorGridLineStyle = new NotifyingObjectValue<>(repaintListener);
        bandStyle = new NotifyingObjectValue<>(silentListener);
        labelsVisible = new NotifyingBooleanValue(resetListener);
        tickLabelSpacing = new NotifyingFloatValue(repaintListener, 10.0F);
        maxTickSpacing = new NotifyingFloatValue(repaintListener, 20.0F);
        minorDelta = new NotifyingObjectValue<>(repaintListener);
        majorDelta = new NotifyingObjectValue<>(repaintListener);
        staggered = new NotifyingBooleanValue(repaintListener, true);
        majorTickCount = new NotifyingIntValue(repaintListener, 10);
        minorTickCount = new NotifyingIntValue(repaintListener, 5);
        updateMode = new NotifyingObjectValue<>(repaintListener, RunPolicy.Once);
        layoutFlags = new AxisFlags();
        gestureHandler = new DefaultResource();
        services = new ServiceRegistry();
        updateSuspenderCount = new AtomicInteger();
        // Runs after an observed range changes, so it checks the current visibleRange rather than
        // the newMin/newMax arguments.
        rangeChangeListener = new RangeObserver<T>() {
            @Override
            public void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int flags) {
                Range<T> range = AxisCore.this.visibleRange;
                Range<T> copy = AxisCore.this.copyRange;
                // With minimalZoomConstraint 2, a change to a span of 1 fails (1 >= 2 is false),
                // and so does a zero-span range such as [3,3]; both take the restore branch.
                if (AxisCore.this.isValidRange(range) && AxisCore.this.isWithinZoomConstraint(range)) {
                    // Records the pre-change bounds so copyRange always trails the accepted
                    // visible range by one change.
                    copy.setBounds(oldMin, oldMax);
                    boolean animating = ((AxisAnimator) AxisCore.this.animationState).animating;
                    AxisBase chartAxis = (AxisBase) AxisCore.this;
                    // Layout is prepared before the full request, the same order ResetListener
                    // uses; the cast throws ClassCastException if the subclass is not an AxisBase.
                    chartAxis.prepareLayout();
                    chartAxis.requestLayout(true);
                    ChartLayoutSurface layoutSurface = chartAxis.parentSurface;
                    if (layoutSurface != null) {
                        // Throws NullPointerException when an attached surface has no viewport
                        // manager; with no surface, the check is skipped.
                        Objects.requireNonNull(layoutSurface.getViewportManager());
                    }
                } else {
                    // Restore the previous bounds without notifying this observer again
                    range.removeObserver(this);
                    // Because the observer is removed first, this setBounds cannot re-enter the
                    // listener and recurse.
                    range.setBounds(oldMin, oldMax);
                    range.addObserver(this);
                    Log.e("Axis",
                            String.format("VisibleRange was restored to its last valid value. The range %s either is not valid or it doesn't satisfy MinimalZoomConstrain or MaximumZoomConstrain. To provide fallback value please override AxisCore#coerceVisibleRange(IRange) method",
                            Objects.toString(range)));
                }
            }
        };
        // animationState is still null at this point, so this branch always runs and installs the
        // default animated axis. The requestLayout calls here and in setTickProvider run
        // before any subclass constructor body, so overrides must cope with unset subclass fields.
        DefaultAnimatedAxis animatedAxis = new DefaultAnimatedAxis();
        AnimatableAxis currentAnimation = animationState;
        if (currentAnimation != animatedAxis) {
            TaskUtils.dismissAttached(this, currentAnimation);
            animationState = animatedAxis;
            TaskUtils.attachServices(this, animatedAxis);
            requestLayout(true);
        }
        // interactionModel is still null here, so this always attaches the default provider and
        // requests another full layout.
        setTickProvider(new DefaultValueBufferProvider());
        // Registers this axis under the ChartBase key in its own service registry.
        services.serviceMap.put(ChartBase.class, this);
        initialRange = range;
        Map rangeTypes = RangeFactory.factories;
        Range visible = null;
        Range copy;
        // A clone failure is logged and leaves copyRange null instead of stopping construction.
        try {
            copy = range.cloneRange();
        } catch (CloneNotSupportedException e) {
            Log.e("Exception", null, e);
            copy = null;
        }
        copyRange = copy;
        try {
            visible = range.cloneRange();
        } catch (CloneNotSupportedException e) {
            Log.e("Exception", null, e);
        }
        visibleRange = visible;
        // The observer is attached only after visibleRange is assigned, so the setup above fires
        // no range notifications.
        visible.addObserver(rangeChangeListener);
    }

    @Override
    public final boolean isLabelVisible()
    {
      return rangeLocked.value;
    }

    @Override
    public final CharSequence getTitle()
    {
      return title.value;
    }
    @Override
    public void animateRange(Range targetRange, long duration) {

        // A zero duration sets the bounds at once; no animator is touched.
        if (duration == 0L) {
            visibleRange.setBoundsFromDoubles(targetRange.getLowerAsDouble(), targetRange.getUpperAsDouble());

        } else {

            ((AxisAnimator) animationState).animator.cancel();
            AxisAnimator animation = (AxisAnimator) animationState;
            // When the animator is not attached, the call does nothing beyond the cancel. For
            // example, going from [0,10] to [5,20] sets startX=0, startY=10, endX=5, endY=20.
            if (animation.attached) {

                Range range = animation.axis.getRange();

                animation.startX = range.getLowerAsDouble();
                animation.startY = range.getUpperAsDouble();

                animation.endX = targetRange.getLowerAsDouble();
                animation.endY = targetRange.getUpperAsDouble();
                animation.animator.setDuration(duration);
                animation.animator.start();
            }
        }
    }

    @Override
    public final boolean isRangeLocked() {
        return autoRange.value;
    }

    /**
     * Ignores which suspender is released and always asks for a full layout.
     */
    @Override
    public void releaseSuspender(UpdateSuspender suspender) {
        requestLayout(true);
    }

    @Override
    public final String getUnit() {
        return axisId.value;
    }

    @Override
    public final int getTickCount()
    {
      return minorTickCount.value;
    }
    @Override
    public CharSequence formatValue(Comparable value) {
        // labelFormatter is null until setLabelFormatter is called, since the constructor never
        // sets it; formatTick has the same need.
        return labelFormatter.formatSecondaryLabel(value);
    }

    @Override
    public final boolean isFlipped()
    {
      return labelsVisible.value;
    }


    @Override
    public final boolean isEmpty() {
        // True only while both clones still equal the caller's range, for example before any
        // change has been accepted.
        return initialRange.equals(copyRange) && initialRange.equals(visibleRange);
    }


    public boolean isValidRange(Range range) {
        // All four checks must pass: the type from getRangeClass, finite bounds, ordered bounds
        // and a non-zero span.
        return getRangeClass().isInstance(range) && range.isFinite() && range.isOrdered() && !range.isZeroSpan();
    }




    public boolean isWithinZoomConstraint(Range<T> range) {
        if (minimalZoomConstraint == null) {
            return true;
        } else {
            double newSpan = valueToDouble(range.getSpan());
            double minimalSpan = valueToDouble(minimalZoomConstraint);
            return newSpan >= minimalSpan;
        }
    }
    public abstract Class<? extends Range<T>> getRangeClass();
    public abstract Class<T> getValueClass();
    @Override
    public abstract Range<T> createRange(boolean align);
	/**
	 * Conversion pair used by toValue and isWithinZoomConstraint to move between T-like values and
	 * doubles.
	 */
	public abstract Comparable doubleToValue(double value);
	public abstract double valueToDouble(Comparable value);
	public abstract void prepareLayout();
	/**
	 * The argument is true from the full-layout paths and false only from SilentListener.
	 */
	public abstract void requestLayout(boolean initial);
	public final class SilentListener implements ChangeNotifier {
        @Override
        public void notifyChanged() {
            AxisCore.this.requestLayout(false);
        }
    }
    public final class ResetListener implements ChangeNotifier {
        @Override
        public void notifyChanged()
        {
            AxisCore.this.prepareLayout();
            AxisCore.this.requestLayout(true);
        }
    }

    public final class RepaintListener implements ChangeNotifier {
        @Override
        public void notifyChanged()
        {
            AxisCore.this.requestLayout(true);
        }
    }
    @Override
    public final PenStyle getPrimaryPen() {
        return majorGridLineStyle.value;
    }
    @Override
    public final Comparable getMaximum() {
        return majorDelta.value;
    }
    @Override
    public final Range<Double> getDefaultRange() {
        return defaultRange;
    }
    @Override
    public final String getName() {
        return axisName.value;
    }
    @Override
    public final boolean isAnimated() {
        // True exactly when the visible range passes isValidRange.
        boolean isValidRange = isValidRange(visibleRange);
        if (!isValidRange) {
            String.valueOf(visibleRange);
        }
        return isValidRange;
    }
    @Override
    public final boolean isShowing() {
        return services.isShowing();
    }
    @Override
    public final boolean isHorizontal() {
        return reversed.value;
    }
    @Override
    public final Brush getFillBrush() {
        return bandStyle.value;
    }
    @Override
    public final PenStyle getSecondaryPen() {
        return minorGridLineStyle.value;
    }
    @Override
    public final float getMaxTickSpacing() {
        return maxTickSpacing.value;
    }
    @Override
    public final boolean isStaggered() {
        return staggered.value;
    }
    @Override
    public final PenStyle getMajorTickStyle() {
        return majorTickLineStyle.value;
    }
    @Override
    public final float getMinTickSpacing() {
        return tickLabelSpacing.value;
    }
    @Override
    public final PenStyle getMinorTickStyle() {
        return minorTickLineStyle.value;
    }
    @Override
    public final int getMajorTickCount() {
        return majorTickCount.value;
    }
    public final void setVisibleRange(Range r) {
        // Passing the current instance returns early, so no observer is moved and no check runs.
        if (visibleRange == r) {
            return;
        }
        Range range = (Range) CheckUtils.requireInstance(r, getRangeClass(), "Expected instance of %s");
        final Range tmp = visibleRange;
        // Detached first, so later changes to the old range no longer reach this axis.
        tmp.removeObserver(rangeChangeListener);
        visibleRange = range;
        // Equal ranges skip the validity check. Unequal ones get one manual notification with
        // flags 0, and that notification may roll the new instance back to the old bounds.
        if (!range.equals(tmp)) {
            ((RangeObserver) rangeChangeListener).onRangeChanged(tmp.getLower(), tmp.getUpper(), range.getLower(), range.getUpper(), 0);
        }
        range.addObserver(rangeChangeListener);
    }
    @Override
    public final boolean isSelectable() {
        return autoTicks.value;
    }
    @Override
    public final boolean isLogarithmic() {
        return zoomable.value;
    }
    @Override
    public final Comparable getMinimum() {
        return minorDelta.value;
    }
    /**
     * Only null-checks its argument; nothing is assigned.
     */
    public final void requireRange(Range<T> visibleRange) {
        CheckUtils.requireNotNull(visibleRange, "range");
    }

    /**
     * Unchanged values are ignored. Otherwise the new value is also passed on to the AxisBase
     * modifier surface.
     */
    public final void setVisibility(int value) {
        if (visibility == value) {
            return;
        }
        // Stored before the layout request, so the layout sees the new value.
        visibility = value;
        requestLayout(true);
        ((AxisBase) this).getView().setVisibility(value);
    }
    @Override
    public Comparable toValue(float coordinate) {
        // Maps a screen coordinate to data through the AxisBase mapper, then through
        // doubleToValue.
        AxisMapper mapper = ((AxisBase) this).axisMapper;
        if (mapper != null) {
            return doubleToValue(mapper.toDataValue(coordinate));
        }
        // With no mapper yet, a boxed Double NaN is returned whatever the axis value type.
        return Double.NaN;
    }
    public final void setMajorDelta(Comparable majorDelta) {
        // The type check against getValueClass runs before the notifying set, which then asks for
        // a full layout through repaintListener.
        majorDelta = (Comparable) CheckUtils.requireInstance(majorDelta, getValueClass(), "Expected an instance of the %s type as Major Delta.");

        this.majorDelta.setValueNotifying(majorDelta);
    }
    @Override
    public final SurfaceContext getServices() {
        return services;
    }
    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }
    @Override
    public final LabelFormatter getGrid() {
        return labelFormatter;
    }
    @Override
    public final UpdateSuspender getSuspender() {
        // A new suspender object on each call.
        return new UpdateSuspender(this);
    }

    @Override
    public final Range<T> getVisibleRange() {
        // Builds a range through createRange(false) on each call; the observed instance itself is
        // returned by getRange.
        return createRange(false);
    }
    public final void setMinorDelta(Comparable minorDelta) {
        minorDelta = (Comparable) CheckUtils.requireInstance(minorDelta, getValueClass(), "Expected an instance of the %s type as Minor Delta.");
        this.minorDelta.setValueNotifying(minorDelta);
    }
    /**
     * The same instance is ignored. The old component is detached before the new one is attached,
     * and then a full relayout follows. setTickProvider and setLabelFormatter follow the same
     * order.
     */
    public final void setGestures(SeriesUpdaterBase seriesUpdaterBase) {
        SeriesUpdaterBase oldGestures = gestures;
        if (oldGestures == seriesUpdaterBase) {
            return;
        }
        TaskUtils.dismissAttached(this, oldGestures);
        gestures = seriesUpdaterBase;
        TaskUtils.attachServices(this, seriesUpdaterBase);
        requestLayout(true);
    }
    @Override
    public final SeriesUpdaterBase getTheme() {
        return gestures;
    }
    public final void setTickProvider(ValueBufferProvider valueBufferProvider) {
        ValueBufferProvider oldTickProvider = interactionModel;
        if (oldTickProvider == valueBufferProvider) {
            return;
        }
        TaskUtils.dismissAttached(this, oldTickProvider);
        interactionModel = valueBufferProvider;
        TaskUtils.attachServices(this, valueBufferProvider);
        requestLayout(true);
    }
    @Override
    public final ValueBufferProvider getLegend() {
        return interactionModel;
    }
    @Override
    public final Range<T> getRange() {
        return visibleRange;
    }
    @Override
    public final Range<T> getCurrentRange() {
        return initialRange;
    }

    @Override
    public final void refresh() {
        requestLayout(true);
    }
    @Override
    public final Resource getFillStyle() {
        return gestureHandler;
    }
    @Override
    public final RunPolicy getChartType() {
        return updateMode.value;
    }
    @Override
    public CharSequence formatTick(Comparable value) {
        // Uses formatLabel, while formatValue uses formatSecondaryLabel on the same formatter.
        return labelFormatter.formatLabel(value);
    }

    @Override
    public final boolean hasData() {
        return scrollable.value;
    }

    @Override
    public final String getDescription() {
        // Constant string, independent of axisId.
        return "DefaultAxisId";
    }

    public final void setLabelFormatter(LabelFormatter labelFormatter) {
        LabelFormatter oldLabelFormatter = this.labelFormatter;
        if (oldLabelFormatter == labelFormatter) {
            return;
        }
        TaskUtils.dismissAttached(this, oldLabelFormatter);
        this.labelFormatter = labelFormatter;
        TaskUtils.attachServices(this, labelFormatter);
        requestLayout(true);
    }
}
