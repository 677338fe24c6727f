/*
 * Fetches the co-patient user info for the active account and emits UI states: Placeholder before
 * the request, then PatientIdLoaded on success or a resolved error state on failure, then Idle
 * after either outcome.
 */
package account

import api.error.BaseApiManager
import app.consent.AccountFailure
import app.consent.UiState
import app.registration.errors.CoPatientAppIdErrorHandler
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse
import kotlinx.coroutines.flow.FlowCollector
import app.account.LinkageRemoteDataSourceImpl
import app.linkage.LinkageStatusApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun FlowCollector<Any>.getUserInfoForDMCO(useCase: LinkageUseCase) {
    emit(UiState.Placeholder)
    // Both casts throw if the sink or its holder is another type, leaving only Placeholder
    // emitted.
    val service = (useCase.sink as LinkageStatusApi).linkageServiceHolder as LinkageRemoteDataSourceImpl
    // The current continuation is handed to the API call along with the host's auth header.
    when (val result = service.apiCall { suspendCoroutineUninterceptedOrReturn { service.api.getUserInfoForDMCO(service.host.authHeader(), it) } }) {
        is BaseApiManager.ApiResult.ApiSuccess<*> -> emit(AccountFailure.PatientIdLoaded(result.data as UserInfoForDMCOResponse))
        is BaseApiManager.ApiResult.ApiError -> {
            // The failure is tracked before emitting, so it is recorded even if the collector
            // suspends or is cancelled during emit.
            useCase.adobeAnalytics.trackError("fetch_co_patient_id_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            // The fallback receives the error string and runs it through
            // CoPatientAppIdErrorHandler.
            emit(useCase.settings.resolveResponse(result.errorType) { errorString -> useCase.settings.executeFirstNonSuccess(CoPatientAppIdErrorHandler(errorString as String)) })
        }
    }
    emit(UiState.Idle)
}
