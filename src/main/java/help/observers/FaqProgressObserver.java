/*
 * Observer for the FAQ screen's loading state. While loading, it blocks touches on the main
 * activity and shows the progress bar; when loading ends, it re-enables touches and hides the bar.
 */
package help.observers;

import app.databinding.DeviceListBindingBase;

import com.philips.dreammapper.help.view.FaqFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class FaqProgressObserver extends Lambda implements Function1 {
    public final FaqFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Handle progress bar visibility
        Boolean isLoading = (Boolean) obj;
        // Null throws here, so the state must be a non-null Boolean.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        // Touch blocking and the progress bar change together, so each true should be followed by
        // a false, or the screen stays unresponsive to touch.
        if (isLoading) {
            FaqFragment faqFragment = this.fragment;
            ViewUtils.disableTouches(faqFragment.getAppMainActivity());
            DeviceListBindingBase binding = faqFragment.getBinding();
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
            ViewUtils.showView(progressBar);
            return Unit.INSTANCE;
        }
        FaqFragment faqFragment2 = this.fragment;
        ViewUtils.enableTouches(faqFragment2.getAppMainActivity());
        DeviceListBindingBase binding2 = faqFragment2.getBinding();
        ProgressBar progressBar2 = binding2.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressCircular");
        ViewUtils.hideView(progressBar2);
        return Unit.INSTANCE;
    }

    public FaqProgressObserver(FaqFragment fragmentFaq) {
        super(1);
        this.fragment = fragmentFaq;
    }
}
