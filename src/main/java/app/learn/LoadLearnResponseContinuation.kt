package app.learn

import com.philips.dreammapper.learn.viewmodel.ApneaViewModel
import com.philips.respironics.learn.VideoRequestBody

internal class LoadLearnResponseContinuation(
    private val vm: ApneaViewModel,
    private val body: VideoRequestBody) {

    suspend fun notify() {
        val stream = vm.repository.getLearnResponse(body)

        // Suspends until the stream completes; LearnResponseCollector applies each signal to vm.
        stream.collect(LearnResponseCollector(vm))
    }
}
