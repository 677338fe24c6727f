package app.reminders4

import app.consent.DeleteCardSignal
import app.consent.RemindersState
import app.reminders2.RemindersUiModel
import api.error.BaseApiManager.ApiResult
import com.philips.respironics.reminders.model.RemindersRequestResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * DeleteStarted and DeleteFinished always bracket the outcome; a result that is neither success
 * nor error emits only those two signals.
 */
suspend fun FlowCollector<Any?>.updateReminders(useCase: RemindersUseCase, request: RemindersUiModel) {
        emit(DeleteCardSignal.DeleteStarted)
        val response = useCase.settings.callRemindersApi(RemindersRequestResponseModel(request.maskReminder, request.cushionReminder, request.filterReminder, request.tubingReminder, request.chamberReminder))
        when (response) {
            is ApiResult.ApiSuccess -> {
                // A success whose body is false still falls back to Initial.
                if (response.data.response) {
                    emit(RemindersState.Idle)
                } else {
                    emit(RemindersState.Initial)
                }
            }

            is ApiResult.ApiError -> {
                val error = useCase.tracker.resolveResponse(response.errorType) { RemindersState.Initial }
                emit(error)
            }

            else -> {}
        }
        emit(DeleteCardSignal.DeleteFinished)
    }
