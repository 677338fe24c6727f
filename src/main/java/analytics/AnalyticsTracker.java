package analytics;

import android.app.Application;

import java.util.Map;

/**
 * A strategy interface for application analytics tracking.
 */
public interface AnalyticsTracker {
    /** Dispatch application pause event to analytics system. */
    void trackPause();

    /** Track a named action with optional metadata. */
    void trackAction(String actionName, Map<String, String> context);

    /** Tracks a notification action with its message, response and type. */
    void trackNotification(String actionName, String message, String response, String type);

    /** Update the current page/screen state. */
    void trackState(String state);

    void trackScreen(String screenName);

    /** Opts in to or out of analytics collection. */
    void setPrivacyStatus(boolean optedIn);

    /** Initialize the tracking engine with app context. */
    void configure(Application app);

    /** Report a runtime error or API failure. */
    void trackError(String actionName, int errorCode, String errorMessage, String errorCategory);

    /** Dispatch application resume event to analytics system. */
    void trackResume(Map<String, String> context);

    /** Set the application instance for context-aware tracking. */
    void setApplication(Application app);
}
