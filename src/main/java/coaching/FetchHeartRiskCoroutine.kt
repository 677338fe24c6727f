/*
 * Runs the interactor's heart risk fetch and passes each emitted state to a
 * FetchHeartRiskCollector bound to this view model.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel

class FetchHeartRiskCoroutine(private val viewModel: HeartRiskViewModel) {
    suspend operator fun invoke() {
        val interactor = viewModel.heartRiskInteractor
        interactor.fetchHeartRisk().collect(FetchHeartRiskCollector(viewModel))
    }
}
