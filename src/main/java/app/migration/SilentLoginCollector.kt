/*
 * Maps each UiState emitted by the silent login flow onto the splash view model's observable
 * holders. An expired login drops the saved password but still counts as logged in. Error codes,
 * loading toggles and final outcomes each go to a different holder.
 */
package app.migration

import app.auth.state.AuthState
import app.consent.LoginResult.LoginExpired
import app.consent.LoginResult.LoginSuccess
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

class SilentLoginCollector(private val viewModel: SplashViewModel) : FlowCollector<UiState> {
    /**
     * Each emission is handled before emit returns, so the collected flow waits until the view
     * model has been updated.
     */
    override suspend fun emit(value: UiState) {
        handleLoginResult(value)
    }
    suspend fun handleLoginResult(result: UiState) {
        when (result) {
            is LoginExpired -> {
                val editor = viewModel.sharedPreferences.preferences.edit()
                editor.remove("pref_password").apply()
                editor.apply()
                viewModel.mutableState.value = AuthState.LoggedInUser()
            }
            is OtherErrorState -> {
                viewModel.mutableProgress.value = result.errorCode
            }
            is UiState.Placeholder -> {
                // Placeholder and Idle only switch the loading flag and publish no outcome.
                viewModel.loadingStateMutable.value = true
            }
            is UiState.Idle -> {
                viewModel.loadingStateMutable.value = false
            }
            else -> {
                // Every other result syncs pending data first; only LoginSuccess publishes true.
                viewModel.sessionStore.syncPendingData()
                viewModel.publishState(result is LoginSuccess)
            }
        }
    }
}
