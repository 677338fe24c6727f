package ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        // Height grows linearly, so targetHeight 200 at f = 0.5 gives 100. The final frame
        // switches to WRAP_CONTENT (-2) so the content sets the height.
        this.view.getLayoutParams().height = ((double) f) == 1.0d ? -2 : (int) (((float) this.targetHeight) * f);
        this.view.requestLayout();
    }

    public ExpandAnimation(View view2, int i) {
        this.view = view2;
        this.targetHeight = i;
    }

}
