/*
 * A callback that draws one indexed pass of a themed chart surface onto a render surface, using
 * the given render context.
 */
package app.chart.surface2;

import rendering.core.RenderContext;
import rendering.core.RenderSurface;

public interface ChartRenderer {
    void render(ThemedChartSurface surface, RenderSurface renderSurface, RenderContext renderContext, int index);
}
