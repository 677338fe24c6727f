package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.account.LinkageRemoteDataSourceImpl;
import app.analysis.CodecUtils;
import app.consent.AccountFailure;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.linkage.LinkageStatusApi;
import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * The account screen's care-provider link through the chain the DI hub builds: the user's linkage
 * status (V004/User/GetUserInfoForDMCO), the provider PIN (gateway linkage/authenticate), the
 * linkage itself (linkage/state/authenticate) and the linked provider's details (linkage/status/id).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLinkageTest {

    private BackendServer server;
    private Store.Account account;
    private LinkageUseCase useCase;

    @Before
    public void setUp() throws Exception {
        // The server is a new instance per test, so no account or linkage carries over from one
        // test to the next.
        server = new BackendServer().start(0);
        account = server.store.addAccount("linkage@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "linkage-test");
        prefs.setActiveUserName(account.email);
        prefs.putString("co_base_url", server.url());
        // The remote source gets its auth headers from the same prefs that hold the signed-in
        // session, so its requests go out as this account.
        LinkageRemoteDataSourceImpl remote = new LinkageRemoteDataSourceImpl(new LinkageDelegate(), new AuthHeaderProvider(prefs), prefs);
        useCase = new LinkageUseCase(new LinkageStatusApi(remote), new CodecUtils(), prefs, new AdobeAnalyticsTracker(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs one of the account calls and returns the one state it emits between Placeholder and Idle. */
    private Object run(Function2<FlowCollector<Object>, kotlin.coroutines.Continuation<? super Unit>, Object> call) throws Exception {
        // The collector records every emitted value and returns Unit.INSTANCE, so it completes
        // each emit without suspending; once runBlocking returns, states holds the call's full
        // output.
        List<Object> states = new ArrayList<>();
        FlowCollector<Object> collector = (value, cont) -> {
            states.add(value);
            return Unit.INSTANCE;
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(collector, cont));
        // Exactly three emissions are allowed; a call that emits an extra state or skips the
        // result fails here, before any cast.
        assertEquals(3, states.size());
        assertSame(UiState.Placeholder.INSTANCE, states.get(0));
        assertSame(UiState.Idle.INSTANCE, states.get(2));
        return states.get(1);
    }

    private AccountFailure.PatientIdLoaded userInfo() throws Exception {
        // If the call emits an error state instead, this cast fails with a ClassCastException
        // rather than a clean assertion.
        return (AccountFailure.PatientIdLoaded) run((c, cont) -> GetUserInfoContinuationKt.getUserInfoForDMCO(c, useCase, cont));
    }

    @Test
    public void pinLinksTheAccountToItsProvider() throws Exception {
        // The account must start unlinked, and its patient ID must match the one the store
        // assigned; that ID is reused for the linkage and details calls below.
        AccountFailure.PatientIdLoaded before = userInfo();
        assertFalse(before.getInfo().getCoLinkageStatus());
        String patientId = before.getInfo().getCoAppPatientID();
        assertEquals(account.patientId, patientId);

        assertSame(AccountFailure.PinValidated.INSTANCE, run((c, cont) -> ValidatePinContinuationKt.validatePin(c, useCase, "123456", cont)));
        // A successful linkage is reported as the AccountLoading singleton, not as a dedicated
        // success state.
        assertSame(AccountFailure.AccountLoading.instance,
                run((c, cont) -> CreateLinkageCoroutineKt.createLinkage(c, useCase, "123456", patientId, cont)));

        // Reading the user info again shows the linkage status the server now holds after
        // createLinkage.
        assertTrue(userInfo().getInfo().getCoLinkageStatus());
        AccountFailure.AccountDetailsLoaded details = (AccountFailure.AccountDetailsLoaded)
                run((c, cont) -> GetAccountListDetailsCoroutineKt.getAccountListDetails(c, useCase, patientId, cont));
        // The provider name carries the PIN, which ties the linked provider to the "123456" used
        // above.
        assertEquals("Care Provider 123456", details.getDetails().getDisplayName());
    }

    @Test
    public void unknownPinIsRefusedAndNothingIsLinked() throws Exception {
        // A PIN the gateway does not know comes back as 404, which the screen shows as a wrong PIN.
        assertEquals(new OtherErrorState(404), run((c, cont) -> ValidatePinContinuationKt.validatePin(c, useCase, "12", cont)));
        // After the refusal, a fresh status read still reports no linkage.
        assertFalse(userInfo().getInfo().getCoLinkageStatus());
    }
}
