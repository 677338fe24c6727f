/*
 * Starts a signed-in app against a local backend server and reaches the dashboard tab, which sits
 * inside the dashboard container's nav host. It opens an error alert there, then leaves for login
 * through the dashboard's own navigation while that alert is still up, and checks that the login
 * screen can still show an alert of its own. setUp resets the static dialog state before the app
 * starts. tearDown closes the app before stopping the server the app was started against.
 */
package com.philips.dreammapper.main.view;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.login.view.LoginFragment;
import com.philips.platform.uid.view.widget.AlertDialogFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testing.SignedInApp;

/** The screens' shared alert dialogs: each shows through the screen that asks for it. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    private BackendServer server;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // The dialog state is static: an activity of an earlier test in this JVM may have left it.
        ui.DialogManager.instance = null;
        // The reset comes before start, so the activity that start creates begins from the cleared
        // state rather than having its own state wiped.
        app = SignedInApp.start(server, server.store.addAccount("dialogs@example.com", "Secret123!"));
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    /**
     * Looks only at fragments held directly by the given manager, not at its children or parent.
     * That is why the dashboard check passes the nav host's child manager and the login check
     * passes the app host's.
     */
    private static boolean alertIn(FragmentManager manager) {
        return manager.getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment);
    }

    @Test
    public void theLoginShowsItsDialogAfterTheDashboardWithOneOpenIsGone() {
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        // The dashboard is two levels down: the container's child manager holds the nav host under
        // the container view id, and the nav host's child manager's primary navigation fragment is
        // the current tab.
        NavHostFragment tabs = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        app.waitFor("dashboard tab", () -> tabs.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashBoardFragment);
        DashBoardFragment dashboard = (DashBoardFragment) tabs.getChildFragmentManager().getPrimaryNavigationFragment();
        // The callback returns Unit.INSTANCE because a Kotlin function type implemented from Java
        // must return a value.
        dashboard.showErrorDialog(R.string.GENERIC_SERVER_ERROR, () -> Unit.INSTANCE);
        // Runs pending main-thread work so the dialog's fragment transaction is committed before
        // the manager is searched.
        app.idle();
        assertTrue(alertIn(tabs.getChildFragmentManager()));

        // the session ends with the dashboard's dialog still up: the app goes back to the login
        dashboard.navigateToLoginFromApp(R.string.GENERIC_SERVER_ERROR);
        app.waitFor("login", () -> app.shown() instanceof LoginFragment);
        ((LoginFragment) app.shown()).showErrorDialog(R.string.GENERIC_SERVER_ERROR, () -> Unit.INSTANCE);
        app.idle();
        assertTrue("the login's dialog shows", alertIn(app.host.getChildFragmentManager()));
    }
}
