package com.philips.dreammapper.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * A returning user (the app's saved country, server URLs, account and password) is signed in
 * silently by the splash against the backend stand-in: with the right password the dashboard (its container)
 * follows and the new session is kept; a wrong saved password is refused and the splash stays with
 * the generic error (whose dialog the app itself skips under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {

    private BackendServer server;
    private androidx.fragment.app.Fragment shown;
    /** The activities this test built: ended in tearDown so none keeps running into later tests. */
    private final List<ActivityController<AppMainActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        server.store.addAccount("sleeper@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        for (ActivityController<AppMainActivity> controller : controllers) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // already past pause/stop: destroy is what matters
                if (!controller.get().isDestroyed()) {
                    controller.destroy();
                }
            }
        }
        controllers.clear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void theSplashSignsAReturningUserInSilently() throws Exception {
        assertEquals(R.id.splash_screen, destinationAfterStartWith("Wrong123!"));
        assertTrue(shown.requireArguments().getBoolean("_isGenericError"));
        assertEquals("", app().prefHelper.getUserSessionId());

        assertEquals(R.id.dashBoardContainerFragment, destinationAfterStartWith("Secret123!"));
        assertTrue(server.store.sessions.containsKey(app().prefHelper.getUserSessionId()));
    }

    private int destinationAfterStartWith(String savedPassword) throws Exception {
        DreamMapperApplication application = app();
        application.prefHelper.setAppMigrated(true);
        application.prefHelper.setCountry("US");
        application.prefHelper.setServiceBaseUrl(server.url());
        application.prefHelper.putValue("webBaseurlKey", server.url());
        application.prefHelper.setActiveUserName("sleeper@example.com");
        application.prefHelper.putValue("pref_password", savedPassword);
        // The process starts again with these settings.
        application.onCreate();
        int calls = server.calls.size();
        ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class);
        controllers.add(controller);
        AppMainActivity main = controller.setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // until the splash has decided: the next screen, or the generic error once its sign-in has ended
        long end = System.currentTimeMillis() + 30_000;
        while (host.getNavController().getCurrentDestination().getId() == R.id.splash_screen && !refused(host) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("V002/User/Login", server.calls.get(calls).path);
        shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return host.getNavController().getCurrentDestination().getId();
    }

    /** The splash shows the generic error and its sign-in (the login and the contact details it fetches after) has ended. */
    private static boolean refused(NavHostFragment host) {
        androidx.fragment.app.Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof SplashFragment) || shown.getArguments() == null || !shown.getArguments().getBoolean("_isGenericError")) {
            return false;
        }
        kotlinx.coroutines.Job signIn = (kotlinx.coroutines.Job) androidx.lifecycle.ViewModelKt.getViewModelScope(((SplashFragment) shown).getViewModel())
                .getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        return !signIn.getChildren().iterator().hasNext();
    }

    private static DreamMapperApplication app() {
        return (DreamMapperApplication) RuntimeEnvironment.getApplication();
    }
}
