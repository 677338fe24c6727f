/*
 * Drives SplashViewModel directly with preferences the test owns. Each view model is built over a
 * cleared SharedPreferences file, a root checker with a fixed answer and the unconfined
 * dispatcher. Because of that dispatcher, publishState or migratePreviousUsers has already updated
 * the LiveData by the time it returns. The first test adds saved settings step by step and reads
 * the resulting AuthState after each publish.
 */
package com.philips.dreammapper.splash.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.auth.state.AuthState;
import app.condition.CoachingItems;
import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;

import kotlinx.coroutines.Dispatchers;

import logging.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import root.RootChecker;

/**
 * The splash's decision, which SplashFragment's navigator turns into the first screen: a first-time
 * user (no country saved) goes to country selection, a returning user with both base URLs to login,
 * and one whose saved URLs are incomplete to server selection; a rooted device gets the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {
    private Application application;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(application.getSharedPreferences("splash-test", 0));
        // commit rather than apply makes the clear synchronous, so no value left by an earlier
        // test in the same JVM is seen.
        prefs.preferences.edit().clear().commit();
    }

    private SplashViewModel viewModel(boolean rooted) {
        // The lambda implements RootChecker, ignores its context and returns the fixed flag.
        RootChecker checker = context -> rooted;
        // The checker reaches the view model only inside a single-element CoachingItems list;
        // Dispatchers.getUnconfined runs launched work in the calling thread until its first
        // suspension.
        return new SplashViewModel(application, new Logger(), null, null,
                new CoachingItems(new ArrayList<>(Collections.singletonList(checker))), prefs, Dispatchers.getUnconfined());
    }

    @Test
    public void notLoggedInStateSaysWhichScreenComesFirst() {
        SplashViewModel vm = viewModel(false);

        // The cast throws if the published state is anything other than NotLoggedInUser, so it
        // checks the state's type as well.
        vm.publishState(false);
        AuthState.NotLoggedInUser firstTime = (AuthState.NotLoggedInUser) vm.state.getValue();
        assertTrue("no country saved: country selection", firstTime.isFirstTimeUser);

        prefs.setCountry("US");
        // The service URL alone is saved here, with the web URL still absent.
        prefs.setServiceBaseUrl("http://127.0.0.1:1/");
        vm.publishState(false);
        AuthState.NotLoggedInUser missingWebUrl = (AuthState.NotLoggedInUser) vm.state.getValue();
        assertFalse(missingWebUrl.isFirstTimeUser);
        assertFalse("a service URL without the web URL is not enough: server selection", missingWebUrl.isBaseUrlPresent);

        // The web URL is written under the raw key "webBaseurlKey" with putString, since no
        // dedicated setter is called for it.
        prefs.putString("webBaseurlKey", "http://127.0.0.1:1/web/");
        vm.publishState(false);
        AuthState.NotLoggedInUser returning = (AuthState.NotLoggedInUser) vm.state.getValue();
        assertTrue("both URLs saved: login", returning.isBaseUrlPresent);
        assertFalse(returning.isPwdExpired);

        // With true and the same saved settings, the state becomes LoggedInUser.
        vm.publishState(true);
        assertTrue(vm.state.getValue() instanceof AuthState.LoggedInUser);
    }

    @Test
    public void rootedDeviceGetsTheDialogAndNoLoginDecision() {
        SplashViewModel vm = viewModel(true);
        // On a rooted device migratePreviousUsers still sets ready to TRUE but publishes no
        // AuthState, so state stays null.
        vm.migratePreviousUsers(application);
        assertEquals(Boolean.TRUE, vm.ready.getValue());
        assertNull(vm.state.getValue());
    }
}
