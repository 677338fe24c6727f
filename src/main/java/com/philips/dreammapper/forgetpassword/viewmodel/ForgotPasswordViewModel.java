package com.philips.dreammapper.forgetpassword.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.consent.UiState;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import forgetpassword.ForgotPasswordUseCase;
import forgotpassword.ForgotPasswordUser;
import forgotpassword.GetOtpByEmailLambdaKt;
import forgotpassword.HandleButtonStateCoroutine;
import forgotpassword.ResetForgotPasswordLambdaKt;
import forgotpassword.ValidateConfirmPasswordCoroutine;
import forgotpassword.ValidatePasswordLambdaKt;
import forgotpassword.VerifyPasscodeLambdaKt;

import kotlinx.coroutines.CoroutineDispatcher;
import coroutines.CoroutineLauncher;

/**
 * Forgot password: email, then the emailed passcode, then a new password (POST
 * V002/User/SendOneTimePasswordByEmail, VerifyOneTimePassword, ResetPassword). The steps run in
 * forgotpassword's coroutines, which post each step's state here; the form is one
 * ForgotPasswordUser that all three screens share.
 */
public final class ForgotPasswordViewModel extends BaseViewModel {
    /** Where the requests run. */
    public final CoroutineDispatcher dispatcher;
    /** Where results are posted (the main thread). */
    public final CoroutineDispatcher collectContext;
    public final ForgotPasswordUseCase serviceBundle;
    /** The flow's one form, shared by its screens (email, passcode, new password); reset when the flow is left. */
    public final ForgotPasswordUser user = ForgotPasswordUser.EMPTY;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isButtonEnabled = new MutableLiveData<>();
    public final MutableLiveData<UiState> otpState = new MutableLiveData<>();
    public final MutableLiveData<UiState> passcodeState = new MutableLiveData<>();
    public final MutableLiveData<UiState> resetState = new MutableLiveData<>();
    /** The new password's rule checks (PasswordUseCase). */
    public final MutableLiveData<UiState> uiState = new MutableLiveData<>();
    /** True while the confirmation differs from the new password. */
    public final MutableLiveData<Object> confirmPasswordError = new MutableLiveData<>();
    public final MutableLiveData<Object> confirmPasswordState = new MutableLiveData<>();

    public ForgotPasswordViewModel(Application application, CoroutineDispatcher dispatcher, CoroutineDispatcher collectContext, ForgotPasswordUseCase serviceBundle) {
        super(application);
        this.dispatcher = dispatcher;
        this.collectContext = collectContext;
        this.serviceBundle = serviceBundle;
    }

    /** The shared form, under the three names the steps read it by. */
    public final ForgotPasswordUser forgotPasswordUser() {
        return user;
    }

    public final ForgotPasswordUser getFormState() {
        return user;
    }

    public final ForgotPasswordUser getPasswordForm() {
        return user;
    }

