package phonetasks

import app.changephone.changePhoneClickCoroutine
import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the entered number: the same call as the screen's save button (V004/User/ChangePatientMobilePhone). */
class SubmitPhoneCoroutine(private val model: ChangePhoneNumberViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.changePhoneClickCoroutine()
}
