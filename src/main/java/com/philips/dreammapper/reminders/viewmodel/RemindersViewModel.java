/*
 * Holds the observable state of a reminders screen: a list of reminder UI models, a save-success
 * flag, an error code, a progress value and the reminder currently chosen. Each stream is stored
 * twice, as a writable object and as a read-only LiveData field that points to the same instance,
 * so a value set on the writable side reaches observers of the read-only side. The constructor
 * also exposes the streams, the dispatcher and the base class's loading state under a second set
 * of field names; these are aliases, not copies.
 */
package com.philips.dreammapper.reminders.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import java.util.ArrayList;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

import app.reminders.RemindersUiModel;

import app.reminders.RemindersUseCase;

public final class RemindersViewModel extends BaseViewModel {

    /**
     * The use case and dispatcher are only stored; nothing in this class calls them.
     */
    public final RemindersUseCase reminderRepository;
    public final CoroutineDispatcher reminderScheduler;
    public final MutableLiveData<ArrayList<RemindersUiModel>> mutableReminders;
    public final LiveData<ArrayList<RemindersUiModel>> reminders;
    public final SingleLiveEvent<Boolean> mutableSaveSuccess;
    public final LiveData<Boolean> saveSuccess;
    public final SingleLiveEvent<Integer> mutableErrorCode;
    public final LiveData<Integer> errorCode;
    public final SingleLiveEvent<Integer> mutableProgress;
    public final LiveData<Integer> progress;
    public RemindersUiModel selectedReminder;

    /** The reminders screen's names for the same streams and dispatcher. */
    public final CoroutineDispatcher dispatcher;
    public final LiveData<ArrayList<RemindersUiModel>> remindersLiveData;
    public final LiveData<Boolean> loadingLiveData;
    /** A saved reminder makes the screen load the reminders again. */
    public final LiveData<Boolean> refreshLiveData;
    public final LiveData<Integer> messageLiveData;
    public final LiveData<Integer> statusLiveData;

    public RemindersViewModel(Application app, RemindersUseCase reminderRepository, CoroutineDispatcher reminderScheduler) {
        super(app);
        this.reminderRepository = reminderRepository;
        this.reminderScheduler = reminderScheduler;
        mutableReminders = new MutableLiveData<>();
        reminders = mutableReminders;
        mutableSaveSuccess = new SingleLiveEvent<>();
        saveSuccess = mutableSaveSuccess;
        mutableErrorCode = new SingleLiveEvent<>();
        errorCode = mutableErrorCode;
        mutableProgress = new SingleLiveEvent<>();
        progress = mutableProgress;
        // Starts from a model built from false, null and zero arguments, so selectedReminder is
        // not null before a reminder is chosen; 511 is passed as it stands.
        selectedReminder = new RemindersUiModel(false, null, false, null, null, null, null, 0, null, 511);
        dispatcher = reminderScheduler;
        remindersLiveData = reminders;
        // loadingLiveData is the base class's loadingState object itself.
        loadingLiveData = loadingState;
        refreshLiveData = saveSuccess;
        messageLiveData = errorCode;
        statusLiveData = progress;
    }
}
