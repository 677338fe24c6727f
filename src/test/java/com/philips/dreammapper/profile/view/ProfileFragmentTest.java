/*
 * Runs the profile screen of a signed-in app against a local backend server, checking the server's
 * recorded calls and sessions. The first test schedules background sync, walks the menu rows,
 * cancels log out and then confirms it. It checks the order of the server calls and that the sync
 * work is cancelled. The second test logs out, signs a second account in through the login form,
 * and checks that the profile shows only the new email. callIndex returns the first recorded call
 * for a path, so order checks compare first occurrences.
 */
package com.philips.dreammapper.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ixsalio.BackgroundSyncScheduler;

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
 * The profile menu: its rows open the account screens (here the account screen; the name row opens
 * nothing), and log out asks first (cancelled, the user stays signed in), then cancels the background
 * sync, drops the push registration (POST V002/User/PushNotifications, unsubscribe), ends the session
 * on the server (POST V002/User/LogOff) and goes back to login; the next user to log in sees their own contact details (the log-off drops
 * the cached ones).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("profile@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theMenuOpensTheAccountAndLogOutEndsTheSession() throws Exception {
        app = SignedInApp.start(server, account);
        // The background sync as the main activity schedules it once the user shared the device's data.
        app.activity.prefHelper.setBtDataShareConsented(true);
        BackgroundSyncScheduler.scheduleSync(app.activity.getViewModel().syncRepository, 1, false, null, 6);
        WorkManager work = WorkManager.getInstance(app.activity);
        // The session id is read while signed in, so the test can later see it vanish from the
        // server's sessions.
        String session = app.activity.prefHelper.getUserSessionId();
        app.nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) app.shown();
        View list = profile.getBinding().rvProfileScreen;
        String accountRow = profile.getString(R.string.SCREEN_PROFILE_ACCOUNT);
        String logOutRow = profile.getString(R.string.SCREEN_PROFILE_LOGOUT);
        // Layout is redone on every poll so rows bound since the last pass can be found by their
        // text.
        app.waitFor("the profile rows", () -> {
            SignedInApp.layout(list);
            return SignedInApp.withText(list, accountRow) != null && SignedInApp.withText(list, logOutRow) != null;
        });

        // The harmless mistake: a tap on the name row, which can't be changed here: the menu stays.
        ((View) SignedInApp.withText(list, profile.getString(R.string.SCREEN_PROFILE_NAME)).getParent()).performClick();
        app.idle();
        assertEquals(R.id.profileFragment, app.nav().getCurrentDestination().getId());

        ((View) SignedInApp.withText(list, accountRow).getParent()).performClick();
        app.idle();
        assertEquals(R.id.accountFragment, app.nav().getCurrentDestination().getId());
        // After popping back, rows are read from the fragment then shown, not from the earlier
        // list's views.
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
        // getLatestDialog is the dialog most recently shown, here the log-out question.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("log out asks first", question);
        // The harmless mistake: log out tapped and then cancelled: the user stays signed in.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.idle();
        assertEquals(R.id.profileFragment, app.nav().getCurrentDestination().getId());
        // callIndex returns -1 when no call with that path was recorded, so the cancelled question
        // sent no log-off.
        assertEquals(-1, callIndex("V002/User/LogOff"));
        // Layout again before the same rows are searched a second time.
        SignedInApp.layout(rows);
        ((View) SignedInApp.withText(rows, logOutRow).getParent()).performClick();
        app.idle();
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The session must still exist on the server right before the confirmation, so its removal
        // below is due to the log out.
        assertTrue(server.store.sessions.containsKey(session));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination().getId() == R.id.login_screen);
        assertFalse(server.store.sessions.containsKey(session));
        int unsubscribe = callIndex("V002/User/PushNotifications");
        // For example, an unsubscribe at call 3 and a log-off at call 4 passes, while a missing
        // unsubscribe (-1) fails.
        assertTrue("the push registration is dropped first", unsubscribe >= 0 && unsubscribe < callIndex("V002/User/LogOff"));
        // The unsubscribe body must not carry the subscribe flag set to true.
        assertFalse(server.calls.get(unsubscribe).rawBody.contains("\"IsSubscribe\":true"));
        app.waitFor("the background sync cancelled", () -> {
            try {
                // The unique work name has its infos listed and the first one's state is checked;
                // the wait holds until it reads CANCELLED.
                return work.getWorkInfosForUniqueWork("BackgroundSyncWorker").get().get(0).getState() == WorkInfo.State.CANCELLED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** After a log out, the next user to log in sees their own email on the profile, not the last user's. */
    @Test
    public void theNextUserSeesTheirOwnContactDetails() {
        // The second account exists on the server from the start but is only used after the log
        // out.
        Store.Account next = server.store.addAccount("next@example.com", "Secret456!");
        app = SignedInApp.start(server, account);
        ProfileFragment profile = openProfile();
        String logOutRow = profile.getString(R.string.SCREEN_PROFILE_LOGOUT);
        View list = profile.getBinding().rvProfileScreen;
        app.waitFor("the user's email", () -> {
            SignedInApp.layout(list);
            return SignedInApp.withText(list, account.email) != null;
        });
        ((View) SignedInApp.withText(list, logOutRow).getParent()).performClick();
        app.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination().getId() == R.id.login_screen);

        // Fully qualified because LoginFragment is not imported in this file.
        com.philips.dreammapper.login.view.LoginFragment login = (com.philips.dreammapper.login.view.LoginFragment) app.shown();
        login.getBinding().usernameInput.setText(next.email);
        login.getBinding().passwordInput.setText(next.password);
        // Runs pending main-thread work from the text changes before the login click.
        app.idle();
        login.getBinding().loginButton.performClick();
        app.waitFor("the dashboard", () -> app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        View rows = openProfile().getBinding().rvProfileScreen;
        app.waitFor("the next user's email", () -> {
            SignedInApp.layout(rows);
            return SignedInApp.withText(rows, next.email) != null;
        });
        // The first user's email must be gone from the rows entirely, not just joined by the new
        // one.
        assertNull(SignedInApp.withText(rows, account.email));
    }

    /**
     * Returns only once the log-out row is found, so callers get a profile whose list is already
     * filled.
     */
    private ProfileFragment openProfile() {
        app.nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) app.shown();
        View list = profile.getBinding().rvProfileScreen;
        app.waitForText(list, profile.getString(R.string.SCREEN_PROFILE_LOGOUT));
        return profile;
    }

    /**
     * Linear scan in recorded order.
     */
    private int callIndex(String path) {
        for (int i = 0; i < server.calls.size(); i++) {
            if (server.calls.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
