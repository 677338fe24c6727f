/*
 * Removes the notification registration first. Only if that returns true does it start the log-off
 * in a new coroutine; a false result reports a fresh OtherErrorState instead.
 */
package profile

import androidx.lifecycle.viewModelScope
import app.consent.OtherErrorState
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import com.philips.respironics.logoff.LogOffRequest
import kotlinx.coroutines.launch

class UnregisterNotificationCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val isUnregistered = viewModel.userService.deregisterFirebaseNotification()

        if (isUnregistered) {
            // Log off only once the notification registration is gone
            val request = LogOffRequest()
            // launch returns at once, so invoke finishes before the log-off does, and the log-off
            // job runs on dataSource in viewModelScope rather than in the caller's scope.
            viewModel.viewModelScope.launch(viewModel.dataSource) {
                LogOffUserCoroutine(viewModel, request)()
            }
        } else {
            viewModel.errorSource.k(OtherErrorState())
        }
    }
}
