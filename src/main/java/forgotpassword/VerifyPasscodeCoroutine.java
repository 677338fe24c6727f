/*
 * Coroutine body that writes a captured UI state into the view model's passcodeState. The view
 * model and state are fixed at construction, and create makes a copy tied to a new continuation.
 * invoke chains create with one invokeSuspend call, which finishes without suspending and returns
 * Unit.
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

@DebugMetadata(c = "com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel$verifyPasscode$1$1$1", f = "ForgotPasswordViewModel.kt", l = {}, m = "invokeSuspend")
public final class VerifyPasscodeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed through unchanged; the code that builds this coroutine decides which state is
    // published.
    public final UiState state;
    public final ForgotPasswordViewModel viewModel;

    public VerifyPasscodeCoroutine(ForgotPasswordViewModel forgotPasswordViewModel, UiState uiState, Continuation<? super VerifyPasscodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = forgotPasswordViewModel;
        this.state = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope object is ignored; the copy keeps the same view model and state references.
        return (Continuation<Unit>) (Continuation) new VerifyPasscodeCoroutine(this.viewModel, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VerifyPasscodeCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown before passcodeState is touched, so a failed resume leaves
        // its previous value in place.
        ResultKt.throwOnFailure(obj);
        this.viewModel.passcodeState.setValue(this.state);
        return Unit.INSTANCE;
    }
}
