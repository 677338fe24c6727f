/*
 * Each tracking call is kept in events as a short string, in call order, and logged at debug
 * level; privacy status and the application are only stored, and nothing is sent anywhere.
 */
package analytics;

import android.app.Application;
import android.util.Log;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's Adobe Mobile SDK tracker (the SDK is not served): each call is logged and
 * kept in {@link #events} in the order it was made; nothing is sent.
 */
public class AdobeAnalyticsTracker implements tokens.AppAnalyticsTracker {
    private static final String TAG = "Analytics";
    public final AppPreferences dataStore;
    public final List<String> events = new ArrayList<>();
    public Application application;
    public boolean privacyOptedIn;

    public AdobeAnalyticsTracker(AppPreferences dataStore) {
        this.dataStore = dataStore;
    }

    private void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }

    @Override
    public void trackPause() { record("pause"); }

    @Override
    public void trackAction(String actionName, Map<String, String> context) { record("action " + actionName + (context == null ? "" : " " + context)); }

    @Override
    public void trackNotification(String actionName, String message, String response, String type) { record("notification " + actionName); }

    @Override
    public void trackState(String state) { record("state " + state); }

    @Override
    public void trackScreen(String screenName) { record("screen " + screenName); }

    @Override
    public void setPrivacyStatus(boolean optedIn) { privacyOptedIn = optedIn; }

    @Override
    public void configure(Application app) { application = app; }

    @Override
    public void trackError(String actionName, int errorCode, String errorMessage, String errorCategory) { record("error " + actionName + " " + errorCode); }

    @Override
    public void trackResume(Map<String, String> context) { record("resume"); }

    @Override
    public void setApplication(Application app) { application = app; }
}
