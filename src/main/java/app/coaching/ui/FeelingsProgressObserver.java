/*
 * Observer callback that mirrors a Boolean loading flag onto the feelings screen's progress bar:
 * true shows it and false hides it, using the shared view helpers.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.FeelingsFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class FeelingsProgressObserver extends Lambda implements Function1 {
    public final FeelingsFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Boolean bool = obj != null ? (Boolean) obj : null;
        // A null emission fails here with a NullPointerException, so the observed source must
        // always carry a non-null flag.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ProgressBar progressBar = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            ViewUtils.showView(progressBar);
        } else {
            ProgressBar progressBar2 = this.fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            ViewUtils.hideView(progressBar2);
        }
        return Unit.INSTANCE;
    }

    public FeelingsProgressObserver(FeelingsFragment feelingsFragment) {
        super(1);
        this.fragment = feelingsFragment;
    }
}
