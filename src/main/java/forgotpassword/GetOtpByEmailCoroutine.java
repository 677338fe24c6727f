/*
 * Coroutine body that publishes a ready-made UI state to the view model's OTP state holder. The
 * constructor captures the view model and the state; create builds a fresh instance with the same
 * two references under a new continuation. invoke calls create and then runs invokeSuspend once
 * with Unit, and that body does its single write without suspending.
 */
package forgotpassword;

import app.consent.UiState;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel$getOTPByEmail$1$1$1$1", f = "ForgotPasswordViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetOtpByEmailCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Written to otpState exactly as received; the coroutine never inspects or changes it.
    public final UiState state;
    public final ForgotPasswordViewModel viewModel;

    public GetOtpByEmailCoroutine(ForgotPasswordViewModel forgotPasswordViewModel, UiState uiState, Continuation<? super GetOtpByEmailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = forgotPasswordViewModel;
        this.state = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; copies differ only in their continuation.
        return (Continuation<Unit>) (Continuation) new GetOtpByEmailCoroutine(this.viewModel, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GetOtpByEmailCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so otpState is left untouched
        // on a failed resume.
        ResultKt.throwOnFailure(obj);
        this.viewModel.otpState.setValue(this.state);
        return Unit.INSTANCE;
    }
}
