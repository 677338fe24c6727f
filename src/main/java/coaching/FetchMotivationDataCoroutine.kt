/*
 * Collects the interactor's motivation data flow into a MotivationDataCollector that updates the
 * same view model.
 */
package coaching

import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel

suspend fun fetchMotivationData(viewModel: MotivationViewModel) = viewModel
    .motivationInteractor
    .fetchMotivationData()
    .collect(MotivationDataCollector(viewModel))
