/*
 * Holds the state of a coaching view model. It stores three injected collaborators and pairs each
 * mutable event field with a LiveData field that points to the same object. It also keeps a
 * replaceable answer model and a text answer. Only the constructor has code, and all fields are
 * public, so other classes post and read through them directly.
 */
package com.philips.dreammapper.coaching.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.coaching.CoachingUiModel;

import app.learn.LearnUseCase;

import usecase.FeelingsInteractor;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FeelingsViewModel extends CoachingBaseViewModel {

    public final FeelingsInteractor feelingsInteractor;
    public final LearnUseCase repository;
    public final CoroutineDispatcher tracker;

    /**
     * Writers post loading flags here, while observers subscribe through loading, which is this
     * same instance typed as LiveData.
     */
    public final SingleLiveEvent<Boolean> mutableLoading;
    public final LiveData<Boolean> loading;

    public final SingleLiveEvent<Integer> mutableStep;
    public final LiveData<Integer> step;

    public CoachingUiModel answers;
    public String answer;

    public FeelingsViewModel(Application application, FeelingsInteractor feelingsInteractor, LearnUseCase repository, CoroutineDispatcher tracker) {
        super(application);
        this.feelingsInteractor = feelingsInteractor;
        this.repository = repository;
        this.tracker = tracker;
        mutableLoading = new SingleLiveEvent<>();
        loading = mutableLoading;
        mutableStep = new SingleLiveEvent<>();
        step = mutableStep;
        // All constructor arguments use their defaults (bit mask 8191)
        answers = new CoachingUiModel(null, null, 0, 0, null, null, null, null, null, null, null, null, null, 8191);
        answer = "";
    }

}
