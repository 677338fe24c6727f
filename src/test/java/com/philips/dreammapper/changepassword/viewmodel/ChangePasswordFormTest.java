/*
 * Checks the change-password form's validators, built on real login, contact and preference
 * objects over Robolectric shared preferences. Both coroutine dispatchers are unconfined, so work
 * the view model launches starts on the test thread. The helpers drive the validators directly.
 * Typing the current password runs under runBlocking and then idles the main looper. Confirmation
 * calls the coroutine body directly and reads submitting at once. The tests assert the resulting
 * LiveData values and the model's password fields.
 */
package com.philips.dreammapper.changepassword.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.binding.PatientDetailsRepository;
import app.changepassword.usecase.ServiceBundle;
import app.consent.PasswordValidationResult;
import app.consent.UiState;
import app.contactinfo.LazyContactInfoApi;
import app.data.repository.ContactInformationRepository;
import app.login.LoginDataSourceImpl;
import app.login.LoginLocalDataSourceImpl;
import app.login.domain.LoginUseCase;
import app.login.domain.PatientContactInfoUseCase;
import app.login.repository.LoginRepository;
import app.preferences.AppPreferences;

import auth.session.LoginApiDelegate;

import changepassword.flow.ValidateConfirmPasswordCoroutine;
import changepassword.flow.ValidatePasswordCoroutineKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registration.domain.PasswordUseCase;

/**
 * The change-password form's checks as the screen's observers run them: the new password against
 * the rules, the current password kept beside it, the confirmation against the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFormTest {

    /**
     * Rebuilt in setUp for every test, so LiveData values set by one test never carry into the
     * next.
     */
    private ChangePasswordViewModel viewModel;

    @Before
    public void setUp() {
        // Mode 0 is MODE_PRIVATE; the active user name stored here is the one copied into the
        // form's email at the end of setUp.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("change-password-form", 0));
        prefs.setActiveUserName("sleeper@example.com");
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
        LoginRepository repository = new LoginRepository(new LoginDataSourceImpl(new LoginApiDelegate(), headers), new LoginLocalDataSourceImpl(prefs));
        ContactInformationRepository contactInfo = new ContactInformationRepository(new LazyContactInfoApi(), new CodecUtils(), prefs, headers, new AdobeAnalyticsTracker(prefs));
        // A lambda implementing the single suspend method; it answers UiState.Idle at once without
        // suspending, so the login use case never waits on patient details.
        PatientDetailsRepository noDetails = (Continuation<? super UiState> cont) -> UiState.Idle.INSTANCE;
        LoginUseCase login = new LoginUseCase(repository, new PatientContactInfoUseCase(contactInfo, noDetails), new CodecUtils());
        // Both dispatchers are unconfined, so coroutines launched by the view model begin on the
        // calling test thread; the bundle carries the password use case and leaves its other two
        // slots null.
        viewModel = new ChangePasswordViewModel(RuntimeEnvironment.getApplication(), new ServiceBundle(new PasswordUseCase(), null, null),
                login, prefs, Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
        viewModel.getChangePasswordModel().email.set(prefs.getActiveUserName());
    }

    private void typeCurrentPassword(String password) throws InterruptedException {
        // runBlocking drives the suspend validator to completion on the test thread; idling the
        // main looper afterwards runs anything it posted there, so the asserts read settled
        // values.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ValidatePasswordCoroutineKt.validatePasswordCoroutine(viewModel, password, cont));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object confirm(String confirmation) {
        // invokeSuspend runs the coroutine body straight away with no continuation, so the
        // comparison has finished when submitting is read on the next line.
        new ValidateConfirmPasswordCoroutine(viewModel, confirmation, null).invokeSuspend(Unit.INSTANCE);
        return viewModel.submitting.getValue();
    }

    @Test
    public void confirmationIsComparedWithTheNewPasswordNotTheCurrentOne() throws InterruptedException {
        viewModel.mutablePasswordInput.setValue("Secret123!");
        viewModel.validateOldPassword("Night0wl!");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(PasswordValidationResult.Done.INSTANCE, viewModel.validationResult.getValue());

        // Per the asserts, the value given to validateOldPassword ends up as newPassword and the
        // value typed here as oldPassword; the confirmations below are compared against the
        // former, "Night0wl!".
        typeCurrentPassword("Secret123!");
        assertEquals("Night0wl!", viewModel.getChangePasswordModel().newPassword.get());
        assertEquals("Secret123!", viewModel.getChangePasswordModel().oldPassword.get());

        // The harmless mistake: a confirmation that differs from the new password.
        assertEquals(Boolean.FALSE, confirm("Night0wl?"));
        assertEquals(Boolean.TRUE, confirm("Night0wl!"));
    }

    @Test
    public void clearingTheCurrentPasswordShowsItsError() throws InterruptedException {
        // An empty current password yields Cleared rather than Done.
        typeCurrentPassword("");
        assertSame(PasswordValidationResult.Cleared.INSTANCE, viewModel.validationResult.getValue());
    }
}
