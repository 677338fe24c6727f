/*
 * Draws a base drawable and an optional overlay, shifted horizontally by an animated offset. The
 * constructor builds an endlessly restarting linear ObjectAnimator on the translate property,
 * which calls setTranslate and so triggers redraws; the constructor does not start it, and
 * stopAnimation ends it. Alpha and colour filter go to both children, while opacity comes from the
 * base alone.
 */
package app.drawable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class TranslatingDrawable extends Drawable {

    public Drawable baseDrawable;
    public Drawable overlayDrawable;

    public Animator translateAnimator;
    public float translate;

    public TranslatingDrawable(Drawable baseDrawable, Drawable overlayDrawable, float fromValue, float toValue) {
        this.baseDrawable = baseDrawable;
        this.overlayDrawable = overlayDrawable;

        // The animator finds setTranslate by the property name, so renaming that method breaks the
        // animation.
        ObjectAnimator amplitudeAnimator = ObjectAnimator.ofFloat(this, "translate", fromValue, toValue);
        amplitudeAnimator.setRepeatMode(ValueAnimator.RESTART);
        amplitudeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnimator.setInterpolator(new LinearInterpolator());
        translateAnimator = amplitudeAnimator;
    }

    public void stopAnimation() {
        // end() is called only while the animator is running or paused.
        if (translateAnimator != null && (translateAnimator.isRunning() || translateAnimator.isPaused())) {
            translateAnimator.end();
        }
    }

    // The animated "translate" property: the horizontal shift draw applies, redrawn on each change
    public void setTranslate(float translate) {
        this.translate = translate;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return baseDrawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        baseDrawable.setAlpha(alpha);

        if (overlayDrawable != null) {
            overlayDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        baseDrawable.setColorFilter(colorFilter);

        if (overlayDrawable != null) {
            overlayDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        // Only this drawable's bounds change; the children keep their own bounds, which draw
        // relies on.
        super.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();

        // The shift applies to both children, and the overlay is drawn after the base so it sits
        // on top.
        canvas.translate(translate, 0);

        baseDrawable.draw(canvas);

        if (overlayDrawable != null) {
            overlayDrawable.draw(canvas);
        }

        // Restoring to the saved count undoes the translation for whatever draws on the canvas
        // next.
        canvas.restoreToCount(saveCount);
    }

}
