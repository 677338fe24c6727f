/*
 * Routes drawing to one region of another surface. begin records the target and the region's size,
 * and only when the target is a DrawingContext it saves its state, moves the origin to the
 * region's corner and optionally clips. Each drawing call is then forwarded unchanged, so
 * coordinates are region-relative only through that translation. end, dispose and close all undo a
 * saved begin once.
 */
package rendering.core;

import android.graphics.Canvas;
import android.graphics.Rect;

import callback.Callback;

/**
 * One region of a render surface (the series area, an axis' label or tick frame): between
 * begin(target, region, clip) and end() the drawing calls go to the target with the region's
 * top-left corner as origin, clipped to the region when asked. width and height are the region's.
 */
public final class ViewCanvas implements RenderSurface {
    /**
     * Kept after end, so calls made then still reach the target, but without the region's offset.
     */
    public RenderSurface target;
    public int width;
    public int height;
    /**
     * Records whether begin pushed a save, so end restores only what begin saved and never casts a
     * target that isn't a DrawingContext.
     */
    private boolean saved;

    /**
     * For example, region (10, 20, 110, 70) gives width 100 and height 50 and moves the origin to
     * (10, 20).
     */
    public void begin(RenderSurface target, Rect region, boolean clip) {
        this.target = target;
        width = region.width();
        height = region.height();
        // Any other surface gets neither translation nor clip: calls land in its own coordinates.
        if (target instanceof DrawingContext) {
            DrawingContext context = (DrawingContext) target;
            context.save();
            saved = true;
            context.translate(region.left, region.top);
            if (clip) {
                // The clip is in translated coordinates, so (0, 0, width, height) covers exactly
                // the region.
                context.clipRect(0.0f, 0.0f, width, height);
            }
        }
    }

    public void beginClip(RenderSurface target, Rect region, boolean clip) {
        begin(target, region, clip);
    }

    public void endClip() {
        end();
    }

    /** Ends the region: the target's origin and clip are as before begin. */
    @Override
    public void end() {
        // Cleared before restoring, so a second end (dispose followed by close) restores nothing
        // more.
        if (saved) {
            saved = false;
            ((DrawingContext) target).restore();
        }
    }

    /**
     * Left empty: a region starts only through begin(target, region, clip).
     */
    @Override
    public void begin() {
    }

    /**
     * As in DrawingContext, surface count is the height and layer count the width, here the
     * region's.
     */
    @Override
    public int getSurfaceCount() {
        return height;
    }

    @Override
    public int getLayerCount() {
        return width;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        // Stroke width and the moveTo/lineTo point live on the target, so they carry over between
        // regions.
        target.setStrokeWidth(strokeWidth);
    }

    @Override
    public void moveTo(float x, float y) {
        target.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        target.lineTo(x, y);
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom) {
        target.clipRect(left, top, right, bottom);
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, ShadingBrush brush) {
        target.fillRect(left, top, right, bottom, brush);
    }

    @Override
    public void fillPolygon(float[] points, int offset, int count, ShadingBrush brush) {
        target.fillPolygon(points, offset, count, brush);
    }

    @Override
    public void fillLines(float[] points, int offset, int count, ShadingBrush brush) {
        target.fillLines(points, offset, count, brush);
    }

    @Override
    public void strokeRect(float left, float top, float right, float bottom, Pen pen) {
        target.strokeRect(left, top, right, bottom, pen);
    }

    @Override
    public void strokePolygon(float[] points, int offset, int count, Pen pen) {
        target.strokePolygon(points, offset, count, pen);
    }

    @Override
    public void drawPolyline(float[] points, int offset, int count, Pen pen) {
        target.drawPolyline(points, offset, count, pen);
    }

    @Override
    public void drawLines(float[] points, int offset, int count, Pen pen) {
        target.drawLines(points, offset, count, pen);
    }

    @Override
    public void drawImageAt(Sized image, float x, float y) {
        target.drawImageAt(image, x, y);
    }

    @Override
    public void drawImageScaled(Sized image, float x, float y, float scale) {
        target.drawImageScaled(image, x, y, scale);
    }

    @Override
    public void drawImageRect(Sized image, float left, float top, float right, float bottom) {
        target.drawImageRect(image, left, top, right, bottom);
    }

    @Override
    public void drawImage(Sized image, float srcX, float srcY, float srcWidth, float srcHeight, float alpha) {
        target.drawImage(image, srcX, srcY, srcWidth, srcHeight, alpha);
    }

    @Override
    public void renderTo(OffscreenTarget offscreen, Callback<Canvas> body) {
        target.renderTo(offscreen, body);
    }

    /**
     * Ends the region only; the target itself is not disposed.
     */
    @Override
    public void dispose() {
        end();
    }

    @Override
    public void close() {
        dispose();
    }
}
