/*
 * Carries out the abstract drawing context on an Android Canvas; the canvas, width and height are
 * public fields that the caller assigns before drawing. Fill calls cast the brush to BrushDrawable
 * and stroke calls cast the pen to StrokeDrawable, as RenderContextFactory produces. A pen is
 * always prepared on the current canvas before its LineRenderer draws. Images must be BitmapImage
 * instances and are drawn with the shared paint's alpha. renderOffscreen draws into such an image
 * through a new Canvas, and the scratch objects here are reused on every call.
 */
package app.chart.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.model.FloatValues;

import app.youtube.ColorUtil;

import callback.Callback;

import rendering.core.DrawingContext;
import rendering.core.OffscreenTarget;
import rendering.core.PathAccumulator;
import rendering.core.Pen;
import rendering.core.ShadingBrush;
import rendering.core.Sized;

public final class CanvasRenderContext extends DrawingContext {

    /**
     * Scratch rectangle shared by fillRect and both image draws; each call overwrites it.
     */
    public final RectF tempRect = new RectF();
    public final PathAccumulator pathAccumulator;
    public Canvas canvas;
    public final Paint paint = new Paint();
    /**
     * The width and height are used for the off-screen culling in drawRect and reported by
     * getWidth and getHeight; they are not read from the canvas.
     */
    public int width;
    public int height;

    public CanvasRenderContext() {
        new FloatValues();
        pathAccumulator = new TrianglePathBuilder();
    }

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    @Override
    public void rotate(float v) {
        canvas.rotate(v);
    }

