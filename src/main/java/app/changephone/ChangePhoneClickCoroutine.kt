/*
 * Runs the phone-number change by building an UpdatePhoneNumberLambda flow from the repository and
 * a request, then collecting it so each emitted UiState reaches the view model; the call suspends
 * until the flow completes.
 */
package app.changephone

import app.bindings.UpdatePhoneNumberLambda
import com.philips.dreammapper.changephone.viewmodel.ChangePhoneNumberViewModel
import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest
import kotlinx.coroutines.flow.flow

suspend fun ChangePhoneNumberViewModel.changePhoneClickCoroutine() {
    val repository = this.repository
    // The request is built from whatever errorMessage holds at the time of the call.
    val request = ChangePhoneNumberRequest(errorMessage.value)
    flow(UpdatePhoneNumberLambda(repository, request))
        .collect(ChangePhoneClickCollector(this))
}
