/*
 * Wraps an Android ARGB bitmap as both an image that can be drawn and a target for offscreen
 * drawing. It is either allocated empty at a given size or cut from a region of an existing
 * bitmap. The bounds rectangle always covers the whole owned bitmap, so it serves as the full
 * source rectangle when drawing. Disposing recycles the owned bitmap.
 */
package app.chart.render;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import observable.DisposableHolder;

import rendering.core.Image;
import rendering.core.OffscreenTarget;

public final class BitmapImage extends DisposableHolder implements OffscreenTarget, Image {

    public final Bitmap bitmap;
    public final Rect bounds;

    public BitmapImage(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bounds start at the origin and span the full allocated size, which is the source
        // rectangle used by the drawing calls.
        bounds = new Rect(0, 0, width, height);
    }

    public BitmapImage(Bitmap source, RectF sourceBounds) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // The source bounds are fractions of the source size, and each product is truncated to
        // int; for example, a 200x100 source with left 0.25, top 0.5, width 0.5 and height 0.5
        // gives x=50, y=50, w=100, h=50.
        int x = (int) (sourceBounds.left * sourceWidth);
        int y = (int) (sourceBounds.top * sourceHeight);
        int w = (int) (sourceBounds.width() * sourceWidth);
        int h = (int) (sourceBounds.height() * sourceHeight);

        Bitmap region = Bitmap.createBitmap(source, x, y, w, h);
        // Bitmap.createBitmap may return the source object itself when the region covers it
        // entirely, so a copy is taken in that case; otherwise dispose would recycle the caller's
        // bitmap.
        bitmap = region == source ? source.copy(source.getConfig(), false) : region;
        bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void dispose() {
        // After this call the bitmap is recycled, so it can no longer be drawn or rendered into.
        bitmap.recycle();
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}
