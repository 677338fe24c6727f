/*
 * Runs country selection end to end against a local backend server on a free port. setUp signs an
 * account in and wires a repository, an account provider, the codec helper and an analytics
 * tracker into the use case. Each call's flow is drained into a list of UI states. The test saves
 * a country and reads it back. It then sends a code the server refuses and checks both the error
 * state and that the saved country did not change, with the tracker's recorded events checked
 * alongside the states.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;
import androidx.compose.ui.platform.AuthHeaderProvider;
import app.analysis.CodecUtils;
import app.consent.CountryState;
import app.consent.OtherErrorState;
import app.consent.SetCountryState;
import app.consent.UiState;
import app.country.GetCountryDelegate;
import app.country.SetCountryDelegate;
import app.country.datasource.CountrySettingsRepository;
import app.preferences.AppPreferences;

import com.philips.respironics.country.SetCountryRequest;

import delegates.AccountProviderImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testing.SignedIn;

/**
 * The country use case the country screen sends a picked country with (the chain the view-model
 * component builds for it), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySettingsTest {

    private BackendServer server;
    private AdobeAnalyticsTracker tracker;
    private CountrySelectionUseCase countryUseCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // The preferences returned by signIn hold the signed-in session, and the tracker and the
        // auth header provider both read it, so every request below is made as this account.
        AppPreferences prefs = SignedIn.signIn(server, server.store.addAccount("country@example.com", "Secret123!"), "country-test");
        tracker = new AdobeAnalyticsTracker(prefs);
        CountrySettingsRepository repository = new CountrySettingsRepository(new SetCountryDelegate(), new GetCountryDelegate(), Dispatchers.getIO(), new AuthHeaderProvider(prefs));
        countryUseCase = new CountrySelectionUseCase(new AccountProviderImpl(repository), new CodecUtils(), tracker);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<UiState> states(Flow<UiState> flow) throws InterruptedException {
        // runBlocking collects the whole flow on the calling thread into a new list and returns
        // only after the flow completes, so every emitted state is present; the raw casts bridge
        // Kotlin's generic signatures for the Java call.
        return (List<UiState>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList((Flow) flow, new ArrayList(), (kotlin.coroutines.Continuation) cont));
    }

    @Test
    public void pickedCountryIsSavedOnTheServerAndAnUnsupportedOneIsRefused() throws Exception {
        List<UiState> sent = states(SetCountrySuspendKt.setCountry(countryUseCase, new SetCountryRequest("DE"), "US"));
        // A successful set emits three states: the Placeholder, the success state, then Idle.
        assertEquals(3, sent.size());
        assertEquals(UiState.Placeholder.INSTANCE, sent.get(0));
        assertTrue(sent.get(1) instanceof SetCountryState.SetCountrySuccess);
        assertEquals(UiState.Idle.INSTANCE, sent.get(2));
        // The event's attributes print in no fixed order, so both key orders are accepted; on
        // failure the assertion message lists every recorded event.
        assertTrue(tracker.events.toString(), tracker.events.contains("action set_country_success {previousCountry=UNITED_STATES, currentCountry=GERMANY}")
                || tracker.events.contains("action set_country_success {currentCountry=GERMANY, previousCountry=UNITED_STATES}"));

        List<UiState> read = states(GetCountrySuspendKt.getCountry(countryUseCase));
        // Index 1 is the state after the Placeholder, here the loaded country.
        assertEquals("DE", ((CountryState.CountryLoaded) read.get(1)).country.getCountryCode());

        // The harmless mistake: a country the server does not serve comes back as its error state.
        List<UiState> refused = states(SetCountrySuspendKt.setCountry(countryUseCase, new SetCountryRequest("XX"), "DE"));
        // The error state is compared by equals, so its status must be exactly 400.
        assertEquals(new OtherErrorState(400), refused.get(1));
        assertTrue(tracker.events.contains("error set_country_api_failure 400"));
        // Reading back after the refusal must still give DE, which shows that the refused request
        // left the saved country unchanged.
        assertEquals("DE", ((CountryState.CountryLoaded) states(GetCountrySuspendKt.getCountry(countryUseCase)).get(1)).country.getCountryCode());
    }
}
