package app.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import rendering.core.RenderHost;
import rendering.core.RenderPassSource;

/**
 * The view a chart surface draws through (IxveVioSurface.setRenderSurface): on each draw its
 * render pass runs over the view's canvas (CanvasRenderContext) with the canvas pens and brushes
 * (RenderContextFactory).
 */
public class ChartRenderSurface extends View implements RenderHost {
    public final CanvasRenderContext canvasContext = new CanvasRenderContext();
    public final RenderContextFactory resources = new RenderContextFactory();
    public RenderPassSource renderer;

    public ChartRenderSurface(Context context) {
        super(context);
    }

    @Override
    public void setRenderer(RenderPassSource renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Ready to draw once it has a render pass and a size. */
    @Override
    public boolean isReady() {
        return renderer != null && getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void refresh() {
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        canvasContext.canvas = canvas;
        canvasContext.width = getWidth();
        canvasContext.height = getHeight();
        canvasContext.begin();
        try {
            renderer.execute(canvasContext, resources);
        } finally {
            canvasContext.end();
        }
    }
}
