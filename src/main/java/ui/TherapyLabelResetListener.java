/*
 * Undoes the gradient look when its animation ends. It clears the view's background resource and
 * sets the three therapy labels back to black, reversing what GradientBackgroundListener applies
 * at start. Start and repeat only null-check their argument.
 */
package ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

public final class TherapyLabelResetListener implements Animation.AnimationListener {
    public final View view;

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Resource id 0 removes the background instead of loading a drawable.
        this.view.setBackgroundResource(0);
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast and label checks throw if the view is not a ViewGroup or lacks one of the three
        // ids. Any labels before the missing one are already black by then.
        ViewGroup viewGroup = (ViewGroup) view;
        Label label = (Label) viewGroup.findViewById(R.id.lb_therapy_title);
        Intrinsics.checkNotNullExpressionValue(label, "viewGroup.findViewById(R.id.lb_therapy_title)");
        label.setTextColor(Color.BLACK);
        Label label2 = (Label) viewGroup.findViewById(R.id.lb_therapy_sub_title);
        Intrinsics.checkNotNullExpressionValue(label2, "viewGroup.findViewById(R.id.lb_therapy_sub_title)");
        label2.setTextColor(Color.BLACK);
        Label label3 = (Label) viewGroup.findViewById(R.id.lb_therapy_value);
        Intrinsics.checkNotNullExpressionValue(label3, "viewGroup.findViewById(R.id.lb_therapy_value)");
        label3.setTextColor(Color.BLACK);
    }

    public TherapyLabelResetListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
