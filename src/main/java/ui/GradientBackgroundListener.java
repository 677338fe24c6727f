/*
 * When its animation starts, gives the view one of three light gradient backgrounds, chosen by
 * gradientType, and turns the three therapy labels inside it white. Repeat and end only check
 * their argument for null. The view must be a ViewGroup that holds all three label ids, or the
 * cast or a lookup check throws.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class GradientBackgroundListener implements Animation.AnimationListener {
    public final View view;
    public final int gradientType;

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // gradientType 1 selects bg_gradient_light_usage and 2 selects bg_gradient_light_maskfit.
        // Any other value, such as 0 or 3, falls through to bg_gradient_light_ahi.
        this.view.setBackground(ContextCompat.getDrawable(this.view.getContext(), this.gradientType != 1 ? this.gradientType != 2 ? R.drawable.bg_gradient_light_ahi : R.drawable.bg_gradient_light_maskfit : R.drawable.bg_gradient_light_usage));
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup viewGroup = (ViewGroup) view;
        // Each lookup is checked, so a missing label throws before its color is set, with any
        // earlier labels already white.
        Label label = (Label) viewGroup.findViewById(R.id.lb_therapy_title);
        Intrinsics.checkNotNullExpressionValue(label, "viewGroup.findViewById(R.id.lb_therapy_title)");
        // Opaque white, so the text shows against the gradient.
        label.setTextColor(Color.WHITE);
        Label label2 = (Label) viewGroup.findViewById(R.id.lb_therapy_sub_title);
        Intrinsics.checkNotNullExpressionValue(label2, "viewGroup.findViewById(R.id.lb_therapy_sub_title)");
        label2.setTextColor(Color.WHITE);
        Label label3 = (Label) viewGroup.findViewById(R.id.lb_therapy_value);
        Intrinsics.checkNotNullExpressionValue(label3, "viewGroup.findViewById(R.id.lb_therapy_value)");
        label3.setTextColor(Color.WHITE);
    }

    public GradientBackgroundListener(View view, int gradientType) {
        this.view = view;
        this.gradientType = gradientType;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
