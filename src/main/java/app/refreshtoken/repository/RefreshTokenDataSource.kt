package app.refreshtoken.repository

import api.error.BaseApiManager
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest
import com.philips.respironics.refreshtoken.model.RefreshTokenResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The session refresh as the use case makes it: through the repository's (RefreshTokenRepository's)
 * API with its auth header, and its apiCall, which turns the reply into ApiSuccess or ApiError.
 */
interface RefreshTokenDataSource {

    suspend fun refreshToken(request: RefreshTokenRequest): BaseApiManager.ApiResult<RefreshTokenResponse> {
        val repository = this as RefreshTokenRepository
        return repository.apiCall {
            suspendCoroutineUninterceptedOrReturn {
                repository.refreshTokenApi.getRefreshToken(repository.platformContext.getAuthHeader(), request, it)
            }
        }
    }
}
