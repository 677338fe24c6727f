/*
 * Clears the shared form validation only when the old password is null or empty; otherwise it
 * emits nothing.
 */
package registration.domain

import app.consent.PasswordValidationResult
import app.registration.model.RegistrationFormModel
import kotlinx.coroutines.flow.FlowCollector

// Flow body that clears the password validation when the old password is empty.
class ValidateOldPasswordCoroutine(
    private val passwordState: RegistrationFormModel,
    private val validator: PasswordUseCase,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val oldPassword = passwordState.getPassword().getValue()
        // A null value counts as empty, so both cases clear the validation and emit Cleared.
        if ((oldPassword ?: "").isEmpty()) {
            validator.formState.clearValidation()
            collector.emit(PasswordValidationResult.Cleared.INSTANCE)
        }
    }
}
