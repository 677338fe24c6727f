/*
 * Fetches status details for one linkage ID and emits UI states: Placeholder, then the loaded
 * details, null details or session expiry, then Idle.
 */
package account

import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.consent.AccountFailure.AccountDetailsLoaded
import app.consent.AccountFailure.AccountSessionExpired
import app.consent.UiState
import app.linkage.LinkageStatusApi
import com.philips.respironics.account.linkage.DMEDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getAccountListDetails(useCase: LinkageUseCase, linkageId: String) {
    emit(UiState.Placeholder)
    // The cast throws if sink is not a LinkageStatusApi.
    val apiResult = (useCase.sink as LinkageStatusApi).fetchLinkageStatus(linkageId)
    if (apiResult is ApiSuccess<*>) {
        // The cast throws if the payload is not a DMEDetailsResponse.
        emit(AccountDetailsLoaded(apiResult.data as DMEDetailsResponse))
    } else if (apiResult is ApiError) {
        val errorType = apiResult.errorType
        // Every error is tracked here before its code is checked, so code 1001 is tracked too.
        useCase.adobeAnalytics.trackError("fetch_dme_details_failure", errorType.errorCode, errorType.errorMessage, "")
        // Only code 1001 maps to AccountSessionExpired. Every other error still emits
        // AccountDetailsLoaded, with null data.
        if (apiResult.errorType.errorCode == 1001)
            emit(AccountSessionExpired.instance)
        else
            emit(AccountDetailsLoaded(null))
    }
    emit(UiState.Idle)
}
