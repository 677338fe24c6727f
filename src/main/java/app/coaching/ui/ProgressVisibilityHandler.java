/*
 * Mirrors a loading flag onto the screen. Called with true, it blocks touches on the fragment's
 * main activity and shows the binding's progress bar. Called with false, it restores touches and
 * hides the bar, so input stays blocked exactly while the flag is true.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

import kotlin.Unit;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {

    public final MotivationFragment fragment;

    public ProgressVisibilityHandler(MotivationFragment motivationFragment) {
        super(1);
        this.fragment = motivationFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean isLoading = (Boolean) obj;

        // A null flag fails this Kotlin null check with an exception instead of being treated as
        // false.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading.booleanValue()) {
            ViewUtils.disableTouches(this.fragment.getAppMainActivity());
            final ProgressBar progressBar = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            ViewUtils.showView(progressBar);
        } else {
            ViewUtils.enableTouches(this.fragment.getAppMainActivity());
            final ProgressBar progressBar2 = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            ViewUtils.hideView(progressBar2);
        }
        return Unit.INSTANCE;
    }
}
