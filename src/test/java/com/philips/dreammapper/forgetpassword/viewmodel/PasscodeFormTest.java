/*
 * Robolectric tests of ForgotPasswordViewModel.validateForm on the passcode step, with no server.
 * The use case is given an EmailUseCase for the user-name check and a VerifyPasscodeUseCase.
 * check() writes an email and a passcode into the view model's state, validates, and idles the
 * main looper. The test then reads usernameError and isButtonEnabled, so each case is one call
 * followed by reads of what was posted.
 */
package com.philips.dreammapper.forgetpassword.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.platform.AuthHeaderProvider;

import account.RegisterRemoteDataSourceImpl;
import account.RegisterLocalDataSourceImpl;
import app.account.api.CreateAccountServiceProxy;
import app.account.api.VerifyAccountInfoApiProxy;
import app.account.changeemail.ChangeEmailApiDelegate;
import app.analysis.CodecUtils;
import app.binding.RegisterRepositoryImpl;
import app.changeemail.ChangeEmailRemoteDataSourceImpl;
import app.forgotusername.ForgotUsernameSourceImpl;
import app.forgotusername.LazySendUsernameByEmailApi;
import app.preferences.AppPreferences;
import consent.ValidationState;
import forgetpassword.ForgotPasswordUseCase;
import forgetpassword.VerifyPasscodeUseCase;
import forgotpassword.ForgotPasswordApiClient;
import app.forgotpassword.remote.ForgotPasswordRemoteDataSourceImpl;
import app.sleep.data.SourceWrapper;
import holders.ForgotUsernameRepositoryImpl;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registration.domain.EmailUseCase;
import wrappers.ChangeEmailRepositoryImpl;

/**
 * The passcode step's form check (ForgotPasswordViewModel.validateForm): a malformed user name shows
 * its error and keeps the button off; a valid email enables it only with a six-digit passcode.
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeFormTest {

    /**
     * Built once per test in setUp; check() mutates its state, and the calls inside a test build
     * on each other.
     */
    private ForgotPasswordViewModel viewModel;

    @Before
    public void setUp() {
        // A preferences file named for this test, separate from the other form test's, so their
        // stored values don't mix.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("passcode-form-test", 0));
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
        EmailUseCase emailUseCase = new EmailUseCase(
                new RegisterRepositoryImpl(new RegisterRemoteDataSourceImpl(new VerifyAccountInfoApiProxy(), new CreateAccountServiceProxy(), headers), new RegisterLocalDataSourceImpl(prefs)),
                new ForgotUsernameRepositoryImpl(new ForgotUsernameSourceImpl(new LazySendUsernameByEmailApi(), headers)),
                new CodecUtils(),
                new ChangeEmailRepositoryImpl(new ChangeEmailRemoteDataSourceImpl(new ChangeEmailApiDelegate(), prefs, headers)));
        // The ForgotPasswordUseCase gets the EmailUseCase first and the VerifyPasscodeUseCase
        // last; the three arguments between them are null.
        viewModel = new ForgotPasswordViewModel(RuntimeEnvironment.getApplication(), Dispatchers.getUnconfined(), Dispatchers.getUnconfined(),
                new ForgotPasswordUseCase(emailUseCase, null, null, null,
                        new VerifyPasscodeUseCase(new SourceWrapper(new ForgotPasswordRemoteDataSourceImpl(new ForgotPasswordApiClient(), headers)), new CodecUtils())));
    }

    /**
     * Both fields are set before validateForm because it reads them from the state. Idling
     * afterwards delivers the posted usernameError and isButtonEnabled values.
     */
    private void check(String email, String passcode) {
        viewModel.getState().email.set(email);
        viewModel.getState().passcode.set(passcode);
        viewModel.validateForm();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userNameAndPasscodeDecideTheButton() {
        // The harmless mistake: an email without its domain.
        check("sleeper@", "123456");
        // Code 2 is the same code the email screen gives for "sleeper@". The cast to Invalid would
        // throw if the field were judged valid.
        assertEquals(2, ((ValidationState.Invalid) viewModel.usernameError.getValue()).errorCode);
        // The passcode is six digits here, so the invalid email alone keeps the button off.
        assertFalse(viewModel.isButtonEnabled.getValue());

        // With a valid email but only five digits, the name error clears while the button stays
        // off.
        check("sleeper@example.com", "12345");
        assertTrue(viewModel.usernameError.getValue() instanceof ValidationState.Valid);
        assertFalse(viewModel.isButtonEnabled.getValue());

        // Six digits with the valid email is the only combination in this test that enables the
        // button.
        check("sleeper@example.com", "123456");
        assertTrue(viewModel.isButtonEnabled.getValue());
    }
}
