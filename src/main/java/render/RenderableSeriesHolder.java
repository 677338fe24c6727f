/*
 * Tracks the series exposed by a service context, cast to the type given at construction.
 * setListener binds it, dismiss drops it, and isShowing reports whether a series is bound.
 */
package render;

import observable.Presentable;

import services.SurfaceContext;

import util.Checks;

public class RenderableSeriesHolder<TRenderableSeries extends IRenderableSeriesBase> implements Presentable {
    public boolean attached;
    public final Class<TRenderableSeries> seriesType;
    public TRenderableSeries renderableSeries;

    public RenderableSeriesHolder(Class<TRenderableSeries> cls) {
        this.seriesType = cls;
    }

    @Override
    public void setListener(SurfaceContext context) {
        IRenderableSeriesBase s = context.getService(IRenderableSeriesBase.class);
        // When the context yields the series already held, nothing changes, including attached.
        if (this.renderableSeries != s) {
            this.renderableSeries = (TRenderableSeries) Checks.castTo(s, this.seriesType);
            this.attached = true;
        }
    }

    @Override
    public void dismiss() {
        this.renderableSeries = null;
        this.attached = false;
    }

    @Override
    public final boolean isShowing() {
        return this.attached;
    }
}
