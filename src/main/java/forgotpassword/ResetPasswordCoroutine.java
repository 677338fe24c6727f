/*
 * Coroutine body that hands a prepared UI state to the view model's resetState holder. The
 * constructor captures the view model and the state, and create copies both into a new instance
 * bound to the given continuation. invoke calls create and immediately runs invokeSuspend with
 * Unit; that body never suspends and finishes by returning Unit.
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

@DebugMetadata(c = "com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel$resetForgotPassword$1$1$1", f = "ForgotPasswordViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetPasswordCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Written to resetState as received, with no mapping or checks applied.
    public final UiState state;
    public final ForgotPasswordViewModel viewModel;

    public ResetPasswordCoroutine(ForgotPasswordViewModel forgotPasswordViewModel, UiState uiState, Continuation<? super ResetPasswordCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = forgotPasswordViewModel;
        this.state = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope object is not used; the new instance shares the same view model and state
        // references.
        return (Continuation<Unit>) (Continuation) new ResetPasswordCoroutine(this.viewModel, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResetPasswordCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, which skips the write below and keeps the
        // previous reset state.
        ResultKt.throwOnFailure(obj);
        this.viewModel.resetState.setValue(this.state);
        return Unit.INSTANCE;
    }
}
