package registration.domain

import api.error.BaseApiManager.ApiResult
import app.consent.StatusState
import app.consent.UiState
import app.forgotusername.ForgotUsernameSourceImpl
import app.forgotusername.sendUsernameByEmailSuspendLambda
import com.philips.respironics.forgotusername.SendUsernameByEmailRequest
import holders.ForgotUsernameRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

// Flow body that sends the username by e-mail and reports progress and result states.
class SendUsernameByEmailCoroutine(
    private val useCase: EmailUseCase,
    private val request: SendUsernameByEmailRequest,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Placeholder goes out before the request so the collector can show progress while it
        // runs.
        collector.emit(UiState.Placeholder)
        // Both casts throw ClassCastException if emailService is not a ForgotUsernameRepositoryImpl or its
        // delegate is not a ForgotUsernameSourceImpl.
        val svc = (useCase.emailService as ForgotUsernameRepositoryImpl).delegate
                as ForgotUsernameSourceImpl
        val apiResult = svc.sendUsernameByEmailSuspendLambda(request)
        when (apiResult) {
            is ApiResult.ApiSuccess<*> -> {
                collector.emit(StatusState.Empty.INSTANCE)
            }
            is ApiResult.ApiError ->
                collector.emit(useCase.errorMapper.resolveResponse(apiResult.errorType, UsernameEmailCallback))
            else -> {}
        }
        // Idle closes every run that returns normally, including results matched by neither
        // branch.
        collector.emit(UiState.Idle)
    }

    /**
     * Maps every error string to StatusState.Idle.
     */
    private object UsernameEmailCallback : Function1<String, Any> {
        override fun invoke(it: String): Any = StatusState.IDLE
    }
}
