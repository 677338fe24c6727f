/*
 * Callback run when account deletion succeeds. It loads the localized title and message from the
 * fragment's context and shows them in a message dialog. The dialog's follow-up action is a
 * DeleteSuccessNavigation bound to the same fragment.
 */
package account;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteSuccessDialogHandler extends Lambda implements Function1 {
    public final DeleteAccountConfirmFragment fragment;

    public DeleteSuccessDialogHandler(DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
        super(1);
        this.fragment = deleteAccountConfirmFragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean bool = (Boolean) value;
        DeleteAccountConfirmFragment deleteAccountConfirmFragment = this.fragment;
        // requireContext() throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is attached.
        String title = deleteAccountConfirmFragment.requireContext().getString(com.philips.sleepmapper.root.R.string.ACCOUNT_DELETED);
        Intrinsics.checkNotNullExpressionValue(title, "requireContext().getStri\u2026R.string.ACCOUNT_DELETED)");
        String message = this.fragment.requireContext().getString(com.philips.sleepmapper.root.R.string.DELETE_ACCOUNT_SUCCESS);
        Intrinsics.checkNotNullExpressionValue(message, "requireContext().getStri\u2026g.DELETE_ACCOUNT_SUCCESS)");
        // The navigation callback is only created here and handed to the dialog as its follow-up
        // action; it does not navigate at this point.
        deleteAccountConfirmFragment.showMessageDialog(title, message, new DeleteSuccessNavigation(this.fragment));
        return Unit.INSTANCE;
    }
}
