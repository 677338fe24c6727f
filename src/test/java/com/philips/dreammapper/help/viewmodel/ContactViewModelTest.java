/*
 * Robolectric tests of ContactViewModel against a BackendServer, with the account signed in. The
 * view model is built from a country-contact use case and a linkage use case. Each test sets the
 * country in the shared preferences, then runs the fetch coroutine with load() and idles the main
 * looper. It then reads countrySpecificContactError, the card model from getCountryViewModel and
 * contactErrorEvent. The country must be set before load() because the repository is given those
 * same preferences.
 */
package com.philips.dreammapper.help.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.compose.ui.platform.AuthHeaderProvider;

import account.LinkageUseCase;
import account.LinkageDelegate;
import analytics.AdobeAnalyticsTracker;
import app.account.LinkageRemoteDataSourceImpl;
import app.adapter.ContactRepositoryImpl;
import app.analysis.CodecUtils;
import app.faq.FetchCountrySpecificContactCoroutine;
import app.linkage.LinkageStatusApi;
import app.preferences.AppPreferences;

import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel;

import di.CountrySpecificContactUseCase;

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
import support.CountrySpecificContactRepository;
import support.api.CountrySpecificContactDelegate;
import testing.SignedIn;

/**
 * The contact tab of the help screen: the care contact of the user's country fills the contact
 * card; a country the server has no contact for shows an error instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactViewModelTest {

    /**
     * A new server per test, stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Kept as a field because each test sets the country on it before loading.
     */
    private AppPreferences prefs;
    /**
     * Built in setUp on the IO dispatcher, so results are posted to LiveData.
     */
    private ContactViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("contact@example.com", "Secret123!");
        // Signs the account in and returns the preferences that hold its session; the contact
        // repository and the linkage source both read them.
        prefs = SignedIn.signIn(server, account, "contact-vm-test");
        Application app = RuntimeEnvironment.getApplication();
        // Built as the view model component builds it.
        CountrySpecificContactRepository remoteSource = new CountrySpecificContactRepository(Dispatchers.getIO(), prefs,
                new CountrySpecificContactDelegate(), new AuthHeaderProvider(prefs));
        // The repository is wrapped in ContactRepositoryImpl and passed with a CodecUtils to the
        // use case.
        CountrySpecificContactUseCase contactUseCase = new CountrySpecificContactUseCase(app, new ContactRepositoryImpl(remoteSource), new CodecUtils());
        // The linkage use case is built here only because the view model's constructor requires
        // it.
        LinkageUseCase patientDetails = new LinkageUseCase(
                new LinkageStatusApi(new LinkageRemoteDataSourceImpl(new LinkageDelegate(), new AuthHeaderProvider(prefs), prefs)),
                new CodecUtils(), prefs, new AdobeAnalyticsTracker(prefs));
        // The view model gets the contact use case, the linkage use case and the IO dispatcher.
        viewModel = new ContactViewModel(app, contactUseCase, patientDetails, Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks until the fetch coroutine body returns, then idles the main looper so the posted
     * response or error event can be read.
     */
    private void load() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new FetchCountrySpecificContactCoroutine(viewModel, null).invoke(scope, cont));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCountrysContactFillsTheContactCard() throws Exception {
        // GB is a country the server has a contact for.
        prefs.setCountry("GB");

        load();

        // On success this LiveData holds the whole response model.
        FetchCountrySpecificContactResponseModel contact = viewModel.countrySpecificContactError.getValue();
        assertNotNull(contact);
        assertEquals("support.uk@example.com", contact.getContactEmail());
        // The card's model gets the same details.
        assertEquals("support.uk@example.com", viewModel.getCountryViewModel().contactEmail);
        // The card model carries the country's number prefix as well as the email.
        assertEquals("+44", viewModel.getCountryViewModel().primaryContactNumberPrefix);
        // A successful fetch leaves the error event unset.
        assertNull(viewModel.contactErrorEvent.getValue());
    }

    @Test
    public void aCountryWithoutContactShowsAnError() throws Exception {
        // ZZ is a country the server has no contact for.
        prefs.setCountry("ZZ");

        load();

        // On failure no response is posted, and the error event is set instead.
        assertNull(viewModel.countrySpecificContactError.getValue());
        assertNotNull(viewModel.contactErrorEvent.getValue());
    }
}
