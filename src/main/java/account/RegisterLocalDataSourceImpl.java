/*
 * Wraps one AppPreferences instance, stored once in a public field, so coroutine bodies such as
 * SaveDataToPreferenceContinuation can write user data through it.
 */
package account;

import app.preferences.AppPreferences;

import org.jetbrains.annotations.NotNull;

public final class RegisterLocalDataSourceImpl implements RegisterLocalDataSource {

    @NotNull
    public final AppPreferences sharedPreferencesHelper;

    public RegisterLocalDataSourceImpl(@NotNull AppPreferences sharedPreferencesHelper) {
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

}
