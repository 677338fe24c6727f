/*
 * Base for layout elements that attach to a SurfaceContext. setListener stores the context, looks
 * up its ChartLayoutSurface service and marks the element attached. dismiss clears all three
 * again, and isShowing reports the flag.
 */
package chartlayout;

import androidx.annotation.NonNull;

import app.chart.surface2.ChartLayoutSurface;

import services.SurfaceContext;

public abstract class ChartSeriesBase implements LayoutElement {

    public ChartLayoutSurface chartModifier;

    public SurfaceContext chartContext;

    public boolean attached;

    @Override
    public void setListener(@NonNull SurfaceContext context) {
        this.chartContext = context;
        // The surface is looked up once at attach time and then cached for the layout code that
        // reads chartModifier.
        this.chartModifier = this.chartContext.getService(ChartLayoutSurface.class);
        this.attached = true;
    }

    @Override
    public void dismiss() {
        this.chartModifier = null;
        this.chartContext = null;
        this.attached = false;
    }

    @Override
    public final boolean isShowing() {
        return attached;
    }
}
