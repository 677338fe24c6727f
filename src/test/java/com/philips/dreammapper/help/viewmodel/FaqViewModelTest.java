/*
 * Tests the help screen's FAQ view model against a new local backend with one signed-in account.
 * setUp builds the remote repository on the account's preferences, since its auth header provider
 * reads the session from them, then wraps it in a use case and the view model. load runs the FAQ
 * coroutine and drains the main looper. Each test then reads the view model's faqs and status live
 * data. The server is stopped in tearDown after each test.
 */
package com.philips.dreammapper.help.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.adapter.DelegatingStore;
import app.analysis.CodecUtils;
import app.faq.FaqDataCoroutine;
import app.preferences.AppPreferences;
import app.support.model.FaqUiModel;

import com.philips.sleepmapper.root.R;

import di.FaqUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import support.FaqRepository;
import support.api.FaqApiDelegate;
import testing.SignedIn;

/**
 * The FAQ of the help screen: the categories for the phone's language, the symbols category opened
 * by the app's own explanation of the symbols; a call with a wrong session shows an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqViewModelTest {

    private BackendServer server;
    private AppPreferences prefs;
    private Application app;
    private FaqViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("faq@example.com", "Secret123!");
        // The returned preferences hold the session that the auth header provider reads, so the
        // second test can spoil that session by overwriting its key.
        prefs = SignedIn.signIn(server, account, "faq-vm-test");
        app = RuntimeEnvironment.getApplication();
        // Built as the view model component builds it.
        FaqRepository remoteSource = new FaqRepository(Dispatchers.getIO(), new FaqApiDelegate(), new AuthHeaderProvider(prefs));
        viewModel = new FaqViewModel(app, new FaqUseCase(app, new DelegatingStore(remoteSource), new CodecUtils()), Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load() throws Exception {
        // runBlocking holds the test thread until the FAQ loading coroutine returns; idling the
        // main looper afterwards delivers any live data values posted to the main thread, so the
        // assertions see them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new FaqDataCoroutine(viewModel, null).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void categoriesArriveAndTheSymbolsOpenWithTheAppsExplanation() throws Exception {
        load();

        List<String> categories = new ArrayList<>();
        FaqUiModel symbols = null;
        // getValue is null when loading fails, so this loop expects the success path.
        for (FaqUiModel model : viewModel.faqs.getValue()) {
            categories.add(model.category);
            if ("Symbol".equals(model.category)) {
                symbols = model;
            }
        }
        // The order is the order of the list the view model publishes: two categories, then the
        // symbols category.
        assertEquals("[therapy, app, Symbol]", categories.toString());
        assertEquals(2, symbols.data.size());
        // The app's own explanation comes first as a string resource, followed by the symbols
        // question as a literal text, so the category holds exactly two entries.
        assertEquals(app.getString(R.string.FAQ_ICON_TITLE), symbols.data.get(0).getQuestion());
        assertEquals("What do the symbols mean?", symbols.data.get(1).getQuestion());
    }

    @Test
    public void aWrongSessionShowsAnError() throws Exception {
        // Only the session key changes and the sign-in stays in place, so the request still goes
        // out, but with a session the server does not hold.
        prefs.setUserSessionKey("not-the-session-key");

        load();

        // On failure no list is published and the status live data carries the error instead.
        assertNull(viewModel.faqs.getValue());
        assertNotNull(viewModel.status.getValue());
    }
}
