/*
 * Robolectric tests that drive ForgotPasswordViewModel directly, with no server, on a
 * ForgotPasswordUseCase built from a real EmailUseCase and a PasswordUseCase. Every view model
 * comes from screen() and shares the one use case made in setUp. The shared
 * ForgotPasswordUser.EMPTY form is reset before each test, so an email typed in one test can't
 * leak into the next. The email test sets text and reads usernameSent at once. The password test
 * observes passwordMatch and idles the main looper before each read, so values the view model
 * posts have landed.
 */
package com.philips.dreammapper.forgetpassword.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;

import androidx.compose.ui.platform.AuthHeaderProvider;

import account.RegisterRemoteDataSourceImpl;
import account.RegisterLocalDataSourceImpl;
import app.account.api.CreateAccountServiceProxy;
import app.account.api.VerifyAccountInfoApiProxy;
import app.account.changeemail.ChangeEmailApiDelegate;
import app.analysis.CodecUtils;
import app.binding.RegisterRepositoryImpl;
import app.changeemail.ChangeEmailRemoteDataSourceImpl;
import app.consent.AccountCancelled;
import app.consent.PasswordValidationResult;
import app.forgotusername.ForgotUsernameSourceImpl;
import app.forgotusername.LazySendUsernameByEmailApi;
import app.preferences.AppPreferences;

import forgetpassword.ForgotPasswordUseCase;
import forgotpassword.ForgotPasswordUser;

import holders.ForgotUsernameRepositoryImpl;

import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registration.domain.EmailUseCase;
import registration.domain.PasswordUseCase;

import wrappers.ChangeEmailRepositoryImpl;

/**
 * The forgot-password screens' form rules: the email screen's check (an empty or malformed email
 * keeps submit off), one form carried from screen to screen (each screen has its own view model),
 * and the new password's rules and confirmation on the last screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFormTest {

    /**
     * Rebuilt for each test in setUp and handed to every view model screen() makes.
     */
    private ForgotPasswordUseCase services;

    @Before
    public void setUp() {
        // A preferences file named for this class, opened with mode 0 (private), so these tests
        // keep their own stored values; the header provider and the data sources below all read
        // this one instance.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("forgot-password-form", 0));
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
        // The EmailUseCase is given a register repository, a forgot-username repository, a
        // CodecUtils and a change-email repository, in that order; only its email check is
        // exercised here.
        EmailUseCase emailUseCase = new EmailUseCase(
                new RegisterRepositoryImpl(new RegisterRemoteDataSourceImpl(new VerifyAccountInfoApiProxy(), new CreateAccountServiceProxy(), headers), new RegisterLocalDataSourceImpl(prefs)),
                new ForgotUsernameRepositoryImpl(new ForgotUsernameSourceImpl(new LazySendUsernameByEmailApi(), headers)),
                new CodecUtils(),
                new ChangeEmailRepositoryImpl(new ChangeEmailRemoteDataSourceImpl(new ChangeEmailApiDelegate(), prefs, headers)));
        // Only the email and password use cases are supplied; the other three arguments are passed
        // as null.
        services = new ForgotPasswordUseCase(emailUseCase, null, null, new PasswordUseCase(), null);
        // The form is a shared instance: the first test shows a second view model reading the
        // email typed into the first, so without this reset a value from an earlier test would
        // still be there.
        ForgotPasswordUser.EMPTY.reset();
    }

    private ForgotPasswordViewModel screen() {
        // Both dispatchers are unconfined, so coroutines the view model launches start at once on
        // the test thread instead of waiting on a pool.
        return new ForgotPasswordViewModel(RuntimeEnvironment.getApplication(), Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), services);
    }

    @Test
    public void emailCheckedOnTheFirstScreenReachesTheLastOne() {
        ForgotPasswordViewModel emailScreen = screen();
        // The harmless mistake: nothing typed.
        emailScreen.onEmailChanged(new SpannableStringBuilder(""));
        // Empty text gives error code 1, and "sleeper@", which has no domain, gives code 2. A full
        // address gives a value that is not an Error at all, so the codes tell the empty case from
        // the malformed one.
        assertEquals(new AccountCancelled.Error(1), emailScreen.usernameSent.getValue());
        emailScreen.onEmailChanged(new SpannableStringBuilder("sleeper@"));
        assertEquals(new AccountCancelled.Error(2), emailScreen.usernameSent.getValue());
        emailScreen.onEmailChanged(new SpannableStringBuilder("sleeper@example.com"));
        assertFalse(emailScreen.usernameSent.getValue() instanceof AccountCancelled.Error);

        // The new-password screen builds its own view model; the reset request reads this form.
        assertEquals("sleeper@example.com", screen().forgotPasswordUser().email.get());
    }

    @Test
    public void newPasswordMeetsTheRulesAndItsConfirmationMustMatch() {
        ForgotPasswordViewModel resetScreen = screen();
        // The no-op observer keeps passwordMatch active, so the values set while the test runs
        // reach it and getValue has something to read.
        resetScreen.passwordMatch.observeForever(match -> { });
        resetScreen.validatePassword("Night0wl!");
        // Runs the tasks posted to the main looper, so buttonState holds the result of the check
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // Done is a singleton, so it is compared by identity; "Night0wl!" is accepted by every
        // rule the use case applies.
        assertSame(PasswordValidationResult.Done.INSTANCE, resetScreen.buttonState.getValue());

        // The harmless mistake: a confirmation that differs.
        resetScreen.validateConfirmPassword("Night0wl?");
        shadowOf(Looper.getMainLooper()).idle();
        // "Night0wl?" differs from the password only in its last character, and that alone is
        // enough to turn passwordMatch false.
        assertFalse(resetScreen.passwordMatch.getValue());
        resetScreen.validateConfirmPassword("Night0wl!");
        shadowOf(Looper.getMainLooper()).idle();
        // Once the confirmation is the same string, the match flips back to true without the
        // password being validated again.
        assertTrue(resetScreen.passwordMatch.getValue());
    }
}
