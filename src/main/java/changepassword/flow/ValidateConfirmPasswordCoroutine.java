/*
 * Runs the confirm-password check as a coroutine body. It stores the typed confirmation in the
 * view model's change-password model and reads the new password, using empty text when that is
 * null. It then asks the repository's service to compare the two and posts the outcome to one of
 * two LiveData fields. invoke builds a fresh instance for the given continuation and runs the body
 * at once, while create only builds the instance.
 */
package changepassword.flow;

import androidx.lifecycle.MutableLiveData;

import app.changepassword.usecase.ServiceBundle;

import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.consent.PasswordValidationResult;
import validation.ValidationMapper;

@DebugMetadata(c = "com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel$validateConfirmPassword$1", f = "ChangePasswordViewModel.kt", l = {}, m = "invokeSuspend")
public final class ValidateConfirmPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both fields are captured at construction and copied into every instance made by invoke and
    // create, so each run sees the same view model and confirmation text.
    public final ChangePasswordViewModel viewModel;
    public final String confirmPassword;

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The new instance carries the caller's continuation, but its body runs synchronously here
        // and invoke returns Unit without suspending.
        ValidateConfirmPasswordCoroutine coroutine = new ValidateConfirmPasswordCoroutine(this.viewModel, this.confirmPassword, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resumed result carries one, before any state is touched.
        ResultKt.throwOnFailure(result);

        this.viewModel.getChangePasswordModel().confirmPassword.set(confirmPassword);
        String newPassword = this.viewModel.getChangePasswordModel().newPassword.get();
        // A null new password is compared as empty text, so a confirmation typed before any new
        // password is checked against "".
        String value = newPassword == null ? "" : newPassword;
        ServiceBundle passwordUseCase = this.viewModel.passwordRepository;
        String confirmPwd = confirmPassword;
        Objects.requireNonNull(passwordUseCase);
        Intrinsics.checkNotNullParameter(confirmPwd, "confirmPwd");
        Object validationResult = passwordUseCase.service.validateConfirmation(value, confirmPwd);
        // LiveData.setValue must run on the main thread, so this body must be resumed there. A
        // ConfirmPasswordValidation result is mapped through ValidationMapper and goes to
        // mutableSubmitting. Any other result object goes unchanged to mutableValidationResult.
        MutableLiveData mutableLiveData = this.viewModel.mutableValidationResult;
        if (validationResult instanceof PasswordValidationResult.ConfirmPasswordValidation) {
            mutableLiveData = this.viewModel.mutableSubmitting;
            validationResult = ValidationMapper.map(((PasswordValidationResult.ConfirmPasswordValidation) validationResult).status);
        }

        mutableLiveData.setValue(validationResult);
        return Unit.INSTANCE;
    }

    public ValidateConfirmPasswordCoroutine(ChangePasswordViewModel changePasswordViewModel, String confirmPassword, Continuation<? super ValidateConfirmPasswordCoroutine> continuation) {
        // Arity 2 matches the two-argument Function2 this lambda implements.
        super(2, (Continuation) continuation);
        this.viewModel = changePasswordViewModel;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ValidateConfirmPasswordCoroutine(this.viewModel, this.confirmPassword, (Continuation) continuation);
    }
}
