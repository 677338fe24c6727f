/*
 * Runs the splash-screen startup sequence: after a configured delay it migrates stored data, then
 * chooses the first auth outcome from saved credentials. A stored access key with a password
 * starts a login whose results go to SilentLoginCollector, a key alone marks the user logged in,
 * and no key publishes false.
 */
package app.migration

import app.auth.state.AuthState
import app.logging.ApiLogging
import com.philips.dreammapper.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.delay

class MigrationCoroutine(private val viewModel: SplashViewModel) {
    suspend fun performMigration() {
        // The delay comes first, so the migration and the credential checks both wait for it.
        delay(viewModel.delayMillis)
        viewModel.sessionStore.migrateLocalDataAndDatabase()
        if (viewModel.sharedPreferences.getLoggingKey().isNotEmpty()) {
            viewModel.logger.debug("API Logging enabled: " + viewModel.sharedPreferences.getLoggingKey())
            ApiLogging.enableOrDisableLogging(false, viewModel.sessionStore.sharedPreferencesHelper)
        }
        if (viewModel.sessionStore.sharedPreferencesHelper.getAccessKey().isNotEmpty()) {
            if (viewModel.sharedPreferences.getString("pref_password", null).isNotEmpty()) {
                viewModel.configStore.login(
                    viewModel.sharedPreferences.getAccessKey(),
                    viewModel.sharedPreferences.getString("pref_password", null)
                )
                    .collect(SilentLoginCollector(viewModel))
            } else {
                viewModel.mutableState.value = AuthState.LoggedInUser()
            }
        } else {
            viewModel.publishState(false)
        }
    }
}
