package app.changepassword.ui;

import com.philips.dreammapper.changepassword.view.ChangePasswordFragment;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

/**
 * Shows a string resource id as the old-password field's error through showErrorMessage; a null
 * id hides it. A null layout fails the not-null check first.
 */
public final class OldPasswordErrorHandler extends Lambda implements Function1 {
    public final ChangePasswordFragment fragment;

    public OldPasswordErrorHandler(ChangePasswordFragment changePasswordFragment) {
        super(1);
        this.fragment = changePasswordFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Integer it = (Integer) obj;
        InputValidationLayout inputValidationLayout = this.fragment.getBinding().oldPwdInputLayout;
        Intrinsics.checkNotNullExpressionValue(inputValidationLayout, "mBinding.oldPwdInputLayout");
        // No id (the error withdrawn) hides the field's error.
        if (it == null) {
            inputValidationLayout.hideError();
            return Unit.INSTANCE;
        }
        ViewUtils.showErrorMessage(inputValidationLayout, it);
        return Unit.INSTANCE;
    }
}
