package app.therapy

import app.consent.ForgotPasswordState
import app.consent.SelroFenState
import app.consent.UiState
import kotlinx.coroutines.flow.FlowCollector
import selrofen.EquipmentRepositoryImpl

//region get therapy device information
suspend fun FlowCollector<UiState>.geSelroFenInfoRemote(
    service: DeviceListHelper
) {
    emit(UiState.Placeholder)
    val result =
        (service.source as EquipmentRepositoryImpl).getRemoteSelroFen()
    // A SelroFenState is saved and replaced by ForgotPasswordState.Initial. Any other state
    // is re-emitted unchanged.
    when (result) {
        is SelroFenState -> {
            (service.source).saveResponse(result.response)
            emit(ForgotPasswordState.Initial.INSTANCE)
        }
        else -> emit(result)
    }
    emit(UiState.Idle)
}

/** Fetches the patient's devices from the server and saves them on the phone, as a flow body. */
class SelroFenInfoRemoteCoroutine(private val helper: DeviceListHelper) : suspend (FlowCollector<UiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiState>) = collector.geSelroFenInfoRemote(helper)
}

//endregion
