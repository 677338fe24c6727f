/*
 * Kotlin one-argument callback for a failed account deletion. It reports the error to analytics
 * and then shows a message dialog on the confirm fragment, with a DeleteFailureDismissAction as
 * the dialog's action. Only the type of the incoming value matters; the Boolean itself is never
 * read, so each arrival runs both steps.
 */
package account;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteFailureDialogHandler extends Lambda implements Function1 {
    public final DeleteAccountConfirmFragment fragment;

    public DeleteFailureDialogHandler(DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
        super(1);
        this.fragment = deleteAccountConfirmFragment;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Boolean argument throws on this cast, while null passes because the value is never
        // unboxed.
        Boolean bool = (Boolean) value;
        // The error is tracked before the dialog is shown. It uses the event name
        // "delete_account_failure", the same tag DeleteFailureMessageObserver passes to
        // handleErrorCode.
        this.fragment.getAdobeAnalyticsInterface().trackError("delete_account_failure", 2, this.fragment.requireContext().getString(com.philips.sleepmapper.root.R.string.ACCOUNT_DELETION_FAILED), "User Error");
        DeleteAccountConfirmFragment deleteAccountConfirmFragment = this.fragment;
        // requireContext throws if the fragment is detached when the value arrives, and the same
        // holds for the analytics call above.
        String title = deleteAccountConfirmFragment.requireContext().getString(com.philips.sleepmapper.root.R.string.ACCOUNT_DELETION_FAILED);
        Intrinsics.checkNotNullExpressionValue(title, "requireContext().getStri….ACCOUNT_DELETION_FAILED)");
        String message = this.fragment.requireContext().getString(com.philips.sleepmapper.root.R.string.ACCOUNT_DELETION_ERROR);
        Intrinsics.checkNotNullExpressionValue(message, "requireContext().getStri…g.ACCOUNT_DELETION_ERROR)");
        // Dismiss handling is left to DeleteFailureDismissAction, which goes back a screen.
        deleteAccountConfirmFragment.showMessageDialog(title, message, new DeleteFailureDismissAction(this.fragment));
        return Unit.INSTANCE;
    }
}
