/*
 * Applies each signal of the apnea learn-content request to the ApneaViewModel. A success stores
 * the data under the "apnea" key and publishes it. The loading markers toggle the loading flag,
 * and failures post an error code.
 */
package app.learn

import com.philips.dreammapper.learn.viewmodel.ApneaViewModel

import kotlinx.coroutines.flow.FlowCollector

import app.consent.DeleteCardSignal
import com.philips.sleepmapper.root.R
import state.ErrorSignal
import state.VideoSignal.SuccessSignal

internal class LearnResponseCollector(private val model: ApneaViewModel) : FlowCollector<DeleteCardSignal> {
    override suspend fun emit(value: DeleteCardSignal) {
        // The flag is cleared first for every signal, so DeleteStarted is the only case that
        // leaves loading set.
        model.loadingStateMutable.value = false

        if (value is SuccessSignal) {
            model.repository.responsesByTag["apnea"] = value.data

            model.successStateMutable.postValue(true)
            model.videos.value = value.data
        } else if (value == DeleteCardSignal.DeleteStarted) {
            model.loadingStateMutable.value = true
        } else if (value == DeleteCardSignal.DeleteFinished) {
            model.loadingStateMutable.value = false
        } else if (value is ErrorSignal) {
            model.postError(value.code, true)
        } else {
            model.postError(R.string.GENERIC_SERVER_ERROR, true)
        }
    }
}
