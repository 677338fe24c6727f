package com.philips.dreammapper.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The profile menu: its rows open the account screens (here the account screen), and log out asks
 * first, then ends the session on the server (POST V002/User/LogOff) and goes back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private BackendServer server;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("profile@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMenuOpensTheAccountAndLogOutEndsTheSession() {
        SignedInApp app = SignedInApp.start(server, account);
        String session = app.activity.prefHelper.getUserSessionId();
        app.nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) app.shown();
        View list = profile.getBinding().rvProfileScreen;
        String accountRow = profile.getString(R.string.SCREEN_PROFILE_ACCOUNT);
        String logOutRow = profile.getString(R.string.SCREEN_PROFILE_LOGOUT);
        app.waitFor("the profile rows", () -> {
            SignedInApp.layout(list);
            return SignedInApp.withText(list, accountRow) != null && SignedInApp.withText(list, logOutRow) != null;
        });

        ((View) SignedInApp.withText(list, accountRow).getParent()).performClick();
        app.idle();
        assertEquals(R.id.accountFragment, app.nav().getCurrentDestination().getId());
        app.nav().popBackStack();
        app.idle();
        ProfileFragment back = (ProfileFragment) app.shown();
        View rows = back.getBinding().rvProfileScreen;
        app.waitFor("the profile rows again", () -> {
            SignedInApp.layout(rows);
            return SignedInApp.withText(rows, logOutRow) != null;
        });

        ((View) SignedInApp.withText(rows, logOutRow).getParent()).performClick();
        app.idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("log out asks first", question);
        assertTrue(server.store.sessions.containsKey(session));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination().getId() == R.id.login_screen);
        assertFalse(server.store.sessions.containsKey(session));
    }
}
