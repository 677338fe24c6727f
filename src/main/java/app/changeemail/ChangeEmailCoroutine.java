/*
 * Runs a coroutine body that sets the view model's mutableEvent to the UiState captured at
 * construction, then finishes without ever suspending. The constructor stores the view model and
 * the state, and create copies both into a new instance for each start. invoke builds that
 * instance and runs invokeSuspend once with Unit.
 */
package app.changeemail;

import app.consent.UiState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel$changeEmailClick$1$1$1", f = "ChangeEmailViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeEmailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The state that invokeSuspend publishes; it is fixed at construction and carried over by
    // create.
    public final UiState $update;
    // The view model whose mutableEvent receives the captured state.
    public final ChangeEmailViewModel this$0;

    public ChangeEmailCoroutine(ChangeEmailViewModel changeEmailViewModel, UiState ui_state, Continuation<? super ChangeEmailCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.this$0 = changeEmailViewModel;
        this.$update = ui_state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that carries the same view model and state.
        return (Continuation<Unit>) (Continuation) new ChangeEmailCoroutine(this.this$0, this.$update, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so the result here is always Unit unless invokeSuspend
        // throws.
        Object result = ((ChangeEmailCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown here, so a failed resume never
        // publishes the state.
        ResultKt.throwOnFailure(obj);
        // Sets the captured state on the view model's mutableEvent; this is the body's only
        // effect.
        this.this$0.mutableEvent.setValue(this.$update);
        // Returning Unit instead of COROUTINE_SUSPENDED tells the caller that the coroutine
        // completed in this single step.
        return Unit.INSTANCE;
    }
}
