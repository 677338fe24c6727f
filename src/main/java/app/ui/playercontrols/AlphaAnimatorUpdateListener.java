/*
 * Each frame of a float animation is forwarded to one of two kinds of target, chosen by the type
 * given at construction. Type 0 passes the value to the b(float) method of a PlayerControlView.
 * Any other type uses the value as the alpha of the d field of a tc.k_2 target.
 */
package app.ui.playercontrols;

import android.animation.ValueAnimator;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AlphaAnimatorUpdateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                // getClass() is used as a null check, so a null target throws NullPointerException
                // here, before the value is read.
                playerControlView.getClass();
                playerControlView.b(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                tc.k_2 delegate = (tc.k_2) this.target;
                delegate.getClass();
                // The animator must produce Float values; any other animated type makes this cast
                // throw ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.d.setAlpha(floatValue);
                return;
        }
    }
}
