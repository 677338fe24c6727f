/*
 * Coroutine body that validates the confirm-password entry during registration. It stores the
 * trimmed entry on the view model's country info, reads the current password (null is treated as
 * empty) and asks the repository's password validator to compare the two. A
 * ConfirmPasswordValidation result is turned into a validation state and posted to
 * confirmPasswordState; any other result is posted unchanged to registrationState. invoke and
 * create wrap the same view model and entry in a fresh instance, and invoke runs the body
 * immediately.
 */
package app.registration.vm;

import androidx.lifecycle.MutableLiveData;

import app.consent.PasswordValidationResult;
import app.consent.ValidationStateFactory;
import registration.domain.RegistrationValidator;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(
        f = "RegisterViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.philips.dreammapper.registration.viewmodel.RegisterViewModel$validateConfirmPassword$1"
)
public final class ValidateConfirmPasswordCoroutine extends SuspendLambda implements Function2 {

    public final RegisterViewModel viewModel; public final String confirmPassword;

    public ValidateConfirmPasswordCoroutine(RegisterViewModel viewModel, String confPass, Continuation<? super ValidateConfirmPasswordCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.confirmPassword = confPass;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        ValidateConfirmPasswordCoroutine coroutine = new ValidateConfirmPasswordCoroutine(this.viewModel, this.confirmPassword, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(final Object value, Continuation<?> completion) {
        ValidateConfirmPasswordCoroutine coroutine = new ValidateConfirmPasswordCoroutine(this.viewModel, this.confirmPassword, (Continuation) completion);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);

        CharSequence confirmInput = confirmPassword;
        // Only the stored copy is trimmed; the validator below receives the entry exactly as
        // captured.
        viewModel.getCountryInfo().confirmPassword.set(StringsKt.trim(confirmInput).toString());
        String password = viewModel.getCountryInfo().password.get();
        // A missing password becomes an empty string, so the validator always gets a String to
        // compare against.
        if (password == null) {
            password = "";
        }
        RegistrationValidator registrationRepository = this.viewModel.registrationRepository;
        String confirmPwd = this.confirmPassword;
        Intrinsics.checkNotNullParameter(confirmPwd, "confirmPwd");
        Object result = registrationRepository.passwordValidator.validateConfirmPwd(password, confirmPwd);
        MutableLiveData liveData;
        if (result instanceof PasswordValidationResult.ConfirmPasswordValidation) {
            liveData = viewModel.confirmPasswordState;

            // Only the status of the validation result is kept; the factory maps it to the state
            // object that observers of confirmPasswordState receive.
            result = ValidationStateFactory.create(((PasswordValidationResult.ConfirmPasswordValidation)result).status);
        } else {
            liveData = viewModel.registrationState;
        }

        // LiveData.setValue must be called on the main thread, so this body has to run there.
        liveData.setValue(result);
        return Unit.INSTANCE;
    }

}
