/*
 * Shows or clears the confirm-password mismatch error from a Boolean status. It also records the
 * status in the fragment's hasPendingState, which FocusChangeHandler later reads.
 */
package app.changepassword.ui;

import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.sleepmapper.root.R;

import datastore.LayoutHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConfirmPasswordStatusHandler extends Lambda implements Function1 {
    public final ChangePasswordFragment fragment;

    public ConfirmPasswordStatusHandler(ChangePasswordFragment changePasswordFragment) {
        super(1);
        this.fragment = changePasswordFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean status = (Boolean) obj;
        // A null status fails here, so neither the flag nor the layout changes.
        Intrinsics.checkNotNullExpressionValue(status, "status");
        if (status.booleanValue()) {
            // True records the status and removes any error shown on the confirm field.
            this.fragment.hasPendingState = true;
            this.fragment.getBinding().confirmPwdInputLayout.hideError();
        } else {
            // False clears the flag and shows the NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD
            // error on the confirm field.
            this.fragment.hasPendingState = false;
            InputValidationLayout inputValidationLayout = this.fragment.getBinding().confirmPwdInputLayout;
            LayoutHelper.applyValidation(inputValidationLayout, "mBinding.confirmPwdInputLayout", R.string.NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD, inputValidationLayout);
        }
        return Unit.INSTANCE;
    }
}
