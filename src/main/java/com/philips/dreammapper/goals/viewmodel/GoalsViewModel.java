/*
 * Holds goal-screen state for observers: four single-delivery event streams, each also exposed
 * through a read-only LiveData field, plus a mutable UI model and the goals use case and coroutine
 * dispatcher passed in at construction. Code that posts to a mutable field reaches observers of
 * the matching public LiveData, because both fields hold the same object.
 */
package com.philips.dreammapper.goals.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.goals.model.Achievement;

import java.util.List;

import app.analytics.GoalsUseCase;
import app.goals.GoalsListItem;
import goals.GoalsUiModel;
import kotlinx.coroutines.CoroutineDispatcher;
import ui.SingleLiveEvent;

public final class GoalsViewModel extends BaseViewModel {

    public final CoroutineDispatcher dispatcher;

    public final SingleLiveEvent<List<GoalsListItem>> mutableGoals = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> mutableCount = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<Achievement>> mutableAchievements = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> mutableFlag = new SingleLiveEvent<>();

    public GoalsUiModel state = new GoalsUiModel(null, null, 3);

    /**
     * Each LiveData field is the same object as the SingleLiveEvent above it, typed down so that
     * callers can only observe it.
     */
    public final LiveData<List<GoalsListItem>> goals = mutableGoals;
    public final LiveData<List<Achievement>> achievements = mutableAchievements;
    public final LiveData<Integer> count = mutableCount;
    public final LiveData<Boolean> flag = mutableFlag;

    public GoalsUseCase goalsRepository;

    public GoalsViewModel(final Application application,
                          final GoalsUseCase goalsRepository,
                          final CoroutineDispatcher dataSource) {
        super(application);
        this.goalsRepository = goalsRepository;
        this.dispatcher = dataSource;
    }

}
