/*
 * Each test starts its own backend server with one account, signs that account into the app,
 * drives the account screen or the dashboard, and then checks what the server recorded. The fields
 * are shared between setUp, the test and tearDown, so app stays null until a test starts it.
 * duration() reads the expiration from the server's stored record, and toggleOf and find locate
 * the switch belonging to a label inside the account screen's list.
 */
package com.philips.dreammapper.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.AccountEndpoints;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Password expiration from the account screen: its toggle sets the account's expiration on the
 * server (POST V002/User/PasswordExpiration, the app's longest duration) and off again (0 days); a
 * password that expired while signed in leads from the dashboard to the password reset.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordExpirationToggleTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // The account starts with no expiration set, which the first test relies on when it
        // expects the switch to be off.
        account = server.store.addAccount("expiry@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        // app is still null if SignedInApp.start threw, so only a started app is closed before the
        // server stops.
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theToggleSetsTheExpirationOnTheServer() {
        app = SignedInApp.start(server, account);
        app.nav().navigate(R.id.accountFragment);
        AccountFragment screen = (AccountFragment) app.shown();
        View list = screen.getBinding().recyclerView;
        String label = screen.getString(R.string.AUTOMATIC_PASSWORD_EXPIRY);
        CompoundButton toggle = toggleOf(app.waitForText(list, label));
        assertEquals(false, toggle.isChecked());

        toggle.setChecked(true);
        // The switch change reaches the server asynchronously, so the test polls the stored record
        // until it shows a positive duration.
        app.waitFor("the expiration set", () -> duration() > 0);

        toggle.setChecked(false);
        app.waitFor("the expiration off", () -> duration() == 0);
        // At least two POSTs means one for turning it on and one for turning it off; any extra
        // calls still pass.
        assertTrue(server.calls.stream().filter(c -> c.path.equals("V002/User/PasswordExpiration") && c.method.equals("POST")).count() >= 2);
    }

    /** A password that expired while the user was signed in: the dashboard logs off and opens the password reset. */
    @Test
    public void anExpiredPasswordLeadsFromTheDashboardToTheReset() {
        JsonObject rec = AccountEndpoints.record(account);
        // A creation date far in the past combined with a 90-day duration means the password is
        // already expired when the app signs in.
        rec.addProperty("Created", "20000101");
        rec.addProperty("PasswordExpirationDuration", 90);
        app = SignedInApp.start(server, account);
        app.waitFor("the password reset", () -> app.nav().getCurrentDestination() != null
                && app.nav().getCurrentDestination().getId() == R.id.forgot_password_fragment);
        // No open sessions left on the server shows that the dashboard logged the user off.
        assertTrue("the session is ended", server.store.sessions.isEmpty());
    }

    private int duration() {
        JsonObject rec = account.data.getAsJsonObject("accounts");
        // Returns -1 while the server holds no record, so neither the > 0 wait nor the == 0 wait
        // can pass early.
        return rec == null ? -1 : rec.get("PasswordExpirationDuration").getAsInt();
    }

    /** The switch in the row that shows the label. */
    private static CompoundButton toggleOf(View label) {
        // Walks up from the label one ancestor at a time and searches each ancestor's subtree. The
        // nearest ancestor that contains a switch is the label's own row, which is reached before
        // the list, whose subtree also holds other rows' switches.
        for (View row = label; row != null; row = (View) row.getParent()) {
            CompoundButton found = find(row);
            if (found != null) {
                return found;
            }
        }
        // Reached only when the walk passes the root without finding a switch.
        throw new AssertionError("no toggle in the row");
    }

    /**
     * A depth-first, pre-order search that returns the first CompoundButton in child order, or
     * null if the subtree has none.
     */
    private static CompoundButton find(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
