/*
 * The app is signed in against a BackendServer, About is opened from the profile list, and the
 * test checks its three text fields and that back returns to the profile. A fresh server and
 * account are made before each test; afterwards the app, if started, is closed before the server
 * stops.
 */
package com.philips.dreammapper.about;

import static org.junit.Assert.assertEquals;


import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * About, from the profile menu: the app's version, its build date and the device identifier (UDI)
 * line; its back button returns to the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("about@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        // app stays null when a test fails before SignedInApp.start returns.
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theProfileOpensAboutWithVersionBuildDateAndIdentifier() {
        app = SignedInApp.start(server, account);
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_ABOUT));
        app.idle();
        assertEquals(R.id.aboutFragment, app.nav().getCurrentDestination().getId());

        AboutFragment about = (AboutFragment) app.shown();
        // The version text is checked against the fragment's own version field, while the UDI line
        // must be the localised label followed by " 3.0.3".
        assertEquals(about.version, about.mBinding.cleaning6.getText().toString());
        assertEquals("2025-03-31", about.mBinding.stap.getText().toString());
        assertEquals(about.getString(R.string.ABOUT_ANDROID_UDI_NUMBER) + " 3.0.3", about.mBinding.titleCleaning3.getText().toString());

        about.mBinding.header.btnNavigationBack.performClick();
        app.idle();
        assertEquals(R.id.profileFragment, app.nav().getCurrentDestination().getId());
    }
}
