package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.preferences.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/**
 * The README's start command: runs the app under Robolectric from its launcher activity, through
 * the real application class and its components, with the backend stand-in running and the app
 * pointed at it (the services and web base URLs the server selection saves), and writes what the
 * screen shows to target/start-screen.png. Run by main() (exec:java), not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static BackendServer server;

    public static void main(String[] args) throws Exception {
        server = new BackendServer().start(0);
        try {
            Result result = new JUnitCore().run(StartApp.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        // The app's own setting: the base URLs its server selection saves into its preferences.
        AppPreferences preferences = (AppPreferences) RuntimeEnvironment.getApplication().getClass().getField("prefHelper").get(RuntimeEnvironment.getApplication());
        if (server != null) {
            preferences.putValue("serviceBaseurlKey", server.url());
            preferences.putValue("webBaseurlKey", server.url());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName("com.philips.dreammapper.LaunchActivity");
        // As the framework does, a launcher that finished while it was created gets no window: its
        // splash keeps from drawing until the main screen replaces it, so made visible it never drew.
        org.robolectric.android.controller.ActivityController<? extends Activity> launching =
                Robolectric.buildActivity(launcherClass).create().start().postCreate(null).resume();
        if (!launching.get().isFinishing()) {
            launching.visible();
        }
        Activity launcher = launching.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        Activity shown = launcher;
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextClass, next).setup().get();
            // The splash waits half a second before it routes to the first screen.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        View root = shown.getWindow().getDecorView().getRootView();
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File(System.getProperty("start.png", "target/start-screen.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        String screen = shown.getClass().getSimpleName();
        if (shown instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment host : ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment child : host.getChildFragmentManager().getFragments()) {
                    screen += " / " + child.getClass().getSimpleName();
                }
            }
        }
        System.out.println("Screen " + screen + " written to " + out.getAbsolutePath());
    }
}
