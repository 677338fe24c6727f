/*
 * Reads password expiration from syncRepository, stores whether it has expired in
 * isSelroFenChecked, and, when it has expired, starts a log-off in viewModelScope on ioDispatcher.
 */
package dashboard.coroutines

import androidx.lifecycle.viewModelScope
import app.consent.PasswordExpirationStatus
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import kotlinx.coroutines.launch

internal suspend fun DashBoardContainerViewModel.loadPasswordExpiration() {
    val result = syncRepository.getPasswordExpiration()
    // Any other result leaves isSelroFenChecked as it was.
    if (result is PasswordExpirationStatus) {
        isSelroFenChecked = result.isExpired
        if (isSelroFenChecked) {
            // launch returns at once, so this function does not wait for the log-off to finish.
            viewModelScope.launch(ioDispatcher) {
                LogoffUser.logoffUser(this@loadPasswordExpiration)
            }
        }
    }
}
