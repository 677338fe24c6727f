package app.refreshtoken.repository

import api.error.BaseApiManager
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest
import com.philips.respironics.refreshtoken.model.RefreshTokenResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The session refresh as the use case makes it: through the repository's (RefreshTokenRepository's)
 * API, signed with the application's key as the header interceptor signs its own refresh (the
 * session being renewed travels in the body), and its apiCall, which turns the reply into
 * ApiSuccess or ApiError.
 */
interface RefreshTokenDataSource {

    suspend fun refreshToken(request: RefreshTokenRequest): BaseApiManager.ApiResult<RefreshTokenResponse> {
        val repository = this as RefreshTokenRepository
        return repository.apiCall {
            suspendCoroutineUninterceptedOrReturn {
                repository.refreshTokenApi.getRefreshToken(repository.platformContext.guestAuthHeader(), request, it)
            }
        }
    }
}
