/*
 * Saves a scanned device serial number and model name, reporting progress as a flow of UiState.
 * Placeholder is emitted before the request and Idle after it in both outcomes, bracketing the
 * call as loading. A success with a true flag emits DsnResult.Loading and a false flag emits
 * OtherErrorState, while an API error is logged to analytics and turned into a state by
 * codecUtils.
 */
package app.dsn

import api.error.BaseApiManager.ApiResult
import app.adddevice.DeviceDsnSaver
import app.adddevice.save
import app.consent.DsnResult
import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.respironics.adddevice.SaveDsnRequest
import app.registration.errors.DeviceSnErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import recognition.RecognizerWrapper

fun DsnNumberValidationUseCase.saveDsnAfterScan(dsn: String, modelName: String): Flow<UiState> =
    flow {
        emit(UiState.Placeholder)
        // Both values are uppercased before sending, so "ab12" and "AB12" produce the same
        // request.
        val dsnUpperCase = dsn.uppercase()
        val mnUpperCase = modelName.uppercase()
        val dsnNumberRequest = SaveDsnRequest(dsnUpperCase, mnUpperCase)
        when (
            val apiResponse =
                (recognizer as RecognizerWrapper).unwrap<DeviceDsnSaver>().save(dsnNumberRequest)
        ) {
            is ApiResult.ApiSuccess -> {
                emit(UiState.Idle)
                if (apiResponse.data.success) {
                    analytics.trackAction("eq_save_dsn_success", null)
                    emit(DsnResult.Loading.INSTANCE)
                } else {
                    emit(OtherErrorState())
                }
            }
            is ApiResult.ApiError -> {
                emit(UiState.Idle)
                val errorType = apiResponse.errorType
                analytics.trackError(
                    "eq_save_dsn_failure",
                    errorType.errorCode,
                    errorType.errorMessage,
                    "",
                )
                // The lambda turns the error message into a DeviceSnErrorHandler, and the cast
                // throws if the resolved value is not a UiState.
                emit(
                    codecUtils.resolveResponse(errorType) { apiErrorMsg ->
                        codecUtils.executeFirstNonSuccess(DeviceSnErrorHandler(apiErrorMsg as String?))
                    } as UiState
                )
            }
        }
    }
