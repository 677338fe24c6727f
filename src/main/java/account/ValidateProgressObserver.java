/*
 * One-argument callback that mirrors the provider-validation busy flag onto that screen's progress
 * view. True shows it and blocks touches on the main activity, and false hides it and enables
 * touches again.
 */
package account;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class ValidateProgressObserver extends Lambda implements Function1 {
    public final ValidateProviderFragment fragment;

    public ValidateProgressObserver(ValidateProviderFragment validateProviderFragment) {
        super(1);
        this.fragment = validateProviderFragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        // A null flag throws here, so the source must emit only true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // This screen's bar is the binding's progressCircular view, while the account screens
            // use progressBar.
            ProgressBar progressBar = this.fragment.getBinding().progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showAndBlockTouches(progressBar, this.fragment.getAppMainActivity());
            return Unit.INSTANCE;
        }
        ProgressBar progressBar2 = this.fragment.getBinding().progressCircular;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
        ViewUtils.hideAndEnableTouches(progressBar2, this.fragment.getAppMainActivity());
        return Unit.INSTANCE;
    }
}
