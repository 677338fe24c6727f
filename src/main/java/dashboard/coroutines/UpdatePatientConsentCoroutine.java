/*
 * Coroutine body that applies one consent UI state to the dashboard view model. Placeholder turns
 * the refreshing flag on and Idle turns it off. A success whose response is Boolean false posts an
 * error, while a success with any other response changes nothing. OtherErrorState posts its own
 * error code, and every other state posts an error.
 */
package dashboard.coroutines;

import app.consent.OtherErrorState;
import app.consent.UiState;
import app.consent.ConsentApiResult;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;
import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel$updatePatientConsent$1$1$1", f = "DashBoardContainerViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdatePatientConsentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UiState state;

    public final DashBoardContainerViewModel viewModel;

    public UpdatePatientConsentCoroutine(UiState uiState, DashBoardContainerViewModel dashBoardContainerViewModel, Continuation<? super UpdatePatientConsentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.state = uiState;
        this.viewModel = dashBoardContainerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdatePatientConsentCoroutine(state, viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke builds a fresh coroutine for the same state and view model and runs it at once,
        // returning Unit.
        UpdatePatientConsentCoroutine coroutine = new UpdatePatientConsentCoroutine(state, viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (Intrinsics.areEqual(state, UiState.Placeholder.INSTANCE)) {
            // The refreshing flag is set with setValue, so this body must run on the main thread.
            viewModel.getMutableRefreshing().setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(state, UiState.Idle.INSTANCE)) {
            viewModel.getMutableRefreshing().setValue(Boolean.FALSE);
        } else if (state instanceof ConsentApiResult.ConsentApiSuccess) {
            // For example, a response of Boolean.TRUE, or one that is not a Boolean, falls through
            // with no refresh change and no error.
            if ((((ConsentApiResult.ConsentApiSuccess) state).consentResponse instanceof Boolean)) {
                if (Intrinsics.areEqual(((ConsentApiResult.ConsentApiSuccess) state).consentResponse, Boolean.FALSE)) {
                    BaseViewModel.postError$default(viewModel, 0, false, 3, null);
                }
            }
        } else if (state instanceof OtherErrorState) {
            // This is the only branch that hands postError a code taken from the state.
            BaseViewModel.postError$default(viewModel, ((OtherErrorState) state).errorCode, false, 2, null);
        } else {
            // Any state not matched above, including an unknown kind, is treated as an error.
            BaseViewModel.postError$default(viewModel, 0, false, 3, null);
        }

        return Unit.INSTANCE;
    }
}
