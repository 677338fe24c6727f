/*
 * Flow body that sends a mask-info update to the server and emits the screen's states in order:
 * Placeholder first, then a success or a mapped error, then Idle.
 */
package app.context

import api.error.BaseApiManager.ApiResult
import app.consent.SetMaskInfoResult
import app.consent.SetMaskInfoResult.Idle as SetMaskInfoIdle
import app.consent.UiState
import app.mask.remote.MaskRemoteDataSourceImpl
import app.mask.remote.setMaskInfo
import app.context.MaskInfoUseCase as MaskUseCase
import app.profile.data.MaskInfoRepositoryImpl
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse
import kotlinx.coroutines.flow.FlowCollector

//region put
suspend fun FlowCollector<Any>.setMaskInfo(
    maskUseCase: MaskUseCase,
    maskInfoRequest: MaskInfoRequestResponse
) {
    emit(UiState.Placeholder)
    // Both casts throw ClassCastException unless the use case is backed by MaskInfoRepositoryImpl
    // over MaskRemoteDataSourceImpl.
    val maskInfoProvider = (maskUseCase.engine as MaskInfoRepositoryImpl).profile as MaskRemoteDataSourceImpl
    val result = maskInfoProvider.apiCall { maskInfoProvider.setMaskInfo(maskInfoRequest) }
    when (result) {
        is ApiResult.ApiSuccess -> {
            emit(SetMaskInfoResult.SetMaskSuccess(result.data))
        }
        is ApiResult.ApiError -> {
            // The use case's provider picks the error state, and the lambda gives it a new
            // SetMaskInfoIdle as the alternative.
            emit(maskUseCase.provider.resolveResponse(result.errorType) { SetMaskInfoIdle() })
        }
    }
    // Idle is emitted after either branch, so collectors end on it.
    emit(UiState.Idle)
}

//endregion
