/*
 * Observer for the contact screen's loading state: true shows the progress bar in the fragment's
 * binding and false hides it.
 */
package help.observers;

import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.databinding.SettingsBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class ContactProgressObserver extends Lambda implements Function1 {
    public final ContactFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Handle progress bar visibility
        Boolean isLoading = (Boolean) obj;
        // A null value fails this check and throws, so the observed state must always be true or
        // false.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            SettingsBindingBase binding = this.fragment.binding;
            // Each branch reads the binding afresh and throws if it is null, so updates must
            // arrive only while the fragment's view binding is set.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.progressCircular");
            ViewUtils.showView(progressBar);
            return Unit.INSTANCE;
        }
        // Reached only for false; the bar is hidden without touching input blocking, unlike the
        // FAQ screen's progress observer.
        SettingsBindingBase binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ProgressBar progressBar2 = binding2.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "mBinding.progressCircular");
        ViewUtils.hideView(progressBar2);
        return Unit.INSTANCE;
    }

    public ContactProgressObserver(ContactFragment contactFragment) {
        super(1);
        this.fragment = contactFragment;
    }
}
