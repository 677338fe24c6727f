/*
 * Coroutine body that decides whether the forgot-password button is enabled from an email and a
 * passcode, and posts the answer to the view model's isButtonEnabled live data. The email is
 * checked first through the email use case, and the passcode is examined only when that check
 * returns the Cancelled marker. create rebuilds the lambda with the captured view model, email and
 * passcode, and invoke runs create followed by a single invokeSuspend call.
 */
package forgotpassword;

import app.consent.AccountCancelled;
import app.consent.UiState;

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

@DebugMetadata(c = "com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel$handleButtonState$1", f = "ForgotPasswordViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleButtonStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String email;
    public final String passcode;
    public final ForgotPasswordViewModel viewModel;

    public HandleButtonStateCoroutine(ForgotPasswordViewModel forgotPasswordViewModel, String str, String str2, Continuation<? super HandleButtonStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = forgotPasswordViewModel;
        this.email = str;
        this.passcode = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleButtonStateCoroutine(this.viewModel, this.email, this.passcode, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HandleButtonStateCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The use case bundle is read from the view model on every run; a null bundle or a null
        // email throws before any value is posted.
        ForgotPasswordUseCase emailBundle = this.viewModel.serviceBundle;
        String emailValue = this.email;
        Objects.requireNonNull(emailBundle);
        Intrinsics.checkNotNullParameter(emailValue, "email");
        UiState emailState = emailBundle.emailUseCase.checkEmail(emailValue);
        MutableLiveData<Boolean> mutableLiveData = this.viewModel.isButtonEnabled;
        boolean enabled = true;
        // Matching is by equality with the Cancelled singleton; any other email state disables the
        // button without the passcode being read.
        if (Intrinsics.areEqual(emailState, AccountCancelled.Cancelled.INSTANCE)) {
            ForgotPasswordUseCase serviceBundle = this.viewModel.serviceBundle;
            String str = this.passcode;
            Objects.requireNonNull(serviceBundle);
            Intrinsics.checkNotNullParameter(str, "passcode");
            Objects.requireNonNull(serviceBundle.tertiaryLink);
            // The passcode must be exactly six characters: "12345" and "1234567" disable the
            // button, while "123456" leaves it enabled.
            if (!(str.length() > 0) || str.length() != 6) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // setValue on MutableLiveData must run on the main thread, and a value is posted on every
        // run even when it has not changed.
        mutableLiveData.setValue(enabled);
        return Unit.INSTANCE;
    }
}
