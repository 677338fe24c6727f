/*
 * Creates an account linkage from the active user to the given email and reports progress as UI
 * states on the collector. It emits a placeholder, builds the request and URL, then awaits the API
 * call. Success tracks an analytics action and emits AccountLoading, while an error tracks the
 * code and message and emits a resolved state. It finishes by emitting Idle.
 */
package account

import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.account.LinkageRemoteDataSourceImpl
import app.consent.AccountFailure.AccountLoading
import app.consent.AccountFailure.AccountSessionExpired
import app.consent.UiState
import app.linkage.LinkageStatusApi
import com.philips.respironics.account.linkage.CreateLinkageRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun FlowCollector<Any?>.createLinkage(useCase: LinkageUseCase, providedEmail: String, optionalNote: String?) {
    emit(UiState.Placeholder)
    // A null note is sent as an empty string.
    val createLinkageRequest = CreateLinkageRequest("DreamMapper", providedEmail, useCase.helper.getActiveUserName(), optionalNote ?: "", "ACCEPTED")
    // Both casts throw ClassCastException if the sink or holder has another type.
    val linkageService = (useCase.sink as LinkageStatusApi).linkageServiceHolder as LinkageRemoteDataSourceImpl
    val fullUrl = linkageService.linkageHelper.getCoBaseUrl() + "linkage/state/authenticate"
    // The continuation is passed straight into the callback-style createLinkage call.
    val apiResult = linkageService.apiCall { suspendCoroutineUninterceptedOrReturn { linkageService.api.createLinkage(linkageService.host.authHeader(), fullUrl, createLinkageRequest, it) } }
    if (apiResult is ApiSuccess<*>) {
        useCase.adobeAnalytics.trackAction("link_account_linkage_success", null)
        emit(AccountLoading.instance)
    } else if (apiResult is ApiError) {
        val errorType = apiResult.errorType
        useCase.adobeAnalytics.trackError("link_account_linkage_failure", errorType.errorCode, errorType.errorMessage, "")
        // The cast throws if the resolved value is not a UiState.
        emit(useCase.settings.resolveResponse(apiResult.errorType) { AccountSessionExpired.instance } as UiState)
    }
    emit(UiState.Idle)
}
