package app.registration.vm;

import app.consent.OtherErrorState;
import app.consent.UiState;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Routes each UiState from the flow. Placeholder and Idle toggle loading,
 * OtherErrorState posts its code, and any other state becomes registrationState.
 */
public final class RegisterEventCollector<T> implements FlowCollector {

    public final RegisterViewModel viewModel;

    public RegisterEventCollector(RegisterViewModel var1) {
        this.viewModel = var1;
    }


    @Override
    public Object emit(Object value, Continuation collection) {
        // A value that is not a UiState throws ClassCastException here.
        UiState state = (UiState) value;
        if (Intrinsics.areEqual(state, UiState.Placeholder.instance)) {
            this.viewModel.loading.setValue( true);
        } else if (Intrinsics.areEqual(state, UiState.Idle.instance)) {
            this.viewModel.loading.setValue( false);
        } else if (state instanceof OtherErrorState) {
            // Error states never reach registrationState, and loading is left unchanged.
            BaseViewModel.postError$default(this.viewModel, ((OtherErrorState)state).errorCode, false, 2, null);
        } else {
            this.viewModel.registrationState.setValue( state);
        }

        return Unit.INSTANCE;
    }



}
