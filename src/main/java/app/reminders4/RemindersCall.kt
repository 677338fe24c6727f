package app.reminders4

import app.reminders3.RemindersRepository
import com.philips.respironics.reminders.model.GetRemindersResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/** The signed-in user's reminders (GET V002/Coach/Reminders), as the block apiCall runs. */
fun remindersCall(repository: RemindersRepository): suspend () -> Response<GetRemindersResponse> = {
    suspendCoroutineUninterceptedOrReturn { repository.remindersApi.getRemindersData(repository.composeView.authHeader(), it) }
}
