/*
 * Holds the collaborators for an email-change screen and exposes its observable state. The
 * constructor stores the injected EmailUseCase and the two dispatchers unchanged, then creates
 * each observable holder once. It pairs mutableStatus with status and mutableEvent with event, so
 * observers receive values while only this class can set them. The email holder is left empty for
 * the screen to fill.
 */
package com.philips.dreammapper.changeemail.viewmodel;

import app.consent.UiState;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import registration.domain.EmailUseCase;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChangeEmailViewModel extends BaseViewModel {
  public final EmailUseCase repository;
  public final CoroutineDispatcher validateEmailUseCase;
  public final CoroutineDispatcher changeEmailUseCase;
  public final SingleLiveEvent<UiState> mutableStatus;
  public final LiveData<UiState> status;
  public final MutableLiveData<String> email;
  public final MutableLiveData<UiState> mutableEvent;
  public final LiveData<UiState> event;

  public ChangeEmailViewModel(Application app, EmailUseCase repository, CoroutineDispatcher
      validateEmailUseCase, CoroutineDispatcher changeEmailUseCase) {
    super(app);
    this.repository = repository;
    this.validateEmailUseCase = validateEmailUseCase;
    this.changeEmailUseCase = changeEmailUseCase;
    this.mutableStatus = new SingleLiveEvent<>();
    // The same object as mutableStatus, typed as LiveData so that outside code can observe it but
    // cannot post to it.
    this.status = this.mutableStatus;
    this.email = new MutableLiveData<>();
    this.mutableEvent = new MutableLiveData<>();
    // Another read-only alias, this time of mutableEvent; values set on mutableEvent reach
    // observers of event.
    this.event = this.mutableEvent;
  }
}
