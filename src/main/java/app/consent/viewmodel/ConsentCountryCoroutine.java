/*
 * Coroutine body that hands the consent-by-country result state to the view model's eventData
 * through its k method. The view model and state are captured at construction. create builds a
 * copy with the same captures for each new continuation, and both invoke and invokeSuspend deliver
 * the captured state and finish with Unit.
 */
package app.consent.viewmodel;

import app.consent.UiState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.consent.viewmodel.ConsentViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.philips.dreammapper.consent.viewmodel.ConsentViewModel$getPatientConsentByCountry$1$1$1", f = "ConsentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConsentCountryCoroutine extends SuspendLambda implements Function2 {
    public final UiState $result;
    public final ConsentViewModel this$0;
    
    // Takes the view model first and the state second, the reverse of the button coroutine's
    // constructor.
    public ConsentCountryCoroutine(ConsentViewModel p0, UiState p1, Continuation<? super ConsentCountryCoroutine> p2) {
        super(2, (Continuation) p2);
        this.this$0 = p0;
        this.$result = p1;
    }
    
    @Override
    public final Continuation<Unit> create(Object p0, Continuation<?> p1) {
        return (Continuation<Unit>) (Continuation) new ConsentCountryCoroutine(this$0, $result, (Continuation) p1);
    }
    
    @Override
    public Object invoke(Object p0, Object p1) {
        ConsentViewModel viewModel;
        UiState state;
        new ConsentCountryCoroutine(viewModel = this.this$0, state = this.$result, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit never carries a failure, so this check always passes; the state is then delivered
        // directly rather than through invokeSuspend.
        ResultKt.throwOnFailure(unit);
        viewModel.eventData.k(state);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the state is not delivered.
        ResultKt.throwOnFailure(value);
        this.this$0.eventData.k(this.$result);
        return Unit.INSTANCE;
    }
}
