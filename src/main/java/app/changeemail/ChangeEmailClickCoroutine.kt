/*
 * Sends the model's current email through UpdateContactEmailCoroutine as a flow, and passes what
 * it emits to ChangeEmailClickCollector.
 */
package app.changeemail

import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel
import com.philips.respironics.changecontactemail.ChangeEmailRequest
import registration.domain.UpdateContactEmailCoroutine
import kotlinx.coroutines.flow.flow

internal suspend fun changeEmailClickCoroutine(model: ChangeEmailViewModel) {
    // The flow is cold, so its block runs only once collect starts; the email is read earlier,
    // when the request is built.
    flow(
        UpdateContactEmailCoroutine(
            model.repository,
            ChangeEmailRequest(email = model.email.value)
        )
    ).collect (
        ChangeEmailClickCollector(model)
    )
}
