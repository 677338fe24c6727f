/*
 * Checks that ServerSelectionViewModel's custom URLs take effect end to end. A BackendServer is
 * started before each test and stopped after it. The view model validates the server's address and
 * saves it into an AppPreferences backed by a test SharedPreferences file. A real call made
 * through ApiClient then has to reach that same server.
 */
package com.philips.dreammapper.serverselection.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.config.Country;
import app.preferences.AppPreferences;

import com.philips.respironics.authorization.PCMSessionRequest;
import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerApi;
import com.philips.respironics.supportedCountriesOnServer.CountriesOnServerResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Server selection's custom environment points the app's API client at the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerSelectionViewModelTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed to start, so the test never fixes a port and reads the address back
        // through server.url().
        server = new BackendServer().start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void customUrlsPointTheAppAtTheServer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE, and the file name "server-test" keeps these preferences
        // in a file of their own.
        AppPreferences prefs = new AppPreferences(application.getSharedPreferences("server-test", 0));
        ServerSelectionViewModel viewModel = new ServerSelectionViewModel(application, prefs);

        // The harmless mistake: an empty custom URL is not taken.
        assertFalse(viewModel.isValidUrl(""));
        assertTrue(viewModel.isValidUrl(server.url()));

        // The service and web URLs both point at the server, while the third URL is never
        // contacted here; the country is stored by its two-letter code, as the next assertion
        // shows.
        viewModel.saveServerUrls(server.url(), server.url(), "https://gateway.test.example/", Country.GERMANY);
        assertEquals("DE", prefs.getCountry());
        assertEquals(server.url(), prefs.getWebBaseUrl());

        // The client is created only after the URLs are saved, and the call below reaching the
        // server depends on that order.
        CountriesOnServerApi api = (CountriesOnServerApi) ApiClient.create(CountriesOnServerApi.class);
        // An empty anonymous subclass is enough to reach apiCall, which turns the callback-style
        // API method into a suspending call that returns an ApiResult.
        BaseApiManager manager = new BaseApiManager() { };
        // runBlocking drives the suspend function from Java by handing it the continuation
        // directly; the PCMSessionRequest carries neither a session id nor a key.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<CountriesOnServerResponse>apiCall(call -> api.fetchCountriesOnServer(new PCMSessionRequest(null, null), call), cont));
        // If the call returned an error, the cast to ApiSuccess throws ClassCastException and the
        // test fails at this line.
        CountriesOnServerResponse countries = (CountriesOnServerResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData();
        assertEquals(server.store.supportedCountries, countries.getCountries());
        // calls records requests in arrival order, and index 0 is this request because nothing
        // earlier in the test contacts the server.
        assertEquals("V002/Integration/SupportedCountriesOnServer", server.calls.get(0).path);
    }
}
