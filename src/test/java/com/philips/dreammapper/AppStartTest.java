package com.philips.dreammapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.dreammapper.splash.view.SplashFragment;
import com.philips.sleepmapper.root.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app starts and shows its first screen: the launcher, through the real application class and
 * its components, opens the main activity, whose navigation host shows the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsAndShowsItsFirstScreen() {
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        // The application component injected the application's shared services.
        assertNotNull(application.prefHelper);
        assertNotNull(application.workerFactory);

        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher opens the main screen", next);
        assertEquals(AppMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        ActivityController<AppMainActivity> controller = Robolectric.buildActivity(AppMainActivity.class, next).setup();
        AppMainActivity main = controller.get();
        // The activity component injected the activity.
        assertNotNull(main.prefHelper);

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertNotNull(host);
        assertEquals(R.id.splash_screen, host.getNavController().getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SplashFragment);
        SplashFragment splash = (SplashFragment) shown;
        // The fragment component injected the fragment and the view-model component made its model.
        assertNotNull(splash.adobeAnalyticsInterface);
        assertNotNull(splash.getViewModel());
        View root = splash.requireView();
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    /**
     * The splash's decision for a returning user (a country is saved): with both saved base URLs
     * the login screen follows; with the web URL missing (the harmless mistake the check catches)
     * the server selection follows.
     */
    @Test
    public void aReturningUserGoesToLoginOrToServerSelectionWithoutBothBaseUrls() {
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        application.prefHelper.putValue("countryPrefKey", "US");
        application.prefHelper.putValue("serviceBaseurlKey", "http://127.0.0.1:1/");
        application.prefHelper.putValue("webBaseurlKey", "http://127.0.0.1:1/");
        assertEquals(R.id.login_screen, destinationAfterSplash());

        application.prefHelper.putValue("webBaseurlKey", "");
        assertEquals(R.id.server_selection_id, destinationAfterSplash());
    }

    private static int destinationAfterSplash() {
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // The splash waits half a second before it decides.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }
}
