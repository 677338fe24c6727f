/*
 * Holds the state of a two-answer coaching view model. Four event streams each pair a mutable
 * field with a LiveData view of the same object. The state model supplies the rating that decides
 * which answer must be filled in.
 */
package com.philips.dreammapper.coaching.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.coaching.CoachingUiModel;

import usecase.MotivationInteractor;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MotivationViewModel extends CoachingBaseViewModel {

    public final MotivationInteractor motivationInteractor;
    public final CoroutineDispatcher tracker;

    /**
     * The answers field is not final, so it can be reassigned away from this stream.
     */
    public final SingleLiveEvent<CoachingUiModel> mutableAnswers;
    public LiveData<CoachingUiModel> answers;
    public CoachingUiModel state;
    public final SingleLiveEvent<CoachingUiModel> mutableUpdate;
    public final LiveData<CoachingUiModel> update;
    public final SingleLiveEvent<Boolean> mutableValid;
    public final LiveData<Boolean> valid;
    public final SingleLiveEvent<Integer> mutableStep;
    public final LiveData<Integer> step;
    public int selection;
    public String firstAnswer;
    public String secondAnswer;

    public MotivationViewModel(Application application, MotivationInteractor motivationInteractor, CoroutineDispatcher tracker) {
        super(application);
        this.motivationInteractor = motivationInteractor;
        this.tracker = tracker;
        mutableAnswers = new SingleLiveEvent<>();
        answers = mutableAnswers;
        mutableUpdate = new SingleLiveEvent<>();
        update = mutableUpdate;
        mutableValid = new SingleLiveEvent<>();
        valid = mutableValid;
        mutableStep = new SingleLiveEvent<>();
        step = mutableStep;
        // All constructor arguments use their defaults (bit mask 8191)
        state = new CoachingUiModel(null, null, 0, 0, null, null, null, null, null, null, null, null, null, 8191);
        firstAnswer = "";
        secondAnswer = "";
    }

    /**
     * The parameters shadow the firstAnswer and secondAnswer fields, so only the strings passed in
     * are checked, while the rating is read from the state field. For example, page 1 with rating
     * 10 checks the second answer, page 3 with rating 1 checks the first, and page 2 with rating 5
     * checks the second. A null string in the checked position throws NullPointerException.
     */
    public final boolean isAnswerEmpty(int currentPage, String firstAnswer, String secondAnswer) {
        // Checks the first answer on page 1 (unless the rating is 10) or when the rating is 1, otherwise the second one
        if ((currentPage == 1 && state.rating != 10) || state.rating == 1)
            return firstAnswer.length() == 0;
        else
            return secondAnswer.length() == 0;
    }

}
