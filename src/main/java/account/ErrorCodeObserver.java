/*
 * Callback that forwards each integer error code observed by the account screen to the fragment's
 * handleErrorCode.
 */
package account;

import com.philips.dreammapper.account.view.AccountFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCodeObserver extends Lambda implements Function1 {
    public final AccountFragment fragment;

    public ErrorCodeObserver(AccountFragment accountFragment) {
        super(1);
        this.fragment = accountFragment;
    }

    @Override
    public Object invoke(Object value) {
        Integer i = (Integer) value;
        AccountFragment accountFragment = this.fragment;
        // A null code throws here rather than reaching the handler.
        Intrinsics.checkNotNullExpressionValue(i, "it");
        // Passes the code on with the default (empty) analytics event name.
        accountFragment.handleErrorCode(i.intValue(), "");
        return Unit.INSTANCE;
    }
}
