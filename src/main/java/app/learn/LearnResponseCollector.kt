package app.learn

import com.philips.dreammapper.learn.viewmodel.ApneaViewModel

import kotlinx.coroutines.flow.FlowCollector

import state.DeleteCardSignal
import state.ErrorSignal
import state.VideoSignal.SuccessSignal

internal class LearnResponseCollector(private val model: ApneaViewModel) : FlowCollector<DeleteCardSignal> {
    override suspend fun emit(value: DeleteCardSignal) {
        // Loading is cleared for every signal; only DeleteStarted turns it back on.
        model.loading.value = false

        if (value is SuccessSignal) {
            // Data is stored under "apnea" in preferences before it is posted.
            model.repository.preferences["apnea"] = value.data

            model.successState.postValue(200)
            model.videos.value = value.data
        } else if (value == DeleteCardSignal.DeleteStarted) {
            model.loading.value = true
        } else if (value == DeleteCardSignal.DeleteFinished) {
            model.loading.value = false
        } else if (value is ErrorSignal) {
            model.postError(value.code)
        } else {
            // Any other signal posts the default error.
            model.postError()
        }
    }
}
