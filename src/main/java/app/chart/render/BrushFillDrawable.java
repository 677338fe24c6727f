/*
 * Fills paths and rectangles with a brush that needs per-draw paint setup: each draw first lets
 * the brush configure the paint, then fills the shape. The factory passes styleIndex 0 for
 * gradient brushes and 1 for bitmap shader brushes. getColorCount depends on that index.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import rendering.core.Brush;
import rendering.core.GradientBrush;
import rendering.core.ShadingScope;

public class BrushFillDrawable extends BrushDrawable {

    /**
     * The value is 0 for a GradientBrush and 1 for a BitmapShaderBrush, as assigned by
     * RenderContextFactory.
     */
    public final int styleIndex;

    public BrushFillDrawable(Brush style, float opacity, ShadingScope mode, int styleIndex) {
        super(style, opacity, mode);

        this.styleIndex = styleIndex;
    }

    @Override
    public void drawPath(Canvas canvas, Path tempPolygon) {
        switch (styleIndex) {
            case 0:
                drawPrimitive(canvas, tempPolygon);
                canvas.drawPath(tempPolygon, paint);
                break;
            default:
                drawPrimitive(canvas, tempPolygon);
                canvas.drawPath(tempPolygon, paint);
                break;
        }
    }

    @Override
    public void drawRect(Canvas c, RectF bounds) {
        switch (styleIndex) {
            case 0:
                drawRectPrimitive(c, bounds);
                c.drawRect(bounds, paint);
                break;
            default:
                drawRectPrimitive(c, bounds);
                c.drawRect(bounds, paint);
                break;
        }
    }

    @Override
    public int getColorCount() {
        switch (styleIndex) {
            case 0:
                // Returns the gradient's first color entry, and relies on the brush being a
                // GradientBrush whenever the index is 0.
                return ((GradientBrush) brush).colors[0];
            default:
                // Any index other than 0 throws, so only gradient-backed fills can report a color.
                throw new UnsupportedOperationException("TextureBrush doesn't have color code");
        }
    }
}
