/*
 * A Kotlin one-argument lambda that takes an Integer and shows an alert for it on the fragment
 * through BaseFragment's default-argument helper, then returns Unit.
 */
package account;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ShowPinErrorAction extends Lambda implements Function1 {
    public final ValidateProviderFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Integer argument, and the next check fails
        // fast on null.
        Integer integer = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        // Mask 2 marks the second parameter as omitted, so its default is used in place of the
        // null passed here.
        BaseFragment.showAlert$default(this.fragment, integer, (Integer) null, 2, (Object) null);
        return Unit.INSTANCE;
    }

    public ShowPinErrorAction(ValidateProviderFragment validateProviderFragment) {
        super(1);
        this.fragment = validateProviderFragment;
    }
}
