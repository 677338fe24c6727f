/*
 * Backs the forgot-username screen, holding the entered username and exposing result, loading and
 * error streams to the view. Each stream is a mutable LiveData kept as one field and published
 * again, as the very same object, under a read-only LiveData type. Email checking runs as a
 * coroutine in viewModelScope. The request object for sending the username is created lazily on
 * first use.
 */
package com.philips.dreammapper.forgotusername.viewmodel;

import app.consent.UiState;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import registration.domain.EmailUseCase;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Lazy;

import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;
import app.forgotusername.ValidateEmailCoroutine;
import coroutines.CoroutineLauncher;

public final class ForgotUsernameViewModel extends BaseViewModel {
    public final EmailUseCase service;
    public final CoroutineDispatcher validator;
    /**
     * Built on first getValue by RequestFactory, which yields a SendUsernameByEmailRequest holding
     * an empty string.
     */
    public final Lazy emailRequest;
    public final MutableLiveData<String> usernameData;
    public final MutableLiveData<UiState> resultData;
    public final LiveData<UiState> result;
    public final MutableLiveData<Boolean> loadingData;
    public final LiveData<Boolean> loading;
    public final SingleLiveEvent<Integer> errorEvent;
    public final LiveData<Integer> error;
    /** The dispatcher the submit click (SubmitCancelButtonBinding) launches on: validator's other name. */
    public final CoroutineDispatcher dispatcher;

    public ForgotUsernameViewModel(Application app, EmailUseCase service, CoroutineDispatcher validator) {
        super(app);
        this.service = service;
        this.validator = validator;
        this.emailRequest = LazyKt.lazy(RequestFactory.instance);

        this.usernameData = new MutableLiveData<>();
        // Both fields hold one object, so anything posted to resultData reaches observers of
        // result; the same pairing applies to loading and error below.
        MutableLiveData<UiState> resultLiveData = new MutableLiveData<>();
        this.resultData = resultLiveData;
        this.result = resultLiveData;
        MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
        this.loadingData = loadingLiveData;
        this.loading = loadingLiveData;
        // errorEvent is a SingleLiveEvent, and error exposes that same event under the plain
        // LiveData type.
        SingleLiveEvent<Integer> errorLiveEvent = new SingleLiveEvent<>();
        this.errorEvent = errorLiveEvent;
        this.error = errorLiveEvent;
        this.dispatcher = validator;
    }

    /**
     * Checks the entered email (EmailUseCase.checkEmail) and posts the result to resultData; the
     * screen calls it on each change of the email field.
     */
    public final void validateEmail(String email) {
        // viewModelScope cancels the coroutine when the view model is cleared;
        // ValidateEmailCoroutine receives this view model and the email.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new ValidateEmailCoroutine(this, email, null), 3, null);
    }

}
