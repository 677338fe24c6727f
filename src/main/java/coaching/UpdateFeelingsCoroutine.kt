/*
 * Sends the view model's current answers to the interactor's update and passes each resulting
 * state to an UpdateFeelingsCollector.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel

class UpdateFeelingsCoroutine(private val viewModel: FeelingsViewModel) {
    suspend operator fun invoke() {
        val interactor = viewModel.feelingsInteractor
        interactor.updateFeelings(viewModel.answers).collect(UpdateFeelingsCollector(viewModel))
    }
}
