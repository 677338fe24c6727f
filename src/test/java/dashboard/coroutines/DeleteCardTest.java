/*
 * Builds DashBoardFragmentViewModel from real collaborators wired to a signed-in BackendServer
 * account. It loads the greeting cards once so that GreetingCardUseCase's companion cache holds
 * them. It then calls deleteCard and polls until the view model's LiveData settle. The cache is
 * static, so it is cleared before and after each test to keep one test's cards out of the next.
 * The view model runs on Dispatchers.getMain, and await idles the main looper so that work posted
 * there actually runs.
 */
package dashboard.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import app.analysis.CodecUtils;
import app.feeds.data.FeedsUseCaseAdapter;
import app.greeting.GreetingCardHolder;
import app.greeting.ui.GreetingUiModel;
import app.patientsummary.PatientSummaryService;
import app.preferences.AppPreferences;
import app.summary.card.PatientSummaryRepository;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardFragmentViewModel;
import com.google.gson.JsonArray;

import greetingcard.GreetingCardUseCase;
import greetingcard.DeleteCardApiProxy;
import greetingcard.FetchCardApiProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;
import ui.Event;

/**
 * A greeting card's cross on the dashboard (the view model built as the view model component builds
 * it, against the backend stand-in): the server drops the card and the dashboard shows the cards
 * left; a card the server does not have is reported as an error and the cards stay.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteCardTest {

    private BackendServer server;
    private Store.Account account;
    private GreetingCardUseCase useCase;
    private DashBoardFragmentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("dismiss@example.com", "Secret123!");
        // The header provider and the tracker below are both built over these signed-in
        // preferences.
        AppPreferences prefs = SignedIn.signIn(server, account, "dismiss-test");
        AuthHeaderProvider apiClient = new AuthHeaderProvider(prefs);
        AdobeAnalyticsTracker tracker = new AdobeAnalyticsTracker(prefs);
        // Empties the static card cache before the fetch at the end of setUp fills it again.
        GreetingCardUseCase.Companion.clearCache();
        useCase = new GreetingCardUseCase(new FeedsUseCaseAdapter(new GreetingCardHolder(new FetchCardApiProxy(), new DeleteCardApiProxy(), apiClient)), new CodecUtils(), tracker);
        Application application = RuntimeEnvironment.getApplication();
        viewModel = new DashBoardFragmentViewModel(application,
                new PatientSummaryRepository(new PatientSummaryService(), new CodecUtils(), apiClient, tracker),
                useCase, prefs, Dispatchers.getMain());
        // the dashboard has shown the cards before one is closed
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.fetchGreetingCardList(cont));
    }

    @After
    public void tearDown() {
        GreetingCardUseCase.Companion.clearCache();
        server.stop();
    }

    /**
     * Polls every 10 ms for up to 30 seconds, idling the main looper each round; if the condition
     * never holds, the final assertion fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // as long as SignedInApp.waitFor: the server's answer is slow on a busy machine
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> ids(List<GreetingUiModel> cards) {
        List<String> ids = new ArrayList<>();
        for (GreetingUiModel card : cards) {
            ids.add(card.id);
        }
        return ids;
    }

    @Test
    public void theClosedCardLeavesTheServerAndTheDashboard() throws Exception {
        GreetingUiModel welcome = new GreetingUiModel();
        // The number of cached cards before the delete is kept to compare with what the dashboard
        // lists afterwards.
        int shown = GreetingCardUseCase.Companion.getCardsCache().getValue().size();
        assertTrue(ids(GreetingCardUseCase.Companion.getCardsCache().getValue()).contains("welcome"));

        viewModel.deleteCard("welcome", welcome, RuntimeEnvironment.getApplication());
        // Both conditions are required: a dashboard value must be set and loadingState must be
        // back to false.
        await(() -> viewModel.getDashboard().getValue() != null && Boolean.FALSE.equals(viewModel.loadingState.getValue()));

        // The dashboard holds an Event whose value is the list of remaining cards; the cast to
        // that list is unchecked.
        @SuppressWarnings("unchecked")
        List<GreetingUiModel> left = (List<GreetingUiModel>) ((Event) viewModel.getDashboard().getValue()).value;
        assertFalse(ids(left).contains("welcome"));
        // One card fewer is expected, but never fewer than one. For example, with shown = 1 the
        // expected size is max(0, 1) = 1.
        assertEquals(Math.max(shown - 1, 1), left.size());
        // The server records dismissed ids under the account's therapy data, and this id is the
        // first entry.
        JsonArray dismissed = account.data.getAsJsonObject("therapy").getAsJsonArray("dismissed");
        assertEquals("welcome", dismissed.get(0).getAsString());
    }

    @Test
    public void aCardTheServerDoesNotHaveIsReportedAndTheCardsStay() throws Exception {
        // the harmless mistake: a card id the server never sent
        viewModel.deleteCard("no-such-card", new GreetingUiModel(), RuntimeEnvironment.getApplication());
        await(() -> viewModel.getGreetingRes().getValue() != null);

        // The 404 arrives through greetingRes, and the dashboard LiveData is never set.
        assertEquals(Integer.valueOf(404), viewModel.getGreetingRes().getValue());
        assertEquals(null, viewModel.getDashboard().getValue());
        // The cache still lists the welcome card after the failed delete.
        assertTrue(ids(GreetingCardUseCase.Companion.getCardsCache().getValue()).contains("welcome"));
    }
}
