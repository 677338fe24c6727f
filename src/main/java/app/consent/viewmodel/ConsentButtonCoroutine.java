/*
 * Coroutine body run after a consent button click, taking an already computed UiState and routing
 * it to the consent view model. A ConsentApiSuccess posts true to enabledData, while every other
 * state is posted unchanged to navigationData. create and invoke each build a new instance holding
 * the same captured response and view model, bound to the continuation they are given.
 */
package app.consent.viewmodel;

import app.consent.ConsentApiResult;
import app.consent.UiState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.consent.viewmodel.ConsentViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.philips.dreammapper.consent.viewmodel.ConsentViewModel$onButtonClick$2$1$1", f = "ConsentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConsentButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiState $response;
    public final ConsentViewModel this$0;
    
    public ConsentButtonCoroutine(UiState response, ConsentViewModel viewModel, Continuation<? super ConsentButtonCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$response = response;
        this.this$0 = viewModel;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is ignored, since the body needs only the two captured fields.
        return (Continuation<Unit>) (Continuation) new ConsentButtonCoroutine($response, this$0, (Continuation) completion);
    }
    
    @Override
    public Object invoke(Object scope, Object completion) {
        ConsentButtonCoroutine coroutine = new ConsentButtonCoroutine($response, this$0, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is posted in that case.
        ResultKt.throwOnFailure($result);
        UiState response = this.$response;
        // Only the success type enables the control; errors and any other state go to navigation
        // for the screen to handle.
        if (response instanceof ConsentApiResult.ConsentApiSuccess) {
            this.this$0.enabledData.postValue(Boolean.TRUE);
        } else {
            this.this$0.navigationData.postValue(response);
        }
        return Unit.INSTANCE;
    }
}