    @Override
    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, ShadingBrush shading) {
        tempRect.set(left, top, right, bottom);
        // Sorting swaps the edges so that left <= right and top <= bottom; for example, (50, 10,
        // 20, 40) becomes (20, 10, 50, 40) before the fill.
        tempRect.sort();
        ((BrushDrawable) shading).drawRect(canvas, tempRect);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Pen vPen) {
        // A rectangle is skipped when both horizontal or both vertical edges lie past the same
        // side of the surface; for example, left=-5 and right=-1 are both off the left edge.
        if (left < 0 && right < 0) {
            return;
        }

        if (top < 0 && bottom < 0) {
            return;
        }

        if (top > height && bottom > height) {
            return;
        }

        if (left > width && right > width) {
            return;
        }

        // The edges are put in order so that the line renderers always receive left <= right and
        // top <= bottom.
        if (left > right) {
            float t = right;
            right = left;
            left = t;
        }

        if (top > bottom) {
            float t = bottom;
            bottom = top;
            top = t;
        }

        // prepare runs on the current canvas before drawing, because the line renderer shares the
        // pen's paint and draws with whatever state prepare left in it.
        StrokeDrawable pen = (StrokeDrawable) vPen;
        pen.prepare(canvas);
        pen.lineRenderer.drawRect(canvas, left, top, right, bottom);
    }

    @Override
    public void drawLines(float[] pts, int offset, int count, Pen vPen) {
        StrokeDrawable pen = (StrokeDrawable) vPen;
        pen.prepare(canvas);

        pen.lineRenderer.drawLines(canvas, pts, offset, count);
    }

    @Override
    public void drawPolyline(float[] values, int offset, int count, Pen vPen) {
        StrokeDrawable pen = (StrokeDrawable) vPen;
        pen.prepare(canvas);

        pen.lineRenderer.drawPolyline(canvas, values, offset, count);
    }

    @Override
    public void fillTriangles(float[] points, int offset, int count, ShadingBrush shading) {
        // The first point seeds both remembered vertices, so from i=2 onward each triangle is
        // (p[i-2], p[i-1], p[i]); with 4 points this yields p0-p1-p2 and p1-p2-p3.
        float x = points[offset];
        float y = points[offset + 1];
        TrianglePathBuilder builder = (TrianglePathBuilder) pathAccumulator;
        builder.drawable = (BrushDrawable) shading;
        builder.x2 = x;
        builder.x1 = x;
        builder.y2 = y;
        builder.y1 = y;
        int c = count / 2;
        // Each new point forms a triangle with the two points before it.
        for (int i = 1; i < c; i++) {
            int index = i * 2 + offset;
            float nextX = points[index];
            float nextY = points[index + 1];
            builder.path.moveTo(builder.x1, builder.y1);
            builder.path.lineTo(builder.x2, builder.y2);
            builder.path.lineTo(nextX, nextY);
            builder.path.lineTo(builder.x1, builder.y1);
            builder.x1 = builder.x2;
            builder.y1 = builder.y2;
            builder.x2 = nextX;
            builder.y2 = nextY;
        }

        // All triangles were added to one path, so they are filled in a single draw call; the
        // reset then leaves the shared path empty for the next call.
        builder.drawable.drawPath(canvas, builder.path);
        builder.path.reset();
    }

    @Override
    public void fillRects(float[] points, int offset, int count, ShadingBrush shading) {
        // Each rectangle takes 4 values and the offset advances past them; for example, count 10
        // draws 2 rectangles and ignores the last 2 values.
        int iterations = count / 4;
        for (int i = 0; i < iterations; i++) {
            fillRect(points[offset++], points[offset++], points[offset++], points[offset++], shading);
        }
    }

    @Override
    public void drawRects(float[] points, int offset, int count, Pen pen) {
        int iterations = count / 4;
        for (int i = 0; i < iterations; i++) {
            drawRect(points[offset++], points[offset++], points[offset++], points[offset++], pen);
        }
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom) {
        canvas.clipRect(left, top, right, bottom);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void drawImageAt(Sized bmp, float x, float y, float opacity) {
        BitmapImage image = (BitmapImage) bmp;
        Bitmap bitmap = image.bitmap;
        Rect bounds = image.bounds;

        // The alpha is set on the shared paint, so it stays on the paint after this call until the
        // next image draw changes it.
        paint.setAlpha(ColorUtil.toAlpha(opacity));
        // The destination is the image's own pixel size at (x, y), and the source is the full
        // bitmap.
        tempRect.set(x, y, x + bmp.getWidth(), y + bmp.getHeight());
        canvas.drawBitmap(bitmap, bounds, tempRect, paint);
    }

    @Override
    public void drawImage(Sized bmp, float left, float top, float right, float bottom, float opacity) {
        BitmapImage image = (BitmapImage) bmp;
        Bitmap bitmap = image.bitmap;
        Rect bounds = image.bounds;

        // Reversed edges mean the image should be mirrored on that axis.
        boolean flipHorizontal = left > right;
        boolean flipVertical = top > bottom;

        paint.setAlpha(ColorUtil.toAlpha(opacity));
        if (flipHorizontal || flipVertical) {
            canvas.save();
            if (flipHorizontal) {
                // The scale mirrors around the horizontal midpoint, and the edges are then
                // swapped; for example, left=100 and right=20 mirror around x=60 and draw into
                // 20..100, which appears flipped.
                canvas.scale(-1, 1, (left + right) / 2f, 0f);
                float t = right;
                right = left;
                left = t;
            }

            if (flipVertical) {
                canvas.scale(1, -1, 0f, (top + bottom) / 2f);
                float t = top;
                top = bottom;
                bottom = t;
            }

            tempRect.set(left, top, right, bottom);
            canvas.drawBitmap(bitmap, bounds, tempRect, paint);
            // Restoring undoes the mirror scale so later drawing is not flipped.
            canvas.restore();
        } else {
            tempRect.set(left, top, right, bottom);
            canvas.drawBitmap(bitmap, bounds, tempRect, paint);
        }

    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void renderOffscreen(OffscreenTarget offscreen, Callback<Canvas> action) {
        BitmapImage image = (BitmapImage) offscreen;
        // A new Canvas wraps the image's bitmap on each call, and the main canvas field is left
        // untouched.
        Canvas targetCanvas = new Canvas(image.bitmap);
        // The bitmap is cleared to transparent before the action runs, so earlier offscreen
        // content does not show through.
        image.bitmap.eraseColor(Color.TRANSPARENT);
        action.invoke(targetCanvas);
    }

    /**
     * Holds the fill target and the two previous vertices while fillTriangles builds its triangle
     * path.
     */
    public final class TrianglePathBuilder implements PathAccumulator {
        public BrushDrawable drawable;
        public float x1;
        public float x2;
        public float y1;
        public float y2;
        public Path path = new Path();
    }
}
