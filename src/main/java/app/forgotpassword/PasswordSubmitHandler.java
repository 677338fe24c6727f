/*
 * Starts password validation for each submitted text by launching the view model's
 * validatePassword coroutine in the view model scope, so the work is cancelled when that scope
 * ends.
 */
package app.forgotpassword;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import forgotpassword.ValidatePasswordLambda;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class PasswordSubmitHandler extends Lambda implements Function1
{

    public final ForgotPasswordViewModel viewModel;

    public PasswordSubmitHandler(ForgotPasswordViewModel viewModel)
    {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object it)
    {
        String text = (String) it;
        ForgotPasswordViewModel viewModel = this.viewModel;
        // A null text throws here, so no validation is launched for it.
        Intrinsics.checkNotNullExpressionValue(text, "it");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, forgotpassword.ValidatePasswordLambdaKt.validatePassword(viewModel, text), 3, null);

        return Unit.INSTANCE;
    }
}
