/*
 * A MotivationDataCollector is fed one UiState at a time, and the tests check what the shared
 * MotivationViewModel then exposes: update or answers models, the selection and second answer, the
 * success flag and the error resource. Each emit runs the suspending collector to completion and
 * then drains the main looper, so values the collector posts there are in place before the
 * assertions read them.
 */
package coaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.coaching.CoachingUiModel;
import app.consent.OtherErrorState;
import app.consent.ResultStates;
import app.consent.UiState;

import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel;
import com.philips.respironics.coaching.model.MotivationRequestResponseModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * How a fetched motivation answer shapes the motivation pages: a rating from 2 to 9 (or none yet)
 * gives the three-page flow, a rating of 1 or 10 skips one "why" page; a stored rating is shown
 * as an update, a missing one opens the questions at the default rating 5; loading and errors
 * reach the screen's events.
 */
@RunWith(RobolectricTestRunner.class)
public class MotivationDataCollectorTest {

    private MotivationViewModel viewModel;

    @Before
    public void setUp() {
        // The view model works on the main dispatcher, which is the looper that emit drains.
        viewModel = new MotivationViewModel(RuntimeEnvironment.getApplication(), null, Dispatchers.getMain());
    }

    private void emit(UiState state) throws Exception {
        // runBlocking lets the suspending emit be called from plain Java; each call makes a new
        // collector, but every collector writes into the same view model.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new MotivationDataCollector(viewModel).emit(state, cont));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedRatingsPickThePageCountAndArePublishedAsAnUpdate() throws Exception {
        emit(new ResultStates.MotivationData(new MotivationRequestResponseModel(7, "tired", "rested")));
        CoachingUiModel update = viewModel.update.getValue();
        assertSame(viewModel.state, update);
        // Rating 7 lies in 2..9, so the full three pages are used and the rating is copied into
        // selection.
        assertEquals(3, update.size);
        assertEquals(7, update.rating);
        assertEquals("tired", update.motivationHigher);
        assertEquals("rested", update.motivationLower);
        assertEquals(7, viewModel.selection);

        // Rating 10 drops one page (3 - 1 = 2), and the null first answer comes out as an empty
        // string.
        emit(new ResultStates.MotivationData(new MotivationRequestResponseModel(10, null, "it helps")));
        assertEquals(2, viewModel.update.getValue().size);
        assertEquals("", viewModel.state.motivationHigher);
        assertEquals("it helps", viewModel.secondAnswer);
    }

    @Test
    public void noStoredRatingOpensTheQuestionsAtFive() throws Exception {
        emit(new ResultStates.MotivationData(new MotivationRequestResponseModel(0, null, null)));
        CoachingUiModel answers = viewModel.answers.getValue();
        assertEquals(5, answers.rating);
        assertEquals(3, answers.size);
        // selection stays 0 here, unlike the stored case where it took the rating, and no update
        // is published.
        assertEquals(0, viewModel.selection);
        assertNull(viewModel.update.getValue());
    }

    @Test
    public void loadingAndErrorsReachTheScreen() throws Exception {
        emit(UiState.Placeholder.INSTANCE);
        assertTrue(viewModel.successState.getValue());
        emit(UiState.Idle.INSTANCE);
        assertEquals(Boolean.FALSE, viewModel.successState.getValue());

        // An OtherErrorState passes its own resource id through unchanged, while a plain Failure
        // falls back to the generic error string.
        emit(new OtherErrorState(1310));
        assertEquals(Integer.valueOf(1310), viewModel.getErrorRes().getValue());
        emit(ResultStates.Failure.INSTANCE);
        assertEquals(Integer.valueOf(com.philips.sleepmapper.root.R.string.GREETING_ERROR), viewModel.getErrorRes().getValue());
    }
}
