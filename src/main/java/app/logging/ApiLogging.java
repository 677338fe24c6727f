package app.logging;

import app.api.ApiClient;
import app.preferences.AppPreferences;

/**
 * Switches the API client's request/response body logging by setting the client up again on the
 * stored services base URL.
 */
public final class ApiLogging {
    private ApiLogging() {
    }

    public static void enableOrDisableLogging(boolean enabled, AppPreferences preferences) {
        ApiClient.init(enabled, preferences);
    }
}
