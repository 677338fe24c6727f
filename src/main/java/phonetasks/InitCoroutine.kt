package phonetasks

import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel
import com.philips.respironics.contactinfo.ContactInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Seeds the change-phone field (the view model's errorMessage, bound two-way) with the stored mobile phone, "" when none. */
class InitCoroutine(private val model: ChangePhoneNumberViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.errorMessage.postValue(ContactInfoResponse.OBJECT?.mobilePhone ?: "")
    }
}
