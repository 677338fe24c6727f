package app.quaritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.preferences.AppPreferences;
import app.refreshtoken.RefreshTokenUseCase;
import app.refreshtoken.repository.RefreshTokenRepository;

import auth.RefreshTokenServiceProxy;

import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel;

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

/**
 * The therapy report page's session refresh (the report view model built as the view model
 * component builds it): the renewed keys are saved and the old session no longer counts; a session
 * the server does not know is not renewed and the view model reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSessionRefreshTest {

    private BackendServer server;
    private AppPreferences prefs;
    private TherapyReportViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("report@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "report-test");
        RefreshTokenUseCase useCase = new RefreshTokenUseCase(
                new RefreshTokenRepository(new RefreshTokenServiceProxy(), new AuthHeaderProvider(prefs)), new CodecUtils());
        viewModel = new TherapyReportViewModel(RuntimeEnvironment.getApplication(), prefs, useCase, Dispatchers.getUnconfined());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void refresh() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new RefreshTokenLambda(viewModel).invoke(scope, cont));
    }

    @Test
    public void theSessionIsRenewedAndAnUnknownSessionIsReported() throws Exception {
        String oldId = prefs.getUserSessionId();
        refresh();
        assertEquals(Boolean.TRUE, viewModel.refreshSucceeded.getValue());
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());
        assertNotEquals(oldId, prefs.getUserSessionId());
        assertEquals(prefs.getUserSessionKey(), server.store.sessionKey(prefs.getUserSessionId()));

        // The harmless mistake: a session key the server never issued.
        prefs.setUserSessionKey("not-a-session-key");
        refresh();
        // The error code is posted to the main thread.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.refreshFailed.getValue());
        assertEquals(Integer.valueOf(401), viewModel.errorCodeEvent.getValue());
    }
}
