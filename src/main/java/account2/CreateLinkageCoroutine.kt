package account2

import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.account.LinkageViewModel
import app.consent.AccountLoading
import app.consent.AccountSessionExpired
import app.consent.UiState
import app.linkage.LinkageStatusApi
import com.philips.respironics.account.linkage.CreateLinkageRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.createLinkage(useCase: AnalyticsDependenciesAlt, providedEmail: String, optionalNote: String?) {
    emit(UiState.Placeholder)
    // A null note is sent as an empty string. The status is always ACCEPTED.
    val createLinkageRequest = CreateLinkageRequest("DreamMapper", providedEmail, useCase.helper.userIdentifier(), optionalNote ?: "", "ACCEPTED")
    val linkageService = (useCase.sink as LinkageStatusApi).service as LinkageViewModel
    // Plain concatenation, so baseUrl() must end with a slash for the path to join correctly.
    val fullUrl = linkageService.linkageHelper.baseUrl() + "linkage/state/authenticate"
    val apiResult = linkageService.authenticateLinkage(fullUrl, createLinkageRequest)
    // A result that is neither success nor error emits nothing between Placeholder and Idle.
    if (apiResult is ApiSuccess<*>) {
        useCase.adobeAnalytics.trackAction("link_account_linkage_success", null)
        emit(AccountLoading.instance)
    } else if (apiResult is ApiError) {
        val errorType = apiResult.errorType
        useCase.adobeAnalytics.trackError("link_account_linkage_failure", errorType.errorCode, errorType.errorMessage, "")
        // The lambda ignores the error and always yields AccountSessionExpired.
        emit(useCase.settings.resolveResponse(apiResult.errorType) { AccountSessionExpired.instance })
    }
    emit(UiState.Idle)
}
