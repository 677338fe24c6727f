/*
 * Runs a reminders settings update as a flow. It emits a start signal, calls the reminders API
 * with the request fields, and emits a state chosen from the result. It then emits a finish
 * signal.
 */
package app.reminders

import app.consent.DeleteCardSignal
import app.consent.RemindersState
import api.error.BaseApiManager.ApiResult
import com.philips.respironics.reminders.model.RemindersRequestResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.updateReminders(useCase: RemindersUseCase, request: RemindersUiModel) {
        emit(DeleteCardSignal.DeleteStarted)
        val response = useCase.settings.callRemindersApi(RemindersRequestResponseModel(request.enabled, request.frequencyType, request.isReadOnly, request.reminderDate, request.reminderType))
        when (response) {
            is ApiResult.ApiSuccess -> {
                // A successful call whose response flag is false resets the state to Initial
                // instead of Idle.
                if (response.data.response) {
                    emit(RemindersState.Idle())
                } else {
                    emit(RemindersState.Initial.INSTANCE)
                }
            }

            is ApiResult.ApiError -> {
                // The tracker maps the error type to an emitted value, with Initial as the
                // fallback.
                val error = useCase.tracker.resolveResponse(response.errorType) { RemindersState.Initial.INSTANCE }
                emit(error)
            }

            else -> {}
        }
        // The finish signal follows every outcome, including results that match no branch.
        emit(DeleteCardSignal.DeleteFinished)
    }
