package ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        // On the final frame the view is hidden with GONE, rather than left at height 0.
        if (((double) interpolatedTime) == 1.0d) {
            this.view.setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // Height shrinks linearly. For example, targetHeight 200 at interpolatedTime 0.25 gives
        // 200 - 50 = 150.
        layoutParams.height = this.targetHeight - ((int) (((float) this.targetHeight) * interpolatedTime));
        this.view.requestLayout();
    }

    public CollapseAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

}
