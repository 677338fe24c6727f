/*
 * Maps each account-linkage UiState from a flow onto AccountViewModel's LiveData. Placeholder sets
 * the processing flag on and Idle sets it off. AccountFailure.AccountLoading posts LINKAGE_SUCCESS
 * to the status resource, and every other state posts an error resource. Because LiveData.setValue
 * must run on the main thread, the flow has to be collected there.
 */
package com.philips.dreammapper.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.consent.AccountFailure;
import app.consent.OtherErrorState;
import app.consent.UiState;

import com.philips.sleepmapper.root.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collect the status of linkage api
 */
public final class LinkageStateCollector<T> implements FlowCollector {
    public final AccountViewModel viewModel;

    public LinkageStateCollector(AccountViewModel accountViewModel) {
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a UiState.
        UiState accountState = (UiState) value;
        AccountViewModel accountViewModel = this.viewModel;
        // Fallback error resource, kept for any failure that is not an OtherErrorState.
        int errorRes = R.string.GENERIC_SERVER_ERROR;
        Objects.requireNonNull(accountViewModel);
        // Intrinsics.areEqual uses equals, so the Placeholder and Idle singletons match by value.
        if (Intrinsics.areEqual(accountState, UiState.Placeholder.INSTANCE)) {
            accountViewModel.mutableProcessing.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(accountState, UiState.Idle.INSTANCE)) {
            accountViewModel.mutableProcessing.setValue(Boolean.FALSE);
        } else if (!(accountState instanceof AccountFailure.AccountLoading)) {
            boolean isOtherError = accountState instanceof OtherErrorState;
            MutableLiveData mutableLiveData = accountViewModel.mutableErrorRes;
            OtherErrorState otherErrorState = isOtherError ? (OtherErrorState) accountState : null;
            if (otherErrorState != null) {
                // An OtherErrorState replaces the generic resource with its own errorCode, which
                // is posted unchanged.
                errorRes = otherErrorState.errorCode;
            }
            mutableLiveData.setValue(Integer.valueOf(errorRes));
        } else {
            accountViewModel.mutableStatusRes.setValue(Integer.valueOf(R.string.LINKAGE_SUCCESS));
        }
        // Returning Unit rather than a suspension marker means emit finishes at once, so the next
        // state can be handled.
        return Unit.INSTANCE;
    }

}
