/*
 * Keeps the preferences helper that SaveDataToPreferenceCoroutine writes the user name, session id
 * and session key into; a null helper throws from the Intrinsics check.
 */
package app.login;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLocalDataSourceImpl implements LoginLocalDataSource {
    public final AppPreferences sharedPreferencesHelper;

    public LoginLocalDataSourceImpl(AppPreferences sharedPreferencesHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }
}
