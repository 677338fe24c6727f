/*
 * A running animator's Float value is applied to a PlayerControlView in one of two ways, picked by
 * the type given at construction. Type 0 hands the value to the view's b(float) method. Any other
 * type uses it as the alpha of the b, c and e views together, so those three fade in step.
 */
package app.ui.playercontrols;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ControllerAlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final PlayerControlView target;

    public ControllerAlphaAnimatorUpdateListener(PlayerControlView playerControlView, int i) {
        this.type = i;
        this.target = playerControlView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                PlayerControlView playerControlView = this.target;
                // getClass() throws NullPointerException for a null target before the animated
                // value is read.
                playerControlView.getClass();
                playerControlView.b(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                PlayerControlView playerControlView2 = this.target;
                playerControlView2.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = playerControlView2.b;
                // Each of the three views is optional. A null one is skipped rather than ending
                // the update, so the remaining views still get the same alpha.
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                ViewGroup viewGroup = playerControlView2.c;
                if (viewGroup != null) {
                    viewGroup.setAlpha(floatValue);
                }
                ViewGroup viewGroup2 = playerControlView2.e;
                if (viewGroup2 != null) {
                    viewGroup2.setAlpha(floatValue);
                    return;
                }
                return;
        }
    }
}
