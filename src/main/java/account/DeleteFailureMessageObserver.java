/*
 * One-argument callback that turns an integer error code from the delete-account flow into the
 * fragment's standard error handling, tagged with the "delete_account_failure" name. It keeps the
 * confirmation fragment it reports to.
 */
package account;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteFailureMessageObserver extends Lambda implements Function1 {
    public final DeleteAccountConfirmFragment fragment;

    public DeleteFailureMessageObserver(DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
        super(1);
        this.fragment = deleteAccountConfirmFragment;
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException if the observed source delivers anything other than
        // an Integer.
        Integer i = (Integer) value;
        BaseFragment baseFragment = this.fragment;
        // A null code throws a null-pointer error here, before any error handling happens.
        Intrinsics.checkNotNullExpressionValue(i, "it");
        int intValue = i;
        int index = DeleteAccountConfirmFragment.DEFAULT_FLAG;
        baseFragment.handleErrorCode(intValue, "delete_account_failure");
        return Unit.INSTANCE;
    }
}
