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
     * Removes only session and per-user keys. Base URLs, country, dark mode, migration flag and
     * the HMAC key survive this call.
     */
    public final void clearUserSession() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("active_user_name").remove("user_session_id").remove("user_session_key").remove("bt_data_share_consented").remove("primary_device_address").remove("secondary_device_address").remove("user_guid").remove("user_mask_selected").remove("user_mask_type_selected").remove("adobe_privacy_status").apply();
        editor.apply();
    }

    public final String getActiveUserName() {
        return getString("active_user_name", null);
    }

    public final boolean getBoolean(String str, boolean z) {
        return this.preferences.getBoolean(str, z);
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
        // Dark mode counts as on until a value has been stored.
        return getBoolean("isDarkMode", true);
    }

    public final String getUserSessionId() {
        return getString("user_session_id", null);
    }

    public final String getUserSessionKey() {
        return getString("user_session_key", "");
    }

    public final String getString(String str, String str2) {
        // Never returns null. A missing key yields "" because a null default is replaced by ""
        // before the lookup.
        if (str2 == null) {
            str2 = "";
        }
        return String.valueOf(this.preferences.getString(str, str2));
    }

    public final String getWebBaseUrl() {
        return getString("webBaseurlKey", null);
    }

    public final void setActiveUserName(String str) {
        Intrinsics.checkNotNullParameter(str, "emailId");
        putValue("active_user_name", str);
    }

    public final boolean isAppMigrated() {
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

    public final void setAppMigrated(boolean z) {
        putValue("app_migrated", Boolean.valueOf(z));
    }

    public final boolean getBtDataShareConsented() {
        return getBoolean("bt_data_share_consented", false);
    }

    public final void setBtDataShareConsented(boolean z) {
        putValue("bt_data_share_consented", Boolean.valueOf(z));
    }

    public final void setServiceBaseUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        // The REST path suffix is appended before storing, so "base/" is saved as
        // "base/PCMServices/SystemServices/REST/". The caller's base must end with a slash.
        putValue("serviceBaseurlKey", str + "PCMServices/SystemServices/REST/");
    }

    public final void setCountry(String str) {
        Intrinsics.checkNotNullParameter(str, "countryName");
        putValue("countryPrefKey", str);
    }

    public final void setUserSessionId(String str) {
        Intrinsics.checkNotNullParameter(str, "sessionId");
        putValue("user_session_id", str);
    }

    public final void setUserSessionKey(String str) {
        Intrinsics.checkNotNullParameter(str, "sessionKey");
        putValue("user_session_key", str);
    }

    public final void setFirebaseTokenRefresh(boolean z) {
        putValue("firebaseTokenRefresh", Boolean.valueOf(z));
    }

    /**
     * The HMAC key is derived from the same gateway URL stored under co_base_url, so it must be
     * regenerated whenever that URL changes. Each value is applied separately.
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
        putValue("key_hmac", HmacKeyGenerator.generate(context, environment.gatewayUrl));
    }

    /**
     * Accepts null, String, Integer, Boolean, Float and Long, and anything else throws
     * UnsupportedOperationException. Passing null goes through putString, which removes the key.
     */
    public final void putString(String key, String value) {
        putValue(key, value);
    }

    public final void putValue(String str, Object obj) {
        SharedPreferences.Editor editor;
        if (obj == null || (obj instanceof String)) {
            editor = this.preferences.edit();
            editor.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            editor = this.preferences.edit();
            editor.putInt(str, ((Number) obj).intValue());
        } else if (obj instanceof Boolean) {
            editor = this.preferences.edit();
            editor.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            editor = this.preferences.edit();
            editor.putFloat(str, ((Number) obj).floatValue());
        } else if (obj instanceof Long) {
            editor = this.preferences.edit();
            editor.putLong(str, ((Number) obj).longValue());
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        editor.apply();
    }
}
