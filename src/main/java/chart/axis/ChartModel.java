/*
 * Extends the axis contract with what rendering and layout need: offset, padding, clipping,
 * orientation, label placement, text styles and render sizes, plus setters for orientation,
 * clipping and interactivity. It also takes on render-pass, layer drawing, view, modifier,
 * layout-target, render-listener and data-listener roles. Label layers read getTheme, getOffset
 * and isClipped from it when they build label boxes.
 */
package chart.axis;

import app.chart.modifier.ModifierCallback;
import app.chart.modifier.RenderErrorReporter;
import app.chart.modifier.RenderListener;
import app.chart.surface2.ChartDataListener;
import app.range.Range;
import chartlayout.LayoutTarget;
import coords.AxisMapper;
import observable.HasView;
import rendering.core.RenderPass;
import rendering.core.TextStyle;
import theme.Theme;

import java.util.Map;

public interface ChartModel extends ChartBase, RenderPass, LayerRenderer,
	HasView, ModifierCallback, LayoutTarget, RenderListener, ChartDataListener
{
	boolean isAnimationEnabled();

	void invalidate();

	boolean isAutoRange();

	Integer getMinTick();

	Integer getMaxTick();

	/**
	 * Label layout subtracts this from each tick position before building boxes.
	 */
	int getOffset();

	ValueHolder getDataPoint(Comparable at);

	/**
	 * When true, label layout slides any box that overruns the axis back inside.
	 */
	boolean isClipped();

	int getPaddingLeft();

	int getPaddingRight();

	AxisInsets getTextFormat();

	AxisMarker getLayoutStrategy();

	int getRenderWidth();

	Orientation getLayoutOrientation();

	TextStyle getXAxis();

	AxisAlignment getLabelPlacement();

	LabelPlacement getRenderMode();

	Range createAxisRange(Map<String, AxisMapper> axes);

	TextStyle getYAxis();

	void setLayoutListener(RenderErrorReporter errorReporter);

	int getOrientation();

	void setClipped(boolean clipped);

	boolean isVisible();

	MeasureCache getRenderLayer();

	int getLabelCount();

	boolean isInteractive();

	void setOrientation(int orientation);

	void setInteractive(boolean interactive);

	int getSpacing();

	boolean isEnabled();

	boolean isHighlighted();

	/** Marks the axis visuals (and label layout) for rebuilding and asks the surface to refresh. */
	void markDirty(boolean dirty);

	boolean isCustomAxis();

	void applyTheme(Theme theme);
}
