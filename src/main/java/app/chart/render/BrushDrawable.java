/*
 * Base class for fill styles that pair a core Brush with an opacity and a shading scope, and own a
 * Paint through PaintHolder. Subclasses draw paths and rectangles; before drawing, they can call
 * drawPrimitive or drawRectPrimitive to let the brush configure the paint. These calls pass either
 * the shape's own box or the whole canvas, chosen by the scope. equals and hashCode compare brush,
 * opacity and scope.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import rendering.core.Brush;
import rendering.core.ShadingBrush;
import rendering.core.ShadingScope;

public abstract class BrushDrawable<T extends Brush> extends PaintHolder implements ShadingBrush {

    public final T brush;
    public final float opacity;
    public final ShadingScope coordinateMode;
    /**
     * Scratch rectangle that drawPrimitive overwrites with each path's bounds, so its contents are
     * only meaningful right after that call.
     */
    public final RectF bounds = new RectF();

    public BrushDrawable(T style, float opacity, ShadingScope mode) {
        this.brush = style;
        this.opacity = opacity;
        this.coordinateMode = mode;

        // Only an opacity of exactly zero triggers the reset, and it acts on the brush object
        // passed in, not on a copy made here.
        if (opacity == 0) {
            style.reset();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BrushDrawable<?> that = (BrushDrawable<?>) o;
        return Float.compare(that.opacity, opacity) == 0 &&
                brush.equals(that.brush) &&
                coordinateMode == that.coordinateMode;
    }

    @Override
    public int hashCode() {
        int result = brush.hashCode();
        // Both +0.0f and -0.0f hash to 0, while equals tells them apart through Float.compare, so
        // objects that are equal still always have equal hashes.
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        result = 31 * result + coordinateMode.hashCode();
        return result;
    }

    public final void drawPrimitive(Canvas canvas, Path path) {
        // In PerPrimitive scope the brush is fitted to the path's bounding box, truncated to ints;
        // otherwise it spans the canvas from (0,0) to its width and height.
        if (coordinateMode == ShadingScope.PerPrimitive) {
            path.computeBounds(bounds, true);
            brush.applyToPaint(paint, opacity, (int) bounds.left, (int) bounds.top, (int) bounds.width(), (int) bounds.height());
        } else {
            brush.applyToPaint(paint, opacity, 0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }

    public abstract void drawPath(Canvas canvas, Path tempPolygon);

    /**
     * This is the rectangle counterpart of drawPrimitive, which uses the given rect directly and
     * needs no bounds computation.
     */
    public final void drawRectPrimitive(Canvas canvas, RectF rect) {
        if (coordinateMode == ShadingScope.PerPrimitive) {
            brush.applyToPaint(paint, opacity, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        } else {
            brush.applyToPaint(paint, opacity, 0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }

    public abstract void drawRect(Canvas c, RectF bounds);
}
