package account2

import api.error.BaseApiManager
import app.consent.AccountFailure
import app.consent.UiState
import app.registration.errors.CoPatientAppIdErrorHandler
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getUserInfoForDMCO(useCase: LinkageUseCase) {
    emit(UiState.Placeholder)
    when (val result = useCase.sink.service.apiCall { getUserInfoForDmco() }) {
        is BaseApiManager.ApiResult.ApiSuccess<*> -> emit(AccountFailure.PatientIdLoaded(result.data as UserInfoForDMCOResponse))
        is BaseApiManager.ApiResult.ApiError -> {
            // The failure is tracked before emitting, so it is recorded even if the collector
            // suspends or is cancelled during emit.
            useCase.adobeAnalytics.trackError("fetch_co_patient_id_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
            emit(useCase.settings.resolveResponse(result.errorType) { errorString -> useCase.settings.handleAppIdError(CoPatientAppIdErrorHandler(errorString)) })
        }
    }
    emit(UiState.Idle)
}
