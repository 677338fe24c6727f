/*
 * A no-argument action that, when invoked, starts a DeleteAllFeedsContinuation in the fragment's
 * view-model scope on the view model's dispatcher and then returns Unit.
 */
package com.philips.dreammapper.feeds.view;

import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel;

import app.feeds.DeleteAllFeedsContinuation;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

public final class RefreshFeedsAction extends Lambda implements Function0 {
    public final FeedsFragment fragment;

    @Override
    public final Object invoke() {
        // Looked up on each call rather than in the constructor, so building the action does not
        // create the view model.
        FeedsViewModel viewModel = fragment.getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new DeleteAllFeedsContinuation(viewModel, null), 2, null);

        return Unit.INSTANCE;
    }

    public RefreshFeedsAction(FeedsFragment feedsFragment) {
        super(0);
        this.fragment = feedsFragment;
    }
}
