/*
 * Submits the view model's answers and collects the resulting states with
 * HeartRiskUpdateCollector.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel

suspend fun updateHeartRisk(viewModel: HeartRiskViewModel) = viewModel
    .heartRiskInteractor
    .updateHeartRisk(viewModel.answers)
    .collect(HeartRiskUpdateCollector(viewModel))
