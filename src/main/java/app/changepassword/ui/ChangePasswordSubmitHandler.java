/*
 * Starts password validation in response to an incoming string. Each call launches
 * validatePasswordCoroutine in the view model's viewModelScope, with that view model and the
 * string, then returns Unit without waiting. The work therefore continues after invoke returns and
 * is tied to the view model's lifetime.
 */
package app.changepassword.ui;

import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;

import changepassword.flow.ValidatePasswordCoroutineKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

public final class ChangePasswordSubmitHandler extends Lambda implements Function1 {
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordSubmitHandler(ChangePasswordViewModel changePasswordViewModel) {
        super(1);
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        // A null string fails here, before any coroutine is launched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Objects.requireNonNull(changePasswordViewModel);
        // Each call launches its own coroutine, so several calls in a row run several validations.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(changePasswordViewModel), null, 0, (Function2) (scope, c) -> ValidatePasswordCoroutineKt.validatePasswordCoroutine(changePasswordViewModel, it, (kotlin.coroutines.Continuation) c), 3, null);
        return Unit.INSTANCE;
    }
}
