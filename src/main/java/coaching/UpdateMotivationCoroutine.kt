/*
 * Submits the view model's current state and collects the resulting states with
 * UpdateMotivationCollector.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel

suspend fun updateMotivation(viewModel: MotivationViewModel) = viewModel
    .motivationInteractor
    .updateMotivation(viewModel.state)
    .collect(UpdateMotivationCollector(viewModel))
