package app.mask

import androidx.lifecycle.viewModelScope
import com.philips.dreammapper.mask.viewmodel.MaskViewModel
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse
import kotlinx.coroutines.launch
import app.context.setMaskInfo
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun MaskViewModel.setMaskInfo(data: MaskInfoRequestResponse){
    // Collection runs in viewModelScope and stops when the view model is cleared.
    viewModelScope.launch {
        flow<Any> { setMaskInfo(repository, data) }.collect(MaskInfoCollector(this@setMaskInfo))
    }
}

/**
 * The form the mask model screen launches on the view model's dispatcher: saves the selected mask
 * (POST V002/Coach/NewMyMask) and hands each state to MaskInfoCollector.
 */
class SetMaskInfoContinuation(val viewModel: MaskViewModel, val data: MaskInfoRequestResponse) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MaskViewModel, data: MaskInfoRequestResponse, cont: Continuation<*>?) : this(viewModel, data)

    override suspend fun invoke(scope: CoroutineScope) {
        flow<Any> { setMaskInfo(viewModel.repository, data) }.collect(MaskInfoCollector(viewModel))
    }
}
