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
    public void applyTransformation(float f, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        // On the final frame the view is hidden with GONE (8), rather than left at height 0.
        if (((double) f) == 1.0d) {
            this.view.setVisibility(8);
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        int i = this.targetHeight;
        // Height shrinks linearly. For example, targetHeight 200 at f = 0.25 gives 200 - 50 = 150.
        layoutParams.height = i - ((int) (((float) i) * f));
        this.view.requestLayout();
    }

    public CollapseAnimation(View view2, int i) {
        this.view = view2;
        this.targetHeight = i;
    }

}
