/*
 * Loads the profile data by starting four fetch coroutines at once in the view model's scope, with
 * loading switched on around them. The caller suspends until all four finish, then signals
 * loadingSource, waits 100 ms and turns loading off.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class CallProfileApiCoroutine(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.setLoadingState(true)

        // The jobs belong to viewModelScope, not the caller, so cancelling the caller does not
        // stop them; joinAll still waits for each one.
        val deferredTasks = listOf(
            viewModel.viewModelScope.launch { GetMaskInfoCoroutine(viewModel)() },
            viewModel.viewModelScope.launch { GetContactInfoCoroutine(viewModel)() },
            viewModel.viewModelScope.launch { GetUserCountryCoroutine(viewModel)() },
            viewModel.viewModelScope.launch {
                GetPatientDetailsCoroutine(viewModel)()
            }
        )
        // Wait until every profile section has finished loading
        deferredTasks.joinAll()
        viewModel.loadingSource.k(true)

        delay(100)
        viewModel.setLoadingState(false)
    }
}
