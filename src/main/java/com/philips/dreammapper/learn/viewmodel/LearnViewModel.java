package com.philips.dreammapper.learn.viewmodel;

import android.app.Application;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

import app.learn.LearnUseCase;

/**
 * Holds the learn use case and adds nothing beyond BaseViewModel.
 */
public final class LearnViewModel extends BaseViewModel {

    public final LearnUseCase repository;
    /** Navigation the learn screen carries out: 200 shows the apnea tab, any other value is a destination id. */
    public final ui.SingleLiveEvent<Integer> navigationEvent = new ui.SingleLiveEvent<>();

    public LearnViewModel(Application application, LearnUseCase repository, CoroutineDispatcher dispatcher) {
        super(application);
        this.repository = repository;
    }

}
