/*
 * Groups view access, surface services, view lifecycle and layout targeting into one chart-surface
 * type.
 */
package app.chart.surface2;

import observable.HasView;
import observable.SurfaceServices;
import observable.ViewLifecycle;
import chartlayout.LayoutTarget;

public interface ChartSurface extends HasView, SurfaceServices, ViewLifecycle, LayoutTarget {
}
