/*
 * Flow body and wrapper that save a device's friendly name on the server. The call runs on the
 * name provider's own context. A success with Success true is tracked and becomes LoadState.Idle,
 * and a success with Success false becomes OtherErrorState. An API error is tracked and then
 * mapped through the connection provider. Placeholder is emitted before the call and UiState.Idle
 * after it.
 */
package app.therapy

import api.error.BaseApiManager.ApiResult
import app.consent.LoadState
import app.consent.OtherErrorState
import app.consent.UiState
import app.registration.errors.DeviceSnErrorHandler
import com.philips.respironics.selrofen.DeviceFriendlyNameRequest
import flow.SafeFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import therapy.datasource.DeviceNameProvider
import therapy.datasource.setDeviceFriendlyName
import selrofen.DeviceRepositoryImpl

//region put device friendly name
suspend fun FlowCollector<UiState>.setSelroFenFriendlyNameToRemote(
    deviceFriendlyNameUseCase: EquipmentUseCase,
    request: DeviceFriendlyNameRequest
) {
    emit(UiState.Placeholder)

    // Both casts throw ClassCastException unless devices is a DeviceRepositoryImpl whose provider
    // is a DeviceNameProvider.
    val deviceNameProvider =
        (deviceFriendlyNameUseCase.devices as DeviceRepositoryImpl).deviceNameProvider as DeviceNameProvider
    val result = withContext(
        deviceNameProvider.component
    ) { deviceNameProvider.setDeviceFriendlyName(request) }

    when (result) {

        is ApiResult.ApiSuccess -> {
            // An ApiSuccess still carries the server's own Success flag, and when it is false,
            // OtherErrorState is emitted without any analytics event.
            if (result.data.Success) {
                deviceFriendlyNameUseCase.analytics.trackAction("save_friendly_name_success", null)
                emit(LoadState.Idle())
            } else
                emit(OtherErrorState())
        }

        is ApiResult.ApiError -> {
            deviceFriendlyNameUseCase.analytics.trackError(
                "eq_save_friendly_name_failure",
                result.errorType.errorCode,
                result.errorType.errorMessage,
                ""
            )

            // The mapped value is cast to UiState, so a mapper result of any other type throws
            // ClassCastException.
            emit(
                deviceFriendlyNameUseCase.connectionProvider.resolveResponse(result.errorType) {
                    // The payload handed to this lambda is cast to a nullable String for
                    // DeviceSnErrorHandler, and a non-null payload of another type throws.
                    deviceFriendlyNameUseCase.connectionProvider.executeFirstNonSuccess(
                        DeviceSnErrorHandler(it as String?)
                    )
                } as UiState
            )
        }

    }

    emit(UiState.Idle)
}

/** Saves the device's friendly name on the server, as a flow of the screen's states. */
class SetFriendlyNameCoroutine(
    private val useCase: EquipmentUseCase,
    private val request: DeviceFriendlyNameRequest
) {
    fun asFlow(): SafeFlow<UiState> = SafeFlow { it.setSelroFenFriendlyNameToRemote(useCase, request) }
}

//endregion
