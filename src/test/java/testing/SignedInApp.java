package testing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.api.ApiClient;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.respironics.patientdetails.PatientDetailsResponse;
import com.philips.sleepmapper.root.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/**
 * The app as a signed-in user has it: the application's own preferences point at the backend
 * stand-in (the setting the server selection writes) and hold an open session of the account; the
 * main activity is started and its navigation host drives the screens.
 */
public final class SignedInApp {

    public final ActivityController<AppMainActivity> controller;
    public final AppMainActivity activity;
    public final NavHostFragment host;

    private SignedInApp(ActivityController<AppMainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The click debounce keeps its last time in a process-wide static: an earlier test's click
        // less than the debounce interval ago would swallow this test's first click.
        logging.LogDefaults.timestamp = 0L;
    }

    /** The app of a returning user without a session (country and server saved): the splash leads to the login screen. */
    public static SignedInApp signedOut(BackendServer server) {
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        application.prefHelper.setAppMigrated(true);
        application.prefHelper.setCountry("US");
        application.prefHelper.setServiceBaseUrl(server.url());
        application.prefHelper.putValue("webBaseurlKey", server.url());
        ApiClient.init(false, application.prefHelper);
        SignedInApp app = new SignedInApp(Robolectric.buildActivity(AppMainActivity.class).setup());
        app.waitFor("the login screen", () -> app.nav().getCurrentDestination() != null && app.nav().getCurrentDestination().getId() == R.id.login_screen);
        return app;
    }

    public static SignedInApp start(BackendServer server, Store.Account account) {
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        // A returning user: already migrated (a first run would reset the servers from the country).
        application.prefHelper.setAppMigrated(true);
        application.prefHelper.setCountry("US");
        application.prefHelper.setServiceBaseUrl(server.url());
        application.prefHelper.putValue("webBaseurlKey", server.url());
        String session = server.store.openSession(account);
        application.prefHelper.setUserSessionId(session);
        application.prefHelper.setUserSessionKey(server.store.sessionKey(session));
        application.prefHelper.setActiveUserName(account.email);
        // The application built its API client from the preferences at its start (before the test
        // could write them): it is built again from them, as the app does after a server change.
        ApiClient.init(false, application.prefHelper);
        // The app keeps the last fetched contact info, patient details and greeting cards process-wide (a fresh
        // process starts without them): an earlier test's user must not stand in for this account.
        ContactInfoResponse.Companion.clearContactInfoData();
        PatientDetailsResponse.Companion.clearPatientDetailsData();
        greetingcard.GreetingCardUseCase.Companion.clearCache();
        // The test navigates on before the splash's decision (half a second on) takes the user to the dashboard.
        return new SignedInApp(Robolectric.buildActivity(AppMainActivity.class).setup());
    }

    /** Ends the activity (so it runs on into no later test) and lets the main looper settle. */
    public void close() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public NavController nav() {
        return host.getNavController();
    }

    public Fragment shown() {
        idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main looper and the background work run until the condition holds (at most 30 s: the first screen of a test run loads slowly on a busy machine). */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list, laid out, shows the text (a row filled from the app's data), and gives that view. */
    public View waitForText(View list, CharSequence text) {
        waitFor("\"" + text + "\" shown", () -> {
            layout(list);
            return withText(list, text) != null;
        });
        return withText(list, text);
    }

    /** Opens the profile and taps the row that shows the text, as the user does. */
    public void tapProfileRow(CharSequence text) {
        nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) shown();
        ((View) waitForText(profile.getBinding().rvProfileScreen, text).getParent()).performClick();
    }

    /** Lays a screen's views out the way the window would, so list rows exist. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The first view under root showing exactly this text, or null. */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
