/*
 * Turns each value of the mask-save flow into MaskViewModel updates: Placeholder posts loading
 * true, Idle posts loading false, and SetMaskSuccess posts its data to maskInfoSource.
 */
package app.mask

import app.consent.SetMaskInfoResult
import app.consent.UiState
import com.philips.dreammapper.mask.viewmodel.MaskViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.philips.sleepmapper.root.R

class MaskInfoCollector(private val viewModel : MaskViewModel):FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when(value) {
            UiState.Placeholder -> {
                //Start
                viewModel.loadingStateMutable.postValue(true)
            }

            UiState.Idle -> {
                //End
                viewModel.loadingStateMutable.postValue(false)
            }


            is SetMaskInfoResult.SetMaskSuccess -> {
                viewModel.maskInfoSource.postValue(value.data)
            }

            else -> {
                // Any other value, whatever its type, is reported as GENERIC_SERVER_ERROR with
                // true.
                viewModel.postError(R.string.GENERIC_SERVER_ERROR, true)
            }
        }
    }

}
