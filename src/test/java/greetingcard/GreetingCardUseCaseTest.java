package greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import analytics.AdobeAnalyticsTracker;
import api.error.BaseApiManager;
import app.analysis.CodecUtils;
import app.feeds.data.FeedsUseCaseAdapter;
import app.greeting.GreetingCardHolder;
import app.greeting.ui.GreetingUiModel;
import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * The dashboard's greeting cards as its view model gets them (the use case over the card holder,
 * built as the view model component builds it) from the backend stand-in: highest priority first,
 * a removed card leaves the list and the next cards move up, and dismissing a card the server does
 * not have is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingCardUseCaseTest {

    private BackendServer server;
    private GreetingCardHolder holder;
    private GreetingCardUseCase useCase;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("cards@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "cards-test");
        AuthHeaderProvider apiClient = new AuthHeaderProvider(prefs);
        holder = new GreetingCardHolder(new FetchCardApiProxy(), new DeleteCardApiProxy(), apiClient);
        useCase = new GreetingCardUseCase(new FeedsUseCaseAdapter(holder), new CodecUtils(), new AdobeAnalyticsTracker(prefs));
        GreetingCardUseCase.Companion.getCardsCache().getValue().clear();
    }

    @After
    public void tearDown() {
        GreetingCardUseCase.Companion.getCardsCache().getValue().clear();
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<GreetingUiModel> fetch() throws Exception {
        return new ArrayList<>((List<GreetingUiModel>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> useCase.fetchGreetingCardList(cont)));
    }

    private Object dismiss(String id) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> holder.deleteCard(id, cont));
    }

    private static List<String> ids(List<GreetingUiModel> cards) {
        List<String> ids = new ArrayList<>();
        for (GreetingUiModel card : cards) {
            ids.add(card.id);
        }
        return ids;
    }

    @Test
    public void cardsComeByPriorityAndARemovedCardLeavesTheList() throws Exception {
        List<GreetingUiModel> cards = fetch();
        assertTrue(cards.size() >= 2);
        for (int i = 1; i < cards.size(); i++) {
            assertTrue(cards.get(i - 1).priority <= cards.get(i).priority);
        }
        assertTrue(ids(cards).contains("welcome"));

        List<String> afterRemove = ids(useCase.removeCard("welcome"));
        assertFalse(afterRemove.contains("welcome"));
        assertEquals(cards.size() - 1, afterRemove.size());

        // The harmless mistake: dismissing a card the server never sent.
        assertTrue(dismiss("no-such-card") instanceof BaseApiManager.ApiResult.ApiError);
    }
}
