/*
 * Shows or hides the container's progress bar from a Boolean emission. True passes the binding's
 * progressBar and the main activity to ViewUtils.showAndBlockTouches; false passes the same pair
 * to ViewUtils.hideAndEnableTouches. A null value or a null binding fails the Kotlin not-null
 * checks and throws.
 */
package app.dashboard;

import app.databinding.TabsBinding;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

import kotlin.Unit;

public final class ProgressBarObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public ProgressBarObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean doShow = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(doShow, "doShow");
        // Both branches read mBinding afresh on each call, so an emission after the binding is set
        // to null throws instead of touching a stale view.
        if (doShow) {
            TabsBinding binding = fragment.mBinding;
            Intrinsics.checkNotNull(binding);
            ProgressBar pb = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(pb, "mBinding.progressBar");
            ViewUtils.showAndBlockTouches(pb, fragment.getAppMainActivity());

        } else {
            TabsBinding binding = fragment.mBinding;
            Intrinsics.checkNotNull(binding);
            ProgressBar pb = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(pb, "mBinding.progressBar");
            ViewUtils.hideAndEnableTouches(pb, fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
