/*
 * A chart surface type that adds a numeric theme id and access to its modifier surface to
 * batching, chart hosting, view access, theming and services.
 */
package app.chart.surface2;

import batch.BatchHost;
import input.ChartHost;
import observable.HasView;
import observable.SurfaceServices;
import theme.ThemeHost;

public interface ThemedChartSurface extends BatchHost, ChartHost, HasView, ThemeHost, SurfaceServices {
    int getTheme();

    ModifierSurface getModifierSurface();
}
