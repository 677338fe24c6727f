package app.migration

import app.auth.state.AuthState
import app.consent.DeleteCardSignal
import app.consent.OtherErrorState
import app.consent.RemoteDevicesUseCase
import com.philips.dreammapper.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each result of the silent login flow onto the splash view model's state.
 */
class SilentLoginCollector(private val viewModel: SplashViewModel) : FlowCollector<app.consent.DeleteCardSignal> {
    override suspend fun emit(value: app.consent.DeleteCardSignal) {
        handleLoginResult(value)
    }
    suspend fun handleLoginResult(result: app.consent.DeleteCardSignal) {
        when (result) {
            is RemoteDevicesUseCase.Expired -> {
                // An expired result drops the stored password, but the user is still set as logged
                // in.
                val editor = viewModel.sharedPreferences.preferences.edit()
                editor.remove("pref_password").apply()
                editor.apply()
                viewModel.mutableState.value = AuthState.LoggedInUser()
            }
            is OtherErrorState -> {
                viewModel.mutableProgress.value = result.errorCode
            }
            is DeleteCardSignal.DeleteStarted -> {
                viewModel.loadingStateMutable.value = true
            }
            is DeleteCardSignal.DeleteFinished -> {
                viewModel.loadingStateMutable.value = false
            }
            else -> {
                // Every other result syncs pending data first; only Ready publishes true.
                viewModel.sessionStore.syncPendingData()
                viewModel.publishState(result is RemoteDevicesUseCase.Ready)
            }
        }
    }
}
