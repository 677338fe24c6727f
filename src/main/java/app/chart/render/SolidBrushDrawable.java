/*
 * Fills shapes with a single solid color: the brush color, with the opacity applied, is set on the
 * paint once at construction. After that, draws use the paint directly and never call the brush
 * setup, so the shading scope has no effect here.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.youtube.ColorUtil;

import rendering.core.ShadingScope;
import rendering.core.SolidBrush;

public class SolidBrushDrawable extends BrushDrawable<rendering.core.SolidBrush> {

    public SolidBrushDrawable(SolidBrush style, float opacity, ShadingScope mode) {
        super(style, opacity, mode);
        // The opacity is combined into the color here, once, so a later change to the style's
        // color is not seen by this drawable.
        paint.setColor(ColorUtil.withOpacity(style.color, opacity));
    }

    @Override
    public void drawPath(Canvas canvas, Path tempPolygon) {
        canvas.drawPath(tempPolygon, paint);
    }

    @Override
    public void drawRect(Canvas c, RectF bounds) {
        c.drawRect(bounds, paint);
    }

    @Override
    public final int getColorCount() {
        // Returns the solid brush's color value.
        return brush.color;
    }
}