    /** Sends the passcode to the form's email. */
    public final void getOTPByEmail() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, GetOtpByEmailLambdaKt.getOtpByEmail(this), 3, null);
    }

    /** Enables the passcode step's button for a valid email and a six-digit passcode. */
    public final void handleButtonState(String email, String passcode) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new HandleButtonStateCoroutine(this, email, passcode, null), 3, null);
    }

    public final void verifyPasscode() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, VerifyPasscodeLambdaKt.verifyPasscode(this), 3, null);
    }

    public final void validatePassword(String password) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, ValidatePasswordLambdaKt.validatePassword(this, password), 3, null);
    }

    public final void validateConfirmPassword(String confirmPassword) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, new ValidateConfirmPasswordCoroutine(this, confirmPassword, null), 3, null);
    }

    public final void resetForgotPassword() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, 0, ResetForgotPasswordLambdaKt.resetForgotPassword(this), 3, null);
    }

    /* The passcode screen's names (PasscodeEntryFragment and its handlers). */

    /** The passcode typed, as the passcode field gives it. */
    public final MutableLiveData<String> inputState = new MutableLiveData<>();
    /** The user name (email) typed. */
    public final MutableLiveData<String> usernameInput = new MutableLiveData<>();
    /** The user name's check: consent.ValidationState. */
    public final MutableLiveData<consent.ValidationState> usernameError = new MutableLiveData<>();
    /** True when the keyboard should close (a request starts). */
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();

    /** True while the confirmation matches the new password (the opposite of confirmPasswordError). */
    public final androidx.lifecycle.LiveData<Boolean> passwordMatch =
            androidx.lifecycle.Transformations.map(confirmPasswordError, error -> !Boolean.TRUE.equals(error));

    /** The form the passcode screen binds. */
    public final ForgotPasswordUser getState() {
        return user;
    }

    /** The passcode (re)send's state. */
    public final MutableLiveData<UiState> getResendState() {
        return otpState;
    }

    /** The passcode check's state. */
    public final MutableLiveData<UiState> getVerifyState() {
        return passcodeState;
    }

    /**
     * Checks the user name (an empty one shows no error yet) and enables the button for a valid
     * email with a six-digit passcode.
     */
    public final void validateForm() {
        String email = user.email.get() == null ? "" : user.email.get();
        String passcode = user.passcode.get() == null ? "" : user.passcode.get();
        UiState emailState = serviceBundle.emailUseCase.checkEmail(email);
        if (email.isEmpty() || emailState == app.consent.AccountCancelled.Cancelled.INSTANCE) {
            usernameError.setValue(consent.ValidationState.Valid.INSTANCE);
        } else {
            usernameError.setValue(new consent.ValidationState.Invalid(((app.consent.AccountCancelled.Error) emailState).errorStatus));
        }
        handleButtonState(email, passcode);
    }

    /** After a form field changed: checks the form again (the changed values are in the form). */
    public static void updateFormState(ForgotPasswordViewModel viewModel, String email, String passcode, int mask) {
        viewModel.validateForm();
    }

    /* The email screen's names (ForgotPasswordFragment): the email check's state and the OTP request's states. */
    public final MutableLiveData<UiState> usernameSent = new MutableLiveData<>();
    public final MutableLiveData<UiState> uiEvents = otpState;

    public final ForgotPasswordUser getSettings() {
        return user;
    }

    /** Keeps the typed email in the form and checks it: an empty or malformed one is an Error state. */
    public final void onEmailChanged(android.text.Editable editable) {
        String email = editable.toString();
        if (!email.equals(user.email.get())) {
            user.email.set(email);
        }
        usernameSent.setValue(serviceBundle.emailUseCase.checkEmail(email));
    }

    /* The new-password screen's names (PasswordResetFragment and its bindings): the typed new
       password and confirmation, and the rule states that drive the submit button. */
    public final MutableLiveData<String> newPassword = new MutableLiveData<>();
    public final MutableLiveData<String> passwordSubmission = new MutableLiveData<>();
    public final MutableLiveData<UiState> buttonState = uiState;

    public final MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public final MutableLiveData<String> getPasswordSubmission() {
        return passwordSubmission;
    }

    public final ForgotPasswordUser getListener() {
        return user;
    }

    /** The passcode screen's user name (the account's email) as left by its field: kept in the form, then the form is checked. */
    public final void setUsername(String username) {
        if (!username.equals(user.email.get())) {
            user.email.set(username);
        }
        validateForm();
    }

    /** The new-password screen binding's two fields (ForgotCreatePasswordBinding): the new password and its confirmation. */
    public final MutableLiveData<String> getEmail() {
        return newPassword;
    }

    public final MutableLiveData<String> getPassword() {
        return passwordSubmission;
    }

    /** The passcode screen binding's names (ForgotPasswordBindingImpl): the typed user name and passcode, and the button's state. */
    public final MutableLiveData<Boolean> isPasswordButtonEnabled = isButtonEnabled;

    public final MutableLiveData<String> getEmailLiveData() {
        return usernameInput;
    }

    public final MutableLiveData<String> getPasscodeLiveData() {
        return inputState;
    }
}
