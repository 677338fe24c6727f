/*
 * Typed wrapper over one SharedPreferences store holding the user session, country, server URLs,
 * consent and display flags. Reads go through getString and getBoolean with fixed keys and
 * defaults. Writes go through putValue, which picks the editor method by the value's type and
 * applies each write on its own edit. clearUserSession removes only session-related keys, so
 * country, server URLs and app flags outlive logout.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import security.HmacKeyGenerator;

import app.config.Environment;

public final class AppPreferences {

    /** Cleared when the device screen's title opens add device or the device details. */
    public static boolean deviceFlowActive;

    public final SharedPreferences preferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * Leaves the country, server URLs, HMAC key, dark mode and migration flag in place; only the
     * listed session, consent, device, mask and privacy keys are removed.
     */
    public final void clearUserSession() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("active_user_name").remove("user_session_id").remove("user_session_key").remove("bt_data_share_consented").remove("primary_device_address").remove("secondary_device_address").remove("user_guid").remove("user_mask_selected").remove("user_mask_type_selected").remove("adobe_privacy_status").apply();
        editor.apply();
    }

    /**
     * Returns an empty string, never null, when no user is stored, because getString turns a null
     * default into "".
     */
    public final String getActiveUserName() {
        return getString("active_user_name", null);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public final String getCoBaseUrl() {
        return getString("co_base_url", null);
    }

    public final String getCountry() {
        return getString("countryPrefKey", null);
    }

    public final String getServiceBaseUrl() {
        return getString("serviceBaseurlKey", null);
    }

    public final String getUserMaskSelected() {
        return getString("user_mask_selected", null);
    }

    public final String getUserMaskTypeSelected() {
        return getString("user_mask_type_selected", null);
    }

    public final boolean isDarkMode() {
        // A missing key counts as dark mode being on.
        return getBoolean("isDarkMode", true);
    }

    public final String getUserSessionId() {
        return getString("user_session_id", null);
    }

    public final String getUserSessionKey() {
        return getString("user_session_key", "");
    }

    /**
     * A null default becomes "", so the lookup returns a non-null string and callers can test for
     * empty rather than null.
     */
    public final String getString(String key, String defaultValue) {
        if (defaultValue == null) {
            defaultValue = "";
        }
        return String.valueOf(this.preferences.getString(key, defaultValue));
    }

    public final String getWebBaseUrl() {
        return getString("webBaseurlKey", null);
    }

    public final void setActiveUserName(String emailId) {
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        putValue("active_user_name", emailId);
    }

    public final boolean isAppMigrated() {
        // Defaults to false until setAppMigrated stores a value.
        return getBoolean("app_migrated", false);
    }

    /**
     * The user name the stored session logs in with (the active user).
     */
    public final String getAccessKey() {
        return getActiveUserName();
    }

    /**
     * Non-empty when API logging was switched on for this install.
     */
    public final String getLoggingKey() {
        return getString("logging_key", null);
    }

    public final void setAppMigrated(boolean migrated) {
        putValue("app_migrated", Boolean.valueOf(migrated));
    }

    public final boolean getBtDataShareConsented() {
        return getBoolean("bt_data_share_consented", false);
    }

    public final void setBtDataShareConsented(boolean consented) {
        putValue("bt_data_share_consented", Boolean.valueOf(consented));
    }

    public final void setServiceBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // The path is appended with no separator, so the base must end in "/"; for example,
        // "base/" becomes "base/PCMServices/SystemServices/REST/".
        putValue("serviceBaseurlKey", baseUrl + "PCMServices/SystemServices/REST/");
    }

    public final void setCountry(String countryName) {
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        putValue("countryPrefKey", countryName);
    }

    public final void setUserSessionId(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        putValue("user_session_id", sessionId);
    }

    public final void setUserSessionKey(String sessionKey) {
        Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
        putValue("user_session_key", sessionKey);
    }

    public final void setFirebaseTokenRefresh(boolean refresh) {
        putValue("firebaseTokenRefresh", Boolean.valueOf(refresh));
    }

    /**
     * Writes the service URL with its path suffix, the web URL, the gateway URL and an HMAC key
     * made from the context and the gateway URL, each as its own applied edit.
     */
    public final void saveEnvironment(Context context, Environment environment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(environment, "environment");
        setServiceBaseUrl(environment.servicesUrl);
        String webUrl = environment.webUrl;
        Intrinsics.checkNotNullParameter(webUrl, "serverName");
        putValue("webBaseurlKey", webUrl);
        String gatewayUrl = environment.gatewayUrl;
        Intrinsics.checkNotNullParameter(gatewayUrl, "baseUrl");
        putValue("co_base_url", gatewayUrl);
        // The key is derived from the gateway URL just stored, so switching environment replaces
        // it as well.
        putValue("key_hmac", HmacKeyGenerator.generate(context, environment.gatewayUrl));
    }

    public final void putString(String key, String value) {
        putValue(key, value);
    }

    /**
     * Dispatches on the runtime type: for example, Boolean.valueOf(true) goes to putBoolean and 5
     * goes to putInt, while a Double or any other type throws UnsupportedOperationException before
     * anything is written.
     */
    public final void putValue(String key, Object value) {
        SharedPreferences.Editor editor;
        // A null value takes the string branch, and putString with null removes the key, so
        // getString then returns its default.
        if (value == null || (value instanceof String)) {
            editor = this.preferences.edit();
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor = this.preferences.edit();
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor = this.preferences.edit();
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor = this.preferences.edit();
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            editor = this.preferences.edit();
            editor.putLong(key, ((Number) value).longValue());
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        editor.apply();
    }
}
