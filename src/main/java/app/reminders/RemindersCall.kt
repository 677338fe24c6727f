package app.reminders

import com.philips.respironics.reminders.model.GetRemindersResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import api.error.BaseApiManager
import com.philips.respironics.reminders.model.RemindersRequestResponseModel
import com.philips.respironics.reminders.model.SetRemindersResponseModel
import wrappers.RemindersSettingsImpl
import wrappers.ReminderSettings

/** The signed-in user's reminders (GET V002/Coach/Reminders), as the block apiCall runs. */
fun remindersCall(repository: RemindersRepository): suspend () -> Response<GetRemindersResponse> = {
    suspendCoroutineUninterceptedOrReturn { repository.remindersApi.getRemindersData(repository.composeView.authHeader(), it) }
}

/**
 * Saves one reminder (POST V002/Coach/SaveReminder) through the remote data source the reminders
 * settings hold.
 */
suspend fun ReminderSettings.callRemindersApi(request: RemindersRequestResponseModel): BaseApiManager.ApiResult<SetRemindersResponseModel> {
    val repository = (this as RemindersSettingsImpl).delegate as RemindersRepository
    return repository.apiCall {
        suspendCoroutineUninterceptedOrReturn { repository.remindersApi.updateReminders(repository.composeView.authHeader(), request, it) }
    }
}
