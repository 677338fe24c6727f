/*
 * Animates a chart axis' bounds from a start pair to an end pair. A 0-to-1 ValueAnimator calls
 * back into this object: each frame interpolates both values linearly and writes them to the axis'
 * range, and the end callback writes the exact end values. setListener must run first, taking the
 * axis from the surface's services and marking the animator attached; dismiss cancels the
 * animation and detaches.
 */
package chart.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import chart.axis.ChartBase;
import services.SurfaceContext;

import kotlin.jvm.internal.Intrinsics;

public abstract class AxisAnimator<TAxis extends ChartBase> implements AnimatableAxis,
        Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public final ValueAnimator animator;

    public final Class<TAxis> axisType;

    /**
     * Null until setListener and again after dismiss; the update and end callbacks read it, so the
     * animator must only run while attached.
     */
    public TAxis axis;
    public boolean attached;

    public boolean animating;

    public double startX;
    public double startY;

    public double endX;
    public double endY;


    public AxisAnimator(Class<TAxis> axisType) {
        this.axisType = axisType;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(this);
        animator.addListener(this);

        this.animator = animator;
    }

    @Override
    public final boolean isShowing() {
        return attached;
    }

    @Override
    public void setListener(SurfaceContext view) {
        // Class.cast throws ClassCastException if the service found is not a TAxis.
        axis = axisType.cast(view.getService(ChartBase.class));
        attached = true;
    }

    @Override
    public void dismiss() {
        // Cancel comes before clearing axis because ValueAnimator.cancel fires onAnimationCancel
        // and then onAnimationEnd, and the end callback writes through axis.
        animator.cancel();
        axis = null;
        attached = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
        // Also runs after a cancel, so the range ends on endX and endY either way.
        axis.getRange().setRawBounds(endX, endY);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentFactor = animation.getAnimatedFraction();

        // Example: startX 0, endX 10 and a fraction of 0.25 give deltaX 2.5, so the new first
        // bound is 2.5.
        double deltaX = (endX - startX) * currentFactor;
        double deltaY = (endY - startY) * currentFactor;

        axis.getRange().setBoundsFromDoubles(
                startX + deltaX,
                startY + deltaY
        );
    }
}
