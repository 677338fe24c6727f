/*
 * Base class for pens: it pairs a PenStyle with a stroke width, configures its own Paint from the
 * style once at construction, and picks a LineRenderer that shares that Paint. Subclasses adjust
 * the paint in prepare, which CanvasRenderContext calls before each line, rectangle or polyline
 * draw. The chosen renderer then draws with the prepared paint. equals and hashCode compare the
 * style and the stroke width.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import rendering.core.Brush;
import rendering.core.Pen;
import rendering.core.PenStyle;

public abstract class StrokeDrawable<T extends PenStyle> extends PaintHolder implements Pen {
    public final LineRenderer lineRenderer;
    public final T style;
    public final float strokeWidth;

    public StrokeDrawable(T style, float strokeWidth) {
        this.style = style;
        this.strokeWidth = strokeWidth;
        // A dash array of at least two entries selects path-based drawing. It is read before
        // style.reset(), so the choice reflects the style as it was passed in.
        boolean requiresPath = style.dashes != null && style.dashes.length >= 2;
        style.reset();
        style.applyToPaint(paint, strokeWidth);

        // Both renderers hold this same Paint object, so anything prepare sets on it is used when
        // they draw.
        lineRenderer = requiresPath ? new PathStrokeRenderer(paint) : new PlainLineRenderer(paint);
    }

    public static void applyBrush(Paint paint, Canvas canvas, Brush brush) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public final boolean isAntiAliased() {
        return style.antiAliased;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StrokeDrawable<?> that = (StrokeDrawable<?>) o;
        return Float.compare(that.strokeWidth, strokeWidth) == 0 &&
                style.equals(that.style);
    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        // Both +0.0f and -0.0f hash to 0, while equals separates them, so equal pens still always
        // have equal hashes.
        result = 31 * result + (strokeWidth != +0.0f ? Float.floatToIntBits(strokeWidth) : 0);
        return result;
    }

    @Override
    public final int getColorCount() {
        return style.getPrimaryColor();
    }

    @Override
    public final float getStrokeWidth() {
        // This reads the width stored on the style, which may differ from the strokeWidth field
        // passed to the constructor.
        return this.style.strokeWidth;
    }

    public abstract void prepare(Canvas canvas);

    /**
     * Draws lines, rectangles and polylines with the paint it was given; the points are
     * interleaved x,y floats starting at offset, and count is a number of floats.
     */
    public static abstract class LineRenderer {
        public final Paint paint;

        public LineRenderer(Paint paint) {
            this.paint = paint;
        }

        public abstract void drawLines(Canvas canvas, float[] pts, int offset, int count);

        public abstract void drawRect(Canvas c, float left, float top, float right, float bottom);

        public abstract void drawPolyline(Canvas canvas, float[] pts, int offset, int count);
    }

    /**
     * Builds each call's geometry into one Path and strokes it in a single draw. rewind then
     * empties the path but keeps its storage for the next call.
     */
    public static final class PathStrokeRenderer extends LineRenderer {
        public final Path path = new Path();

        public PathStrokeRenderer(Paint paint) {
            super(paint);
        }

        @Override
        public final void drawLines(Canvas canvas, float[] pts, int offset, int count) {
            // Each segment takes 4 floats; for example, count 8 gives 2 separate segments.
            int c = count / 4;
            for (int i = 0; i < c; i++) {
                path.moveTo(pts[offset++], pts[offset++]);
                path.lineTo(pts[offset++], pts[offset++]);
            }
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawRect(Canvas c, float left, float top, float right, float bottom) {
            path.addRect(left, top, right, bottom, Path.Direction.CW);
            c.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawPolyline(Canvas canvas, float[] pts, int offset, int count) {
            // The first point starts the path and each of the remaining count/2 - 1 points extends
            // it; for example, count 6 gives 3 points joined by 2 lines.
            path.moveTo(pts[offset++], pts[offset++]);
            int c = count / 2;
            for (int i = 1; i < c; i++) {
                path.lineTo(pts[offset++], pts[offset++]);
            }
            canvas.drawPath(path, paint);
            path.rewind();
        }
    }

    public static final class PlainLineRenderer extends LineRenderer {

        public PlainLineRenderer(Paint paint) {
            super(paint);
        }

        @Override
        public final void drawLines(Canvas canvas, float[] pts, int offset, int count) {
            canvas.drawLines(pts, offset, count, paint);
        }

        @Override
        public final void drawRect(Canvas c, float left, float top, float right, float bottom) {
            c.drawRect(left, top, right, bottom, paint);
        }

        @Override
        public final void drawPolyline(Canvas canvas, float[] pts, int offset, int count) {
            // drawLines joins points in pairs, so the polyline is drawn as two passes: pairs from
            // the first point, then pairs shifted by one point. For count 8 (p0..p3), the first
            // pass draws p0-p1 and p2-p3, and the second draws p1-p2 from offset+2 with count 4.
            if (count % 4 == 0) {
                canvas.drawLines(pts, offset, count, paint);
                offset += 2;
                count -= 2 * 2;
            } else {
                // When the count is not a multiple of 4, the first pass drops the last point. For
                // count 6 (p0..p2), it draws p0-p1, and the second pass draws p1-p2 from offset+2
                // with count 4.
                canvas.drawLines(pts, offset, count - 2, paint);
                offset += 2;
                count -= 2;
            }
            canvas.drawLines(pts, offset, count, paint);
        }
    }
}
