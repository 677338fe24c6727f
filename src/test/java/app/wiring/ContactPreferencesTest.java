/*
 * Exercises the contact preference use case against a local backend server with a signed-in
 * account. It lists the carriers for one country, tries a save the server refuses and one it
 * accepts, then reads the contact info back through a separate repository. Every flow is collected
 * to its end; it must open with Placeholder and close with Idle, with the result as the second
 * state.
 */
package app.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.consent.ContactCarrierResult;
import app.consent.ContactInfoSuccess;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.contact.consent.LazyContactPreferenceApi;
import app.contactinfo.LazyContactInfoApi;
import app.data.repository.ContactInformationRepository;
import app.preferences.AppPreferences;
import app.tellara.TellaRaRemoteDataSourceImpl;

import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.respironics.tellara.ContactPreferenceRequest;

import consentrepository.ContactConsentRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * Contact preferences against the backend stand-in: the carriers of the screen's country (GET
 * V002/Messaging/PhoneCarriers), a save (POST V002/User/ContactPreferences) read back as the
 * contact info the screen starts from.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPreferencesTest {

    private BackendServer server;
    private AppPreferences prefs;
    private ContactPreferenceUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("sleeper@example.com", "Secret123!");
        // The preferences returned here back every AuthHeaderProvider below, so all requests go
        // out as this account.
        prefs = SignedIn.signIn(server, account, "contact-test");
        TellaRaRemoteDataSourceImpl remote = new TellaRaRemoteDataSourceImpl(new LazyContactPreferenceApi(), new AuthHeaderProvider(prefs));
        useCase = new ContactPreferenceUseCase(new ContactConsentRepositoryImpl(remote), new CodecUtils());
        // The companion's OBJECT is static, so it is cleared before and after each test to stop a
        // value from one test reaching another's read-back.
        ContactInfoResponse.Companion.setOBJECT(null);
    }

    @After
    public void tearDown() {
        server.stop();
        ContactInfoResponse.Companion.setOBJECT(null);
    }

    /**
     * Gathers every emitted state on the calling thread and checks the first and last ones;
     * callers read index 1 as the outcome.
     */
    private static List<Object> collect(Flow<?> flow) throws Exception {
        List<Object> states = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toCollection(flow, states, cont));
        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        assertEquals(UiState.Idle.INSTANCE, states.get(states.size() - 1));
        return states;
    }

    @Test
    public void carriersAreListedAndASavedChoiceIsReadBack() throws Exception {
        ContactCarrierResult.CarrierSuccess carriers = (ContactCarrierResult.CarrierSuccess) collect(GetPhoneCarriersContinuationKt.getPhoneCarriers(useCase, "UnitedStates")).get(1);
        // The first carrier's guide is reused in both save requests and compared in the read-back.
        String carrier = carriers.data.getPhoneCarriers().get(0).getCarrierGuide();

        // The harmless mistake: text messages chosen with no phone number.
        assertTrue(collect(SetContactPreferencesContinuationKt.setContactPreferences(useCase, new ContactPreferenceRequest(carrier, true, true, "sleeper@example.com", ""))).get(1) instanceof OtherErrorState);

        // A save with a mobile number emits Loading as its middle state, not an error.
        assertEquals(ContactCarrierResult.Loading.INSTANCE, collect(SetContactPreferencesContinuationKt.setContactPreferences(useCase, new ContactPreferenceRequest(carrier, true, true, "sleeper@example.com", "5551234567"))).get(1));

        // A repository separate from the use case reads the contact info, so the values compared
        // below come back from the server and not from the save call.
        ContactInformationRepository contactInfo = new ContactInformationRepository(new LazyContactInfoApi(), new CodecUtils(), prefs, new AuthHeaderProvider(prefs), new AdobeAnalyticsTracker(prefs));
        // runBlocking returns getContactInfo's result as Object, which is then cast to
        // ContactInfoSuccess.
        Object read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> contactInfo.getContactInfo(cont));
        ContactInfoResponse info = ((ContactInfoSuccess) read).data;
        // Text contact, the number and the carrier guide all match the accepted save.
        assertTrue(info.getContactByText());
        assertEquals("5551234567", info.getMobilePhone());
        assertEquals(carrier, info.getCarrierGuid());
    }
}
