package app.mask

import app.consent.SetMaskInfoResult
import app.consent.UiState
import com.philips.dreammapper.mask.viewmodel.MaskViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Placeholder and Idle toggle loading, and success publishes the data. Every other state,
 * including failures, ends in postError. postValue allows emit to run on any thread.
 */
class MaskInfoCollector(private val viewModel : MaskViewModel):FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when(value) {
            UiState.Placeholder -> {
                //Start
                viewModel.isLoading.postValue(true)
            }

            UiState.Idle -> {
                //End
                viewModel.isLoading.postValue(false)
            }


            is SetMaskInfoResult.SetMaskSuccess -> {
                viewModel.maskInfoSource.postValue(value.data)
            }

            else -> {
                viewModel.postError()
            }
        }
    }

}
