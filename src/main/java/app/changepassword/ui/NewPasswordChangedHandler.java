/*
 * Passes each string it receives to the view model's validateOldPassword and returns Unit. A null
 * string fails the not-null check before the view model is called.
 */
package app.changepassword.ui;

import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NewPasswordChangedHandler extends Lambda implements Function1 {
    public final ChangePasswordViewModel viewModel;

    public NewPasswordChangedHandler(ChangePasswordViewModel changePasswordViewModel) {
        super(1);
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The call is synchronous, and its return value, if any, is discarded.
        changePasswordViewModel.validateOldPassword(it);
        return Unit.INSTANCE;
    }
}
