/*
 * Exposes a token refresh as a cold Flow of UI states: Placeholder first, then the outcome of the
 * adapter call, then Idle.
 */
package app.refreshtoken

import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.consent.RefreshTokenState
import app.consent.UiState

suspend fun RefreshTokenUseCase.refreshToken(request: RefreshTokenRequest): Flow<UiState> =
    flow {
        emit(UiState.Placeholder)
        val data = this@refreshToken.adapter.refreshToken(request)
        when (data) {
            is ApiSuccess<*> -> {
                emit(RefreshTokenState.Success(data.data as com.philips.respironics.refreshtoken.model.RefreshTokenResponse))
                emit(UiState.Idle)
            }

            is ApiError -> {
                // On error, errorType and a lambda producing RefreshTokenState.Initial go to
                // codecUtils; the result is cast to UiState, and Idle follows as on success.
                val state = codecUtils.resolveResponse(data.errorType) { RefreshTokenState.Initial.INSTANCE }
                emit(state as UiState)
                emit(UiState.Idle)
            }
        }
    }
