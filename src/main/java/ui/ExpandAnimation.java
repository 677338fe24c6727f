package ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        // Height grows linearly, so targetHeight 200 at interpolatedTime 0.5 gives 100. The final
        // frame switches to WRAP_CONTENT so the content sets the height.
        this.view.getLayoutParams().height = ((double) interpolatedTime) == 1.0d ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (((float) this.targetHeight) * interpolatedTime);
        this.view.requestLayout();
    }

    public ExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

}
