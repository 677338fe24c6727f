/*
 * Drives a TranslatingDrawable's animator by hand and checks that a frame invalidates the drawable
 * and that drawing translates the canvas by the animated value.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The started animator moves the drawable: each frame redraws it shifted by the animated value. */
@RunWith(RobolectricTestRunner.class)
public class TranslatingDrawableTest {

    @Test
    public void theRunningAnimatorShiftsAndRedrawsTheDrawable() {
        // With 0f and 10f as the range, the default accelerate-decelerate interpolator gives a
        // fraction of 0.5 at 50 of 100 ms, so the expected shift is 0 + 0.5 × 10 = 5.
        TranslatingDrawable drawable = new TranslatingDrawable(new ColorDrawable(), new ColorDrawable(), 0f, 10f);
        // A one-element array lets the anonymous callback record the invalidation, since it can
        // only capture effectively final locals.
        boolean[] redrawn = {false};
        drawable.setCallback(new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { redrawn[0] = true; }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        ValueAnimator animator = (ValueAnimator) drawable.translateAnimator;
        animator.setDuration(100);
        animator.start();
        animator.setCurrentPlayTime(50);

        float[] shift = {0f, 0f};
        // The canvas sums every translate call, so several shifts in one draw add up.
        drawable.draw(new Canvas() {
            @Override public void translate(float dx, float dy) { shift[0] += dx; shift[1] += dy; }
        });
        animator.end();
        assertTrue(redrawn[0]);
        assertEquals(5f, shift[0], 0.01f);
        // Only x moves; y must stay exactly 0.
        assertEquals(0f, shift[1], 0f);
    }
}
