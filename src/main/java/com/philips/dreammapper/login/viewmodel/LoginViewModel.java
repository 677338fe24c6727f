/*
 * Holds the login screen's state: two-way email and password fields, and LiveData pairs in which a
 * writable source is exposed through a read-only alias pointing at the same object.
 * handleNextButton launches HandleNextButtonCoroutine, which calls validateCredentials to set
 * isEmailValid and post the email outcome, then combines that flag with the trimmed password to
 * set the Next-button state. Several fields are second names for objects built in the constructor,
 * so a write through either name is seen through both.
 */
package com.philips.dreammapper.login.viewmodel;

import app.consent.AccountCancelled;
import app.consent.EmailErrorMessages;
import app.login.domain.LoginUseCase;
import registration.domain.EmailUseCase;
import ui.SingleLiveEvent;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsTracker;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Starts false and is written only by validateCredentials; the Next coroutine reads it right
     * after calling that method.
     */
    public boolean isEmailValid;
    public final LoginUseCase loginUseCase;
    public final EmailUseCase emailUseCase;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final AnalyticsTracker adobeAnalyticsInterface;
    public final SingleLiveEvent<Boolean> showProgressEvent;
    /**
     * Same instance as showProgressEvent, typed as LiveData so observers cannot post through this
     * name.
     */
    public final LiveData<Boolean> showProgress;
    public final SingleLiveEvent<Boolean> loginSuccessEvent;
    public final LiveData<Boolean> loginSuccess;
    public final SingleLiveEvent<Integer> emailErrorEvent;
    public final LiveData<Integer> emailError;
    public final MutableLiveData<Boolean> emailValidData;
    public final LiveData<Boolean> emailValid;
    public final MutableLiveData<Integer> passwordErrorData;
    public final LiveData<Integer> passwordError;
    public final MutableLiveData<Boolean> nextButtonEnabledData;
    public final LiveData<Boolean> nextButtonEnabled;
    public final SingleLiveEvent<Boolean> navigateEvent;
    public final LiveData<Boolean> navigate;
    public final SingleLiveEvent<Integer> errorMessageEvent;
    public final LiveData<Integer> errorMessage;
    /**
     * Both start as an empty string, so validateCredentials skips its work only if something later
     * sets the field to null.
     */
    public final ObservableField<String> email;
    public final ObservableField<String> password;
    // The names the login binding, the login request (sendLoginRequest) and its state collector
    // use for the fields above, and the login-only states they post: an expired password, a
    // server error code, and the clearing of both field errors when a login starts.
    public final ObservableField<String> usernameField;
    public final ObservableField<String> passwordField;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final LoginUseCase userRepository;
    /**
     * Initialized at declaration, so these exist before the constructor body runs, unlike the
     * pairs assigned there.
     */
    public final SingleLiveEvent<Boolean> progressVisibleSource = new SingleLiveEvent<>();
    public final LiveData<Boolean> progressVisible = progressVisibleSource;
    public final SingleLiveEvent<Integer> toastSource = new SingleLiveEvent<>();
    public final LiveData<Integer> toast = toastSource;
    public final SingleLiveEvent<Boolean> forgotEnabledSource = new SingleLiveEvent<>();
    public final LiveData<Boolean> forgotEnabled = forgotEnabledSource;

    /**
     * Only adobeAnalyticsInterface is checked for null here; a null emailUseCase surfaces later,
     * in validateCredentials.
     */
    public LoginViewModel(Application application, LoginUseCase loginUseCase, EmailUseCase emailUseCase, kotlinx.coroutines.CoroutineDispatcher dispatcher, AnalyticsTracker adobeAnalyticsInterface) {
        super(application);
        this.loginUseCase = loginUseCase;
        this.emailUseCase = emailUseCase;
        this.dispatcher = dispatcher;
        Intrinsics.checkNotNullParameter(adobeAnalyticsInterface, "adobeAnalyticsInterface");
        this.adobeAnalyticsInterface = adobeAnalyticsInterface;
        this.showProgressEvent = new SingleLiveEvent<>();
        this.showProgress = this.showProgressEvent;
        this.loginSuccessEvent = new SingleLiveEvent<>();
        this.loginSuccess = this.loginSuccessEvent;
        this.emailErrorEvent = new SingleLiveEvent<>();
        this.emailError = this.emailErrorEvent;
        this.emailValidData = new MutableLiveData<>();
        this.emailValid = this.emailValidData;
        this.passwordErrorData = new MutableLiveData<>();
        this.passwordError = this.passwordErrorData;
        this.nextButtonEnabledData = new MutableLiveData<>();
        this.nextButtonEnabled = this.nextButtonEnabledData;
        this.navigateEvent = new SingleLiveEvent<>();
        this.navigate = this.navigateEvent;
        this.errorMessageEvent = new SingleLiveEvent<>();
        this.errorMessage = this.errorMessageEvent;
        this.email = new ObservableField<>("");
        this.password = new ObservableField<>("");
        // Aliases, not copies: usernameField and passwordField are the email and password objects,
        // ioDispatcher is dispatcher, and userRepository is loginUseCase.
        this.usernameField = this.email;
        this.passwordField = this.password;
        this.ioDispatcher = dispatcher;
        this.userRepository = loginUseCase;
    }

    /**
     * Returns at once; nextButtonEnabledData changes only when the launched coroutine runs, and
     * each call launches a separate one.
     */
    public final void handleNextButton(String input) {
        // Launched in the view model's coroutine scope
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new HandleNextButtonCoroutine(input, this, null), 3, null);
    }

    public final void validateCredentials() {
        // A null email leaves isEmailValid and both email LiveData untouched.
        String emailText = this.email.get();
        if (emailText != null) {
            EmailUseCase emailUseCase = this.emailUseCase;
            // Throws NullPointerException here when emailUseCase is null.
            emailUseCase.getClass();
            boolean emailValid = true;
            // Emptiness is judged on the trimmed text, but isValidEmail receives the untrimmed
            // text. For "   " the trimmed length is 0, so Error(3) is chosen without calling
            // isValidEmail.
            AccountCancelled accountCancelled = StringsKt.trim(emailText).toString().length() != 0 && emailUseCase.isValidEmail(emailText) ? AccountCancelled.Valid.INSTANCE : new AccountCancelled.Error(3);
            boolean isError = accountCancelled instanceof AccountCancelled.Error;
            if (isError) {
                emailValid = false;
            }
            this.isEmailValid = emailValid;
            if (isError) {
                // EmailErrorMessages turns the error code into a message resource; emailValidData
                // is not written on this path.
                this.emailErrorEvent.setValue(EmailErrorMessages.getEmailMessageRes(((AccountCancelled.Error) accountCancelled).errorCode));
            } else {
                // Only the valid path writes emailValidData, always with TRUE.
                this.emailValidData.setValue(Boolean.TRUE);
            }
        }
    }
}
