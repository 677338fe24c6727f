package viewmodel

import com.philips.dreammapper.main.viewmodel.AppMainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job AppMainActivity.launchModelJob starts in the main view model's scope before the app
 * goes back to the login screen: the ended session of the signed-in user is cleared.
 */
class LaunchModelCoroutine(
    private val model: AppMainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        model.settingsStore.clearUserSession()
        return Unit
    }
}
