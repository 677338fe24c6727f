package registration.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import account.RegisterRemoteDataSourceImpl;
import account.RegisterLocalDataSourceImpl;
import app.account.api.CreateAccountServiceProxy;
import app.account.api.VerifyAccountInfoApiProxy;
import app.account.changeemail.ChangeEmailApiDelegate;
import app.analysis.CodecUtils;
import app.binding.RegisterRepositoryImpl;
import app.changeemail.ChangeEmailRemoteDataSourceImpl;
import app.consent.ContactUpdateStatus;
import app.forgotusername.ForgotUsernameSourceImpl;
import app.forgotusername.LazySendUsernameByEmailApi;
import app.preferences.AppPreferences;
import com.philips.respironics.changecontactemail.ChangeEmailRequest;
import holders.ForgotUsernameRepositoryImpl;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
import wrappers.ChangeEmailRepositoryImpl;

/**
 * Change email (POST V004/User/ChangePatientEmailContact) through the flow the change-email screen
 * collects (UpdateContactEmailCoroutine on the ChangeEmailRemoteDataSourceImpl the DI hub builds): the new
 * address is stored; a malformed one is refused and never reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateContactEmailTest {

    private BackendServer server;
    /**
     * Kept to read the contact email from the server's own JSON for this account after the change.
     */
    private Store.Account account;
    private EmailUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("old@example.com", "Secret123!");
        // SignedIn.signIn returns the preferences that the header provider and the change-email
        // data source both read, under their own name.
        AppPreferences prefs = SignedIn.signIn(server, account, "change-email-test");
        AuthHeaderProvider headers = new AuthHeaderProvider(prefs);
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

    private List<Object> change(String email) throws Exception {
        // The coroutine object itself is the flow body; change returns every state it emits, in
        // order.
        UpdateContactEmailCoroutine body = new UpdateContactEmailCoroutine(useCase, new ChangeEmailRequest(email));
        List<Object> states = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toCollection(FlowKt.flow(body), states, cont));
        return states;
    }

    @Test
    public void newAddressIsStoredAndAMalformedOneRefused() throws Exception {
        // The harmless mistake: an address without its domain.
        assertFalse(change("new@").contains(ContactUpdateStatus.Success.INSTANCE));

        // Runs after the refused address, so the stored value checked next can only come from this
        // request.
        assertTrue(change("new@example.com").contains(ContactUpdateStatus.Success.INSTANCE));
        // The path is "accounts", then "Contact", then "Email" in the account's JSON; a success
        // state that stored nothing would fail here.
        assertEquals("new@example.com",
                account.data.getAsJsonObject("accounts").getAsJsonObject("Contact").get("Email").getAsString());
    }
}
