/*
 * Checks EmailUseCase's address rules against a local BackendServer that holds one registered
 * account. It covers the synchronous checkEmail field check, the server availability check, the
 * mandatory-field validation coroutine that ends in that availability check, and sending the
 * username by email. setUp wires the use case from four collaborators: the register repository,
 * the forgot-username repository, CodecUtils and the change-email repository. All of them share
 * one AppPreferences, which points at the server, and one header provider. Suspend calls run under
 * runBlocking, and coroutine bodies are wrapped with FlowKt.flow and collected into lists so each
 * state can be checked in order.
 */
package registration.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import account.RegisterRemoteDataSourceImpl;
import account.RegisterLocalDataSourceImpl;
import app.account.api.CreateAccountServiceProxy;
import app.account.api.VerifyAccountInfoApiProxy;
import app.account.changeemail.ChangeEmailApiDelegate;
import app.analysis.CodecUtils;
import app.api.ApiClient;
import app.binding.RegisterRepositoryImpl;
import app.changeemail.ChangeEmailRemoteDataSourceImpl;
import app.consent.AccountCancelled;
import app.consent.OtherErrorState;
import app.consent.StatusState;
import app.consent.UiState;
import app.consent.ValidationResult;
import app.forgotusername.ForgotUsernameSourceImpl;
import app.forgotusername.LazySendUsernameByEmailApi;
import app.preferences.AppPreferences;
import app.registration.model.RegistrationFormModel;

import com.philips.respironics.forgotusername.SendUsernameByEmailRequest;
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest;

import holders.ForgotUsernameRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import wrappers.ChangeEmailRepositoryImpl;

/**
 * The email rules that sign-in, registration and the forgot flows rest on (EmailUseCase): the
 * field check, the availability check before an account is created, and the username sent by
 * email (POST V002/User/SendUsernameByEmail), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailUseCaseTest {

    /**
     * Fresh per test and stopped in tearDown, so the store always starts with just the one account
     * added below.
     */
    private BackendServer server;
    private EmailUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // This is the address every test treats as taken or known; any other address has no
        // account.
        server.store.addAccount("sleeper@example.com", "Secret123!");
        // Preferences are kept under their own name, and mode 0 is the private mode, so nothing
        // leaks in from other tests' settings.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("email-test", 0));
        prefs.setServiceBaseUrl(server.url());
        ApiClient.init(false, prefs);
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
        // Only the register and forgot-username parts are exercised here; the change-email
        // repository is built so the constructor gets all four collaborators.
        useCase = new EmailUseCase(
                new RegisterRepositoryImpl(new RegisterRemoteDataSourceImpl(new VerifyAccountInfoApiProxy(), new CreateAccountServiceProxy(), headers), new RegisterLocalDataSourceImpl(prefs)),
                new ForgotUsernameRepositoryImpl(new ForgotUsernameSourceImpl(new LazySendUsernameByEmailApi(), headers)),
                new CodecUtils(),
                new ChangeEmailRepositoryImpl(new ChangeEmailRemoteDataSourceImpl(new ChangeEmailApiDelegate(), prefs, headers)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emailFieldCheck() {
        // A blank value gives reason 1. An address whose domain has no dot, as in
        // "sleeper@example", passes the blank check and fails the pattern with reason 2.
        assertEquals(1, ((AccountCancelled.Error) useCase.checkEmail("   ")).errorStatus);
        assertEquals(2, ((AccountCancelled.Error) useCase.checkEmail("sleeper@example")).errorStatus);
        // Spaces around an otherwise good address fail the pattern.
        assertEquals(2, ((AccountCancelled.Error) useCase.checkEmail(" sleeper@example.com")).errorStatus);
        // Dots and a plus sign in the local part and a two-level country domain all pass the
        // pattern.
        assertEquals(AccountCancelled.Valid.INSTANCE, useCase.checkEmail("new.sleeper+1@example.co.uk"));
    }

    @Test
    public void availabilityIsRefusedForAnAddressInUse() throws Exception {
        // An address with no account passes the server check and comes back as Initial, not as a
        // success state.
        Object free = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                useCase.verifyAccountAvailability(new VerifyAccountInfoRequest("new@example.com", "", "", 1.0, false), cont));
        assertEquals(ValidationResult.Initial.INSTANCE, free);
        Object taken = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                useCase.verifyAccountAvailability(new VerifyAccountInfoRequest("sleeper@example.com", "", "", 1.0, false), cont));
        // The server refuses a registered address; the email field shows reason 4 (already registered).
        assertEquals(4, ((AccountCancelled.Error) taken).errorStatus);
    }

    /** A form complete but for the optional marketing consent goes on to the availability check. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFormWithoutMarketingConsentIsCheckedForAvailability() throws Exception {
        // Only the email use case is given; the other seven collaborators are null, so this test
        // passes only if the validation path never reaches them.
        RegistrationValidator validator = new RegistrationValidator(useCase, null, null, null, null, null, null, null);
        RegistrationFormModel form = new RegistrationFormModel();
        // The form's email is set to the same address passed as arguments below.
        form.email.set("new@example.com");
        List<Object> states = new ArrayList<>();
        // The raw Function2 cast lets a Java lambda serve as the flow body that calls the
        // validation coroutine with the collector.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toCollection(FlowKt.flow((Function2) (collector, c) ->
                ValidateMandatoryFieldsCoroutineKt.validateMandatoryFields((kotlinx.coroutines.flow.FlowCollector<Object>) collector, validator,
                        "Ann", "Lee", true, true, false, "US", true, form, "", false, "new@example.com", "new@example.com", "", (kotlin.coroutines.Continuation<? super kotlin.Unit>) c)),
                states, cont));
        // States come in order: Placeholder, then Initial from the availability check for the free
        // address, then Idle.
        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        assertEquals(ValidationResult.Initial.INSTANCE, states.get(1));
        assertEquals(UiState.Idle.INSTANCE, states.get(2));
    }

    /**
     * The coroutine object itself serves as the flow body through a raw cast, and every state it
     * emits is returned in order.
     */
    @SuppressWarnings("unchecked")
    private List<Object> sendUsername(String email) throws Exception {
        List<Object> states = new ArrayList<>();
        SendUsernameByEmailCoroutine body = new SendUsernameByEmailCoroutine(useCase, new SendUsernameByEmailRequest(email));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toCollection(FlowKt.flow((Function2) body), states, cont));
        return states;
    }

    @Test
    public void usernameIsSentToAKnownAddressOnly() throws Exception {
        // For the registered address the flow emits Placeholder, then Empty, then Idle; no state
        // carries the username back to the app.
        List<Object> sent = sendUsername("sleeper@example.com");
        assertEquals(UiState.Placeholder.INSTANCE, sent.get(0));
        assertEquals(StatusState.Empty.INSTANCE, sent.get(1));
        assertEquals(UiState.Idle.INSTANCE, sent.get(2));
        // The harmless mistake: an address with no account.
        List<Object> unknown = sendUsername("nobody@example.com");
        // For an unknown address the second state is an OtherErrorState instead of Empty.
        assertTrue(unknown.get(1) instanceof OtherErrorState);
    }
}
