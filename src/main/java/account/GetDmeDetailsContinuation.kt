/*
 * Loads DME details for one contact screen and streams the UI states as a flow. It emits a
 * placeholder, then the fetched response wrapped in Success, or a state resolved from the error
 * type with Failure as the fallback, then idle.
 */
package account

import api.error.BaseApiManager
import app.consent.DmeInfoContactState
import app.consent.UiState
import com.philips.respironics.account.linkage.DMEDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.linkage.LinkageStatusApi

suspend fun FlowCollector<Any>.getDMEDetailsForContactScreen(useCase: LinkageUseCase, contactScreenId: String) {
    emit(UiState.Placeholder)
    when (val result = (useCase.sink as LinkageStatusApi).fetchLinkageStatus(contactScreenId)) {
        is BaseApiManager.ApiResult.ApiSuccess<*> -> {
            val dmdDetailsResponse = result.data as DMEDetailsResponse
            emit(DmeInfoContactState.Success(dmdDetailsResponse))
        }
        is BaseApiManager.ApiResult.ApiError -> emit(useCase.settings.resolveResponse(result.errorType) { DmeInfoContactState.Failure.INSTANCE })
    }
    // Idle is emitted after both branches, so collectors always leave the placeholder state.
    emit(UiState.Idle)
}
