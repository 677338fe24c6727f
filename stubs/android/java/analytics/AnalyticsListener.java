package analytics;

import android.os.Bundle;

/**
 * Stand-in for the crash reporter's analytics event logger interface (Firebase Crashlytics, not
 * served here): the one callback the app's implementation overrides.
 */
public interface AnalyticsListener {
    void onAnalyticsEvent(String name, Bundle params);
}
