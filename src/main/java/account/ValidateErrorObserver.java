/*
 * Callback that forwards each integer error code from provider validation to the validation
 * fragment's handleErrorCode.
 */
package account;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateErrorObserver extends Lambda implements Function1 {
    public final ValidateProviderFragment fragment;

    public ValidateErrorObserver(ValidateProviderFragment validateProviderFragment) {
        super(1);
        this.fragment = validateProviderFragment;
    }

    @Override
    public Object invoke(Object value) {
        Integer i = (Integer) value;
        ValidateProviderFragment validateProviderFragment = this.fragment;
        // A null code throws here instead of reaching the handler.
        Intrinsics.checkNotNullExpressionValue(i, "it");
        // Passes the code on with the default (empty) analytics event name.
        validateProviderFragment.handleErrorCode(i.intValue(), "");
        return Unit.INSTANCE;
    }
}
