package com.philips.dreammapper.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.sleepmapper.root.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

/**
 * On a rooted device (a build signed with test keys) the splash routes nowhere: it shows the
 * rooted-device alert and, some seconds later, closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class RootedDeviceTest {

    @Test
    public void aRootedDeviceGetsTheAlertAndTheAppCloses() {
        // The dialog state is static: an activity of an earlier test in this JVM may have left it.
        ui.DialogManager.instance = null;
        ShadowBuild.setTags("release-keys,test-keys");
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.splash_screen, host.getNavController().getCurrentDestination().getId());
        Fragment alert = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof com.philips.platform.uid.view.widget.AlertDialogFragment) alert = f;
        }
        assertTrue("the rooted-device alert shows", alert != null);
        assertFalse(main.isFinishing());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(main.isFinishing());
    }
}
