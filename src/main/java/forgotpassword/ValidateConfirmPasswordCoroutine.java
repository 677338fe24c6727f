/*
 * Coroutine body that stores a confirmation password in the view model's password form and
 * validates it against the form's password through the password use case. The result goes to one
 * of two live data fields: a confirmation-validation result becomes a boolean on
 * confirmPasswordError, and any other result object is posted unchanged to confirmPasswordState.
 * create rebuilds the lambda with the same view model and text, and invoke runs it once.
 */
package forgotpassword;

import app.consent.PasswordValidationResult;

import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;

import forgetpassword.ForgotPasswordUseCase;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel$validateConfirmPassword$1", f = "ForgotPasswordViewModel.kt", l = {}, m = "invokeSuspend")
public final class ValidateConfirmPasswordCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String confirmPassword;
    public final ForgotPasswordViewModel viewModel;

    public ValidateConfirmPasswordCoroutine(ForgotPasswordViewModel forgotPasswordViewModel, String str, Continuation<? super ValidateConfirmPasswordCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = forgotPasswordViewModel;
        this.confirmPassword = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ValidateConfirmPasswordCoroutine(this.viewModel, this.confirmPassword, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ValidateConfirmPasswordCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The confirmation is stored in the form before validation, so the form holds the latest
        // text even if a later step throws.
        this.viewModel.getPasswordForm().confirmPassword.set(this.confirmPassword);
        // An unset password is compared as an empty string rather than as null.
        String str = this.viewModel.getPasswordForm().password.get();
        if (str == null) {
            str = "";
        }
        ForgotPasswordUseCase serviceBundle = this.viewModel.serviceBundle;
        String confirmPwd = this.confirmPassword;
        Objects.requireNonNull(serviceBundle);
        // A null bundle or a null confirmation throws here, so neither live data field receives a
        // value.
        Intrinsics.checkNotNullParameter(confirmPwd, "confirmPwd");
        Object result = serviceBundle.passwordUseCase.validateConfirmation(str, confirmPwd);
        // The raw LiveData type lets this one variable hold a field of either value type, a
        // Boolean or the original result object.
        MutableLiveData mutableLiveData;
        if (result instanceof PasswordValidationResult.ConfirmPasswordValidation) {
            mutableLiveData = this.viewModel.confirmPasswordError;
            // Status 1 posts false and any other status posts true; for example, status 0 posts
            // true to confirmPasswordError.
            result = ((PasswordValidationResult.ConfirmPasswordValidation) result).status != 1;
        } else {
            mutableLiveData = this.viewModel.confirmPasswordState;
        }
        // MutableLiveData.setValue must run on the main thread.
        mutableLiveData.setValue(result);
        return Unit.INSTANCE;
    }
}
