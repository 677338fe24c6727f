package linkage;

import app.preferences.AppPreferences;

/**
 * The main view model's store of the signed-in user's settings: when the session has ended and the
 * app goes back to the login screen, it clears the stored session of that user.
 */
public final class SettingsStore {
    public final AppPreferences preferences;

    public SettingsStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public final void clearUserSession() {
        preferences.clearUserSession();
    }
}
