/*
 * Observer callback that mirrors a Boolean loading flag onto the heart risk screen's progress bar:
 * true shows it and false hides it, through the shared view helpers.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.HeartRiskFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.databinding.HeartRiskBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class HeartRiskProgressObserver extends Lambda implements Function1 {
    public final HeartRiskFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Boolean bool = obj != null ? (Boolean) obj : null;
        // A null flag throws here, before any view is read.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            HeartRiskBaseBinding binding = this.fragment.binding;
            // The binding field is nullable and is checked on each call, so an emission after the
            // view is gone throws instead of touching a stale bar.
            Intrinsics.checkNotNull(binding);
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            ViewUtils.showView(progressBar);
        } else {
            HeartRiskBaseBinding binding2 = this.fragment.binding;
            Intrinsics.checkNotNull(binding2);
            ProgressBar progressBar2 = binding2.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
            ViewUtils.hideView(progressBar2);
        }
        return Unit.INSTANCE;
    }

    public HeartRiskProgressObserver(HeartRiskFragment heartRiskFragment) {
        super(1);
        this.fragment = heartRiskFragment;
    }
}
