/*
 * Suspend lambda that hands one captured UiState back to its FeedsViewModel by calling
 * onSyncState. create and invoke both build a fresh instance from the same view model and state.
 * invoke then runs the body at once with Unit as the incoming result. The body never suspends, so
 * one call completes the whole step.
 */
package app.feeds;

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.consent.UiState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.philips.dreammapper.feeds.viewmodel.FeedsViewModel$deleteAllFeeds$1$1$1", f = "FeedsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllFeedsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiState state;

    public final FeedsViewModel this$0;

    // The arity 2 given to the base matches the scope and continuation arguments that invoke
    // receives.
    public DeleteAllFeedsCoroutine(FeedsViewModel feedsViewModel, UiState uiState, Continuation<? super DeleteAllFeedsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedsViewModel;
        this.state = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeleteAllFeedsCoroutine(this.this$0, this.state, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DeleteAllFeedsCoroutine coroutine = new DeleteAllFeedsCoroutine(this.this$0, this.state, (Continuation) continuation);
        // Unit is passed as a successful result, so throwOnFailure in the body lets it through;
        // the cast scope is not used.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in by the coroutine machinery is rethrown here, before
        // onSyncState can run.
        ResultKt.throwOnFailure(obj);
        FeedsViewModel feedsViewModel = this.this$0;
        UiState uiState = this.state;
        feedsViewModel.onSyncState(uiState);
        return Unit.INSTANCE;
    }
}
