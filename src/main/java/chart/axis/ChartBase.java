/*
 * Declares what callers can query and control on a chart axis: ranges and their animation, tick
 * counts and spacing, labels, pens and brushes, value and tick formatting, and conversion from a
 * coordinate to a value. It extends the service lookup, update suspension, refresh, lifecycle and
 * presentation contracts, so every implementer takes part in all of them. Ranges appear both raw
 * and as Range of Double, and values pass through as Comparable, which leaves the value type to
 * each implementation.
 */
package chart.axis;

import app.chart.labels.LabelFormatter;
import app.chart.SeriesUpdaterBase;
import app.range.Range;
import axis.ValueBufferProvider;
import callbacks.Lifecycle;
import coords.AxisMapper;
import observable.Presentable;
import observable.Refreshable;
import observable.UpdateSuspendable;
import rendering.core.Brush;
import rendering.core.PenStyle;
import locking.Resource;
import services.ServiceProvider;

public interface ChartBase extends ServiceProvider, UpdateSuspendable, Refreshable,
	Lifecycle, Presentable
{
	AxisMapper getAxisFormat(Range visibleRange);

	Range getRange();

	boolean isLabelVisible();

	CharSequence getTitle();

	void animateRange(Range newRange, long animationDuration);

	boolean isRangeLocked();

	ValueBufferProvider getLegend();

	Range<Double> getDefaultRange();

	String getUnit();

	void updateLayout();

	int getTickCount();

	CharSequence formatValue(Comparable value);

	boolean isFlipped();

	LabelFormatter getGrid();

	RunPolicy getChartType();

	boolean isEmpty();

	boolean isAnimated();

	Range createRange(boolean mayAutoRange);

	AxisMapper getFormatter();

	/**
	 * Label layout reads tick positions from floatValues.xValues (the mapped major ticks) here and expects one position
	 * per label.
	 */
	SeriesUpdaterBase getTheme();

	boolean isLogarithmic();

	Comparable getMinimum();

	String getName();

	Comparable getMaximum();

	String getDescription();

	Brush getFillBrush();

	PenStyle getMajorTickStyle();

	Range getVisibleRange();

	float getMaxTickSpacing();

	boolean isHorizontal();

	boolean isStaggered();

	PenStyle getMinorTickStyle();

	float getMinTickSpacing();

	Range getCurrentRange();

	PenStyle getSecondaryPen();

	int getMajorTickCount();

	PenStyle getPrimaryPen();

	Comparable toValue(float coordinate);

	Resource getFillStyle();

	CharSequence formatTick(Comparable tick);

	boolean hasData();

	boolean isSelectable();
}
