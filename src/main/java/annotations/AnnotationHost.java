/*
 * Bundles service access, theming, update suspension, presentation, the Annotation draw and hit
 * contract and surface callbacks into one type, and adds axis binding, layer lookup and selection
 * on top.
 */
package annotations;

import app.chart.surface2.ChartSurfaceCallbacks;
import app.charts.CoordinateSystemProvider;
import chart.axis.LabelPlacement;
import chart.axis.ChartModel;
import observable.Presentable;
import observable.UpdateSuspendable;
import services.ServiceProvider;
import theme.ThemeHost;

public interface AnnotationHost extends ServiceProvider, ThemeHost, UpdateSuspendable, Presentable, Annotation, ChartSurfaceCallbacks {

	AnnotationLayer getAnnotationSurface();

	void setPlotStyle(CoordinateSystemProvider system);

	void setAxisRange(ChartModel axis, LabelPlacement axisIndex, LabelPlacement coordinate);

	String getXAxisId();

	String getYAxisId();

	void setAxes(ChartModel x, ChartModel y);

	void setSelected(boolean value);

}
