/*
 * Counts the activities between onStart and onStop through lifecycle callbacks it registers
 * itself, and reports foreground while that count is above zero.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities, so the app knows whether it is in the foreground. */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static AppLifecycleTracker instance;

    public int startedActivities;

    public AppLifecycleTracker(Application application) {
        // Each instance counts from its construction on: an activity started earlier is not
        // counted, yet its stop still decrements.
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isInForeground() {
        return startedActivities > 0;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    /**
     * Switching from A to B starts B before stopping A, so the count goes 1, 2, 1 and never passes
     * through zero.
     */
    @Override public void onActivityStarted(Activity activity) { startedActivities++; }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { startedActivities--; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
