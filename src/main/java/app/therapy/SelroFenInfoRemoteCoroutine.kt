package app.therapy

import app.consent.ForgotPasswordState
import app.consent.SelroFenState
import app.consent.UiState
import kotlinx.coroutines.flow.FlowCollector
import selrofen.EquipmentRepositoryImpl

//region get therapy device information
suspend fun FlowCollector<Any>.geSelroFenInfoRemote(
    service: EquipmentUseCase
) {
    emit(UiState.Placeholder)
    val result =
        (service.source as EquipmentRepositoryImpl).getRemoteSelroFen()
    // A SelroFenState is saved and replaced by ForgotPasswordState.Initial. Any other state
    // is re-emitted unchanged.
    when (result) {
        is SelroFenState -> {
            (service.source).saveResponse(result.response)
            emit(ForgotPasswordState.Initial)
        }
        else -> emit(result)
    }
    emit(UiState.Idle)
}

//endregion
