/*
 * Validates a linkage PIN inside a flow. It emits a placeholder and sends a request built from the
 * PIN and the active user name to the linkage authenticate URL. It then logs success or failure to
 * analytics, emits the matching state, and finishes with idle.
 */
package account

import api.error.BaseApiManager
import app.consent.AccountFailure
import app.consent.UiState
import com.philips.respironics.account.linkage.ValidatePinRequest
import kotlinx.coroutines.flow.FlowCollector
import app.account.LinkageRemoteDataSourceImpl
import app.linkage.LinkageStatusApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun FlowCollector<Any>.validatePin(useCase: LinkageUseCase, pin: String) {
    emit(UiState.Placeholder)
    val request = ValidatePinRequest("DreamMapper", pin, useCase.helper.getActiveUserName())
    // The sink and its service holder are cast to concrete types to reach the API, the auth header
    // and the base URL.
    val service = (useCase.sink as LinkageStatusApi).linkageServiceHolder as LinkageRemoteDataSourceImpl
    val url = service.linkageHelper.getCoBaseUrl() + "linkage/authenticate"
    // The continuation is handed straight to the callback-taking validatePin, and apiCall wraps
    // the outcome as an ApiResult.
    when (val result = service.apiCall { suspendCoroutineUninterceptedOrReturn { service.api.validatePin(service.host.authHeader(), url, request, it) } }) {
        is BaseApiManager.ApiResult.ApiSuccess<*> -> {
            useCase.adobeAnalytics.trackAction("link_account_validate_pin_success", null)
            emit(AccountFailure.PinValidated)
        }
        is BaseApiManager.ApiResult.ApiError -> {
            useCase.adobeAnalytics.trackError("link_account_pin_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            // The error type selects the state, with AccountSessionExpired supplied as the
            // fallback.
            emit(useCase.settings.resolveResponse(result.errorType) { AccountFailure.AccountSessionExpired })
        }
    }
    emit(UiState.Idle)
}
