/*
 * Fetches mask information and reports it to a collector: Placeholder first, then Idle. On success
 * it then emits the mask info rewrapped in a new MaskInfoSuccess, and on error an ImageAnalyzer
 * holding the error code. Any other result gets Idle alone.
 */
package app.learn

import app.consent.ImageAnalyzer
import app.consent.MaskInfoSuccess
import app.consent.OtherErrorState
import app.consent.UiState
import kotlinx.coroutines.flow.FlowCollector

class GetMaskInfoContinuation(private val useCase: LearnUseCase) {
    suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(UiState.Placeholder)
        when (val result = useCase.maskInfoSource.fetchMaskInfo()) {
            is MaskInfoSuccess -> {
                // Idle comes before the payload, so loading ends before the result arrives.
                collector.emit(UiState.Idle)
                val maskInfo = (result as MaskInfoSuccess).maskInfo
                collector.emit(MaskInfoSuccess(maskInfo))
            }
            is OtherErrorState -> {
                collector.emit(UiState.Idle)
                val code = (result as OtherErrorState).errorCode
                val messenger = ImageAnalyzer(code)
                collector.emit(messenger)
            }
            else -> collector.emit(UiState.Idle)
        }
    }
}
