package app.learn

import com.philips.dreammapper.learn.viewmodel.ApneaViewModel
import com.philips.respironics.learn.VideoRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadLearnResponseContinuation(
    private val vm: ApneaViewModel,
    private val body: VideoRequestBody) {

    suspend fun notify() {
        val stream = vm.repository.getLearnResponse(body)

        // Suspends until the stream completes; LearnResponseCollector applies each signal to vm.
        stream.collect(LearnResponseCollector(vm))
    }

    /** Loads in [scope] (the view model's), so the load outlives a recreated view. */
    fun launchIn(scope: CoroutineScope) = scope.launch { notify() }
}
