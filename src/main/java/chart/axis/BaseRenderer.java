/*
 * Binds a renderer to the ChartModel service of a SurfaceContext: setListener stores the model in
 * host, sets attached, then hands it to the subclass's initialize. dismiss releases resources and
 * clears both fields, while dispose only releases resources, so isShowing stays true after
 * dispose.
 */
package chart.axis;

import app.chart.modifier.RenderListener;
import observable.DisposableHolder;
import observable.Presentable;
import services.SurfaceContext;

public abstract class BaseRenderer
        extends DisposableHolder
        implements Presentable, RenderListener {

    public ChartModel host;
    public boolean attached;

    public abstract void releaseResources();
    public abstract void initialize(final ChartModel chart);

    @Override
    public void dispose() {
        releaseResources();
    }

    @Override
    public void dismiss() {
        releaseResources();

        this.host = null;
        this.attached = false;
    }

    @Override
    public final boolean isShowing() {
        return this.attached;
    }

    @Override
    public void setListener(final SurfaceContext ctx) {
        final ChartModel src = this.host = ctx.getService(ChartModel.class);

        this.attached = true;

        initialize(src);
    }
}
