/*
 * Fills paths and rectangles with a PathBrush: each draw first lets the brush set up the paint for
 * the shape's box or for the whole canvas, depending on the shading scope, then fills the shape
 * with that paint.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import rendering.core.PathBrush;
import rendering.core.ShadingScope;

public class BrushPathDrawable extends BrushDrawable<PathBrush> {

    public BrushPathDrawable(PathBrush style, float opacity, ShadingScope mode) {
        super(style, opacity, mode);
    }

    @Override
    public void drawPath(Canvas canvas, Path tempPolygon) {
        drawPrimitive(canvas, tempPolygon);
        canvas.drawPath(tempPolygon, paint);
    }

    @Override
    public void drawRect(Canvas c, RectF bounds) {
        drawRectPrimitive(c, bounds);
        c.drawRect(bounds, paint);
    }

    @Override
    public int getColorCount() {
        // Always throws a NullPointerException.
        throw null;
    }
}
