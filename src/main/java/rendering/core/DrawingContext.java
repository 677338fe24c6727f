package rendering.core;

import android.graphics.Canvas;

import callback.Callback;

/**
 * A render surface drawn through a small set of canvas primitives (CanvasRenderContext): the
 * render surface's calls are answered with those primitives. Width and height are the drawn
 * area's (getLayerCount gives the width, getSurfaceCount the height, as the axis and surface
 * renderers read them).
 */
public abstract class DrawingContext implements RenderSurface {
    public float strokeWidth = 1.0f;
    private float lastX = Float.NaN;
    private float lastY = Float.NaN;
    private Pen linePen;

    public abstract void save();

    public abstract void restore();

    public abstract void translate(float dx, float dy);

    public abstract void rotate(float degrees);

    public abstract void scale(float sx, float sy);

    public abstract void drawRect(float left, float top, float right, float bottom, Pen pen);

    public abstract void fillTriangles(float[] points, int offset, int count, ShadingBrush shading);

    public abstract void fillRects(float[] points, int offset, int count, ShadingBrush shading);

    public abstract void drawRects(float[] points, int offset, int count, Pen pen);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void drawImageAt(Sized image, float x, float y, float opacity);

    public abstract void renderOffscreen(OffscreenTarget offscreen, Callback<Canvas> action);

    @Override
    public int getLayerCount() {
        return getWidth();
    }

    @Override
    public int getSurfaceCount() {
        return getHeight();
    }

    @Override
    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    /** Starts a frame: what a frame changes on the canvas (clips, transforms) ends with it. */
    @Override
    public void begin() {
        save();
    }

    @Override
    public void end() {
        restore();
        lastX = Float.NaN;
        lastY = Float.NaN;
    }

    /** Sets the pen moveTo/lineTo draw with. */
    public void setLinePen(Pen pen) {
        linePen = pen;
    }

    @Override
    public void moveTo(float x, float y) {
        lastX = x;
        lastY = y;
    }

    /** A segment from the last point, drawn with the line pen when one is set. */
    @Override
    public void lineTo(float x, float y) {
        if (linePen != null && !Float.isNaN(lastX)) {
            drawLines(new float[]{lastX, lastY, x, y}, 0, 4, linePen);
        }
        lastX = x;
        lastY = y;
    }

    /** Fills the polygon's points as one triangle strip. */
    @Override
    public void fillPolygon(float[] points, int offset, int count, ShadingBrush brush) {
        fillTriangles(points, offset, count, brush);
    }

    /** Fills the rectangles given by pairs of corner points (four values each). */
    @Override
    public void fillLines(float[] points, int offset, int count, ShadingBrush brush) {
        fillRects(points, offset, count, brush);
    }

    @Override
    public void strokeRect(float left, float top, float right, float bottom, Pen pen) {
        drawRect(left, top, right, bottom, pen);
    }

    /** The polygon's outline: its points joined, the last back to the first. */
    @Override
    public void strokePolygon(float[] points, int offset, int count, Pen pen) {
        if (count < 4) {
            return;
        }
        float[] closed = new float[count + 2];
        System.arraycopy(points, offset, closed, 0, count);
        closed[count] = points[offset];
        closed[count + 1] = points[offset + 1];
        drawPolyline(closed, 0, closed.length, pen);
    }

    @Override
    public void drawImageAt(Sized image, float x, float y) {
        drawImageAt(image, x, y, 1.0f);
    }

    @Override
    public void drawImageScaled(Sized image, float x, float y, float scale) {
        drawImage(image, x, y, x + image.getWidth() * scale, y + image.getHeight() * scale, 1.0f);
    }

    @Override
    public void drawImageRect(Sized image, float left, float top, float right, float bottom) {
        drawImage(image, left, top, right, bottom, 1.0f);
    }

    @Override
    public void renderTo(OffscreenTarget target, Callback<Canvas> body) {
        renderOffscreen(target, body);
    }

    @Override
    public void close() {
        dispose();
    }
}
