/*
 * Handles each change to the passcode text on the forgot-password form. It clears any error on the
 * passcode layout, copies non-null text into the view model's form state, and asks the view model
 * to recompute that state.
 */
package app.forgotpassword;

import app.databinding.ForgotPasswordBinding;

import com.philips.dreammapper.forgetpassword.view.PasscodeEntryFragment;
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.platform.uid.view.widget.InputValidationLayout;

import kotlin.Unit;

import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class PasscodeInputHandler extends Lambda implements Function1 {

    public final ForgotPasswordBinding binding;
    public final PasscodeEntryFragment fragment;

    public PasscodeInputHandler(ForgotPasswordBinding binding, PasscodeEntryFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        // The cast accepts null, which is handled below rather than rejected.
        String text = (String) it;

        InputValidationLayout inputValidationLayout = binding.passcodeInputLayout;
        Intrinsics.checkNotNullExpressionValue(inputValidationLayout,
                "passcodeInputLayout");
        // Clearing happens before the null check, so any emitted value, including null, removes a
        // previous passcode error.
        ViewUtils.clearErrorState(inputValidationLayout, 0, 1);

        ForgotPasswordViewModel viewModel = fragment.getViewModel();
        if (text != null) {
            // store the passcode only when it changed, then refresh the form
            ObservableField passcodeField = viewModel.getFormState().passcode;
            if (text != passcodeField.get()) {
                passcodeField.set(text);
                passcodeField.notifyChange();
            }
            // Recomputation runs for every non-null value, even when the stored passcode was left
            // as it was.
            ForgotPasswordViewModel.updateFormState(viewModel, null, null, 3);
        }
        return Unit.INSTANCE;
    }
}
