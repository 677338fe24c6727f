package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.api.ApiClient;
import app.coaching.CoachingUiModel;
import app.coaching.datasource.CoachingApiHolder;
import app.consent.OtherErrorState;
import app.consent.ResultStates;
import app.consent.UiState;

import com.philips.respironics.coaching.FeelingsApi;
import com.philips.respironics.coaching.HeartRiskApi;
import com.philips.respironics.coaching.MotivationApi;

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
import stubs.backend.Store;
import testing.SignedIn;
import therapy.source.TherapySyncRepositoryImpl;

/**
 * The coaching questionnaires' calls as the view models make them (repository and interactors
 * built the way the view model component builds them), against the backend stand-in: each call is
 * bracketed by Placeholder and Idle, a saved answer is read back, and an answer the server refuses
 * ends in an error state and leaves the saved answer as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingQuestionnaireTest {

    /**
     * Started in setUp and stopped in tearDown, so no stored answer outlives a test.
     */
    private BackendServer server;
    private TherapySyncRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("coaching@example.com", "Secret123!");
        AuthHeaderProvider apiClient = new AuthHeaderProvider(SignedIn.signIn(server, account, "coaching-test"));
        repository = new TherapySyncRepositoryImpl(new CoachingApiHolder(Dispatchers.getIO(),
                (MotivationApi) ApiClient.create(MotivationApi.class), (HeartRiskApi) ApiClient.create(HeartRiskApi.class),
                (FeelingsApi) ApiClient.create(FeelingsApi.class), apiClient));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Collects the flow with runBlocking, so it returns only after the flow has completed, with
     * every state it emitted.
     */
    @SuppressWarnings("unchecked")
    private static List<UiState> states(Flow<UiState> flow) throws Exception {
        return (List<UiState>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(flow, new ArrayList<>(), cont));
    }

    /**
     * A motivation answer with fixed reasons; only the rating varies between calls.
     */
    private static CoachingUiModel motivation(int rating) {
        CoachingUiModel model = new CoachingUiModel();
        model.rating = rating;
        model.setMotivationHigher("I still feel tired some mornings");
        model.setMotivationLower("I sleep better with it");
        return model;
    }

    @Test
    public void motivationIsSavedReadBackAndAnOutOfRangeRatingIsRefused() throws Exception {
        MotivationInteractor interactor = new MotivationInteractor(repository, new CodecUtils());

        List<UiState> saved = states(interactor.updateMotivation(motivation(7)));
        // Exactly three states: Placeholder, then the result, then Idle.
        assertEquals(3, saved.size());
        assertSame(UiState.Placeholder.INSTANCE, saved.get(0));
        assertSame(ResultStates.Saved.INSTANCE, saved.get(1));
        assertSame(UiState.Idle.INSTANCE, saved.get(2));

        List<UiState> read = states(interactor.fetchMotivationData());
        // Index 1 is the result between the Placeholder and Idle bracket; the cast fails the test
        // if the fetch gave an error state instead.
        ResultStates.MotivationData data = (ResultStates.MotivationData) read.get(1);
        assertEquals(7, data.getAnswer().getRating());
        assertEquals("I still feel tired some mornings", data.getAnswer().getWhyRatingNotHigher());

        // The harmless mistake: a rating of 0 (the scale is 1 to 10); the server refuses it and
        // the saved answer stays as it was.
        List<UiState> refused = states(interactor.updateMotivation(motivation(0)));
        assertTrue(refused.get(1) instanceof OtherErrorState);
        assertEquals(400, ((OtherErrorState) refused.get(1)).errorCode);
        // Fetching again shows the refused update did not overwrite the earlier rating of 7.
        ResultStates.MotivationData after = (ResultStates.MotivationData) states(interactor.fetchMotivationData()).get(1);
        assertEquals(7, after.getAnswer().getRating());
    }

    @Test
    public void feelingsAndHeartRiskAnswersAreSavedAndAnEmptyAnswerIsRefused() throws Exception {
        FeelingsInteractor feelings = new FeelingsInteractor(repository, new CodecUtils());
        CoachingUiModel answer = new CoachingUiModel();
        // The feelings choice is sent as a string, and the fetch below returns it unchanged as
        // "2".
        answer.setHeartRiskOrFeelings("2");
        assertSame(ResultStates.Saved.INSTANCE, states(feelings.updateFeelings(answer)).get(1));
        ResultStates.FeelingsData read = (ResultStates.FeelingsData) states(feelings.fetchFeelings()).get(1);
        assertEquals("2", read.getResponse().getFeelings());

        HeartRiskInteractor heartRisk = new HeartRiskInteractor(repository, new CodecUtils());
        // The harmless mistake: no answer chosen.
        CoachingUiModel empty = new CoachingUiModel();
        // A model with no choice set is refused, so the middle state is an error and not Saved.
        assertTrue(states(heartRisk.updateHeartRisk(empty)).get(1) instanceof OtherErrorState);
        // The same model is reused: its choice is overwritten with "1" and saved as the heart-risk
        // answer.
        answer.setHeartRiskOrFeelings("1");
        assertSame(ResultStates.Saved.INSTANCE, states(heartRisk.updateHeartRisk(answer)).get(1));
    }
}
