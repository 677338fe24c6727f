/*
 * Each animator frame's Float value is turned into an alpha, with the target chosen by type. Type
 * 0 applies it to the b, c and e views of a PlayerControlView and skips any that are null. Other
 * types apply it to the d field of a tc.d_2 target.
 */
package app.ui.playercontrols;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewAlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public ViewAlphaAnimatorUpdateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                playerControlView.getClass();
                // The animator must produce Float values, or this cast throws ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = playerControlView.b;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                ViewGroup viewGroup = playerControlView.c;
                if (viewGroup != null) {
                    viewGroup.setAlpha(floatValue);
                }
                ViewGroup viewGroup2 = playerControlView.e;
                if (viewGroup2 != null) {
                    viewGroup2.setAlpha(floatValue);
                    return;
                }
                return;
            default:
                tc.d_2 delegate = (tc.d_2) this.target;
                delegate.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Unlike the three optional views above, d is not checked, so a null d throws
                // NullPointerException on every frame.
                delegate.d.setAlpha(floatValue2);
                return;
        }
    }
}
