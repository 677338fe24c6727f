/*
 * Runs the patient consent use case against a local backend server for a signed-in account, with a
 * repository built over a consent holder and a lazily created API. collect drains each flow and
 * checks that it starts with Placeholder and ends with Idle, so the tests look at the result at
 * index 1. One test looks up consent types for a supported and an unsupported country. The other
 * saves two consents, checks that the analytics privacy flag in the preferences turns off, and
 * reads the saved consents back.
 */
package app.consent.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.consent.ConsentApiResult;
import app.consent.OtherErrorState;
import app.consent.UiState;
import app.consent.LazyPatientConsentApi;
import app.listeners.ConsentRepository;
import app.preferences.AppPreferences;

import com.philips.respironics.consent.GenericConsentModel;
import com.philips.respironics.consent.PatientConsent;

import consent.ConsentHolder;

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
 * The consents (GET V002/User/PatientConsent, POST V004/User/PatientConsent, GET
 * V004/User/GetPatientConsentsByCountry) against the backend stand-in: the types a country asks
 * for, a saved choice read back, and the analytics consent copied to the analytics setting.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientConsentUseCaseTest {

    private BackendServer server;
    /**
     * Kept as a field because a test reads the analytics privacy flag from these same preferences
     * after saving.
     */
    private AppPreferences prefs;
    private PatientConsentUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("sleeper@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "consent-test");
        ConsentRepository repository = new ConsentRepository(new ConsentHolder(new LazyPatientConsentApi(), new AuthHeaderProvider(prefs)));
        useCase = new PatientConsentUseCase(repository, new CodecUtils(), prefs, new AdobeAnalyticsTracker(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * toCollection appends each emitted state to the list, and runBlocking returns once the flow
     * completes; because the framing is checked here, every call in the tests checks it too.
     */
    private static List<Object> collect(Flow<?> flow) throws Exception {
        List<Object> states = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toCollection(flow, states, cont));
        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        assertEquals(UiState.Idle.INSTANCE, states.get(states.size() - 1));
        return states;
    }

    @Test
    public void countryConsentTypesAndAnUnsupportedCountry() throws Exception {
        assertTrue(collect(useCase.getPatientConsentByCountry("US")).get(1) instanceof ConsentApiResult.ConsentApiSuccess);
        // The harmless mistake: a country the server does not serve.
        assertTrue(collect(useCase.getPatientConsentByCountry("ZZ")).get(1) instanceof OtherErrorState);
    }

    @Test
    public void savedChoiceIsReadBackAndAnalyticsConsentFollowsIt() throws Exception {
        ArrayList<PatientConsent> consents = new ArrayList<>();
        consents.add(new PatientConsent("CookiesAnalytics", false));
        consents.add(new PatientConsent("EULA", true));
        assertTrue(collect(useCase.setPatientConsent(new GenericConsentModel(consents, ""))).get(1) instanceof ConsentApiResult.ConsentApiSuccess);
        // The default passed is true, so a false result can only come from a value written when
        // the consents were saved with analytics declined.
        assertFalse(prefs.getBoolean("adobe_privacy_status", true));

        List<Object> read = collect(useCase.getGetPatientConsent());
        @SuppressWarnings("unchecked")
        List<PatientConsent> stored = (List<PatientConsent>) ((ConsentApiResult.ConsentApiSuccess<?>) read.get(1)).consentResponse;
        // Each flag starts at the opposite of its expected value, so if a consent type is missing
        // from the stored list, its assertion fails; if a type appears twice, the later entry
        // wins.
        boolean eula = false;
        boolean analytics = true;
        for (PatientConsent consent : stored) {
            if (consent.getConsentType().equals("EULA")) {
                eula = consent.isConsented();
            }
            if (consent.getConsentType().equals("CookiesAnalytics")) {
                analytics = consent.isConsented();
            }
        }
        assertTrue(eula);
        assertFalse(analytics);
    }
}
