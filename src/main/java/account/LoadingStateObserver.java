/*
 * Callback that mirrors the account screen's loading flag onto its progress bar. True shows the
 * bar and blocks touches on the main activity, and false hides it and enables touches again. A
 * true value is undone only by a later false one.
 */
package account;

import com.philips.dreammapper.account.view.AccountFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class LoadingStateObserver extends Lambda implements Function1 {
    public final AccountFragment fragment;

    public LoadingStateObserver(AccountFragment accountFragment) {
        super(1);
        this.fragment = accountFragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean isLoading = (Boolean) value;
        // A null flag throws here; the unboxing in the next condition would otherwise fail on null
        // too.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            ProgressBar progressBar = fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showAndBlockTouches(progressBar, fragment.getAppMainActivity());
        } else {
            ProgressBar progressBar2 = fragment.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
            ViewUtils.hideAndEnableTouches(progressBar2, fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
