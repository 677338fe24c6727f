/*
 * Zero-argument Kotlin callback, bound to one confirm fragment, that a message dialog runs to
 * leave the failed-deletion screen.
 */
package account;

import com.philips.dreammapper.account.view.DeleteAccountConfirmFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog action for a failed deletion; it leaves the screen through onBackPressed and navigates
 * nowhere else.
 */
public final class DeleteFailureDismissAction extends Lambda implements Function0 {
    public final DeleteAccountConfirmFragment fragment;

    public DeleteFailureDismissAction(DeleteAccountConfirmFragment deleteAccountConfirmFragment) {
        super(0);
        this.fragment = deleteAccountConfirmFragment;
    }

    @Override
    public Object invoke() {
        BaseFragment baseFragment = this.fragment;
        int i = DeleteAccountConfirmFragment.DEFAULT_FLAG;
        // The call goes through the BaseFragment type, so any override the fragment defines is
        // what runs.
        baseFragment.onBackPressed();
        return Unit.INSTANCE;
    }
}
