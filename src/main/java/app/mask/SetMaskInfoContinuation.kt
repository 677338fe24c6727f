package app.mask

import androidx.lifecycle.viewModelScope
import com.philips.dreammapper.mask.viewmodel.MaskViewModel
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse
import kotlinx.coroutines.launch

fun MaskViewModel.setMaskInfo(data: MaskInfoRequestResponse){
    // Collection runs in viewModelScope and stops when the view model is cleared.
    viewModelScope.launch {
        repository.setMaskInfo(data).collect(MaskInfoCollector(this@setMaskInfo))
    }
}
