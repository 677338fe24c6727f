/*
 * Binds the viewport manager to the ChartLayoutSurface service.
 */
package app.chart.surface;

import app.chart.surface2.ChartLayoutSurface;

public class DefaultViewportManager extends BaseSurface<ChartLayoutSurface> {
    public DefaultViewportManager() {
        super(ChartLayoutSurface.class);
    }
}
