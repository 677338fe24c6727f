package phonetasks

import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Checks the entered number and posts whether it may be saved to isLoading, which the screen reads
 * as "valid": more than 5 characters, the registration form's rule for a given phone number.
 */
class ValidatePhoneCoroutine(
    private val model: ChangePhoneNumberViewModel,
    private val phoneNumber: String?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isLoading.postValue((phoneNumber?.length ?: 0) > 5)
    }
}
