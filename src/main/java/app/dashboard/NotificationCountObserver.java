/*
 * Keeps a count view in the container's tab binding in step with an Integer count. A positive
 * count shows includedContent.thirdView and writes the number into it; zero or a negative count
 * hides that view. The binding is looked up on each call and must be non-null, as must the count.
 */
package app.dashboard;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.TabsBinding;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

import kotlin.Unit;

public final class NotificationCountObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public NotificationCountObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Integer count = (Integer) value;
        Intrinsics.checkNotNullExpressionValue(count, "count");
        if (count > 0) {
            TabsBinding binding = fragment.mBinding;
            Intrinsics.checkNotNull(binding);
            AppCompatTextView countView = (AppCompatTextView) binding.includedContent.thirdView;
            Intrinsics.checkNotNullExpressionValue(countView, "mBinding.includedContent.thirdView");
            ViewUtils.showView(countView);
            TabsBinding currentBinding = fragment.mBinding;
            Intrinsics.checkNotNull(currentBinding);
            ((AppCompatTextView) currentBinding.includedContent.thirdView).setText(String.valueOf(count));
        } else {
            TabsBinding binding = fragment.mBinding;
            Intrinsics.checkNotNull(binding);
            AppCompatTextView countView = (AppCompatTextView) binding.includedContent.thirdView;
            Intrinsics.checkNotNullExpressionValue(countView, "mBinding.includedContent.thirdView");
            // Hiding leaves the last text in place; the next positive count overwrites it.
            ViewUtils.hideView(countView);
        }
        return Unit.INSTANCE;
    }
}
