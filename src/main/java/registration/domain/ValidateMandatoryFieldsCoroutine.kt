package registration.domain

import app.consent.UiState
import app.registration.model.RegistrationFormModel
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Validates the mandatory registration fields.
 * When all of them are complete, the account availability is verified; otherwise every field validator result is emitted.
 */
internal suspend fun FlowCollector<Any?>.validateMandatoryFields(
    useCase: RegistrationValidator,
    firstName: String,
    lastName: String,
    acceptTerms: Boolean,
    acceptPrivacy: Boolean,
    acceptMarketing: Boolean,
    country: String,
    isConfirmed: Boolean,
    registrationForm: RegistrationFormModel,
    dateOfBirth: String,
    isDatePickerShowing: Boolean,
    email: String,
    confirmEmail: String,
    dsnNumber: String
) {
    // Every check but the optional marketing consent must pass; one empty name or country, or one false
    // flag, sends the call to the per-field validators.
    val shouldEmitSuccess =
        firstName.isNotEmpty() &&
        lastName.isNotEmpty() &&
        acceptTerms &&
        acceptPrivacy &&
        country.isNotEmpty() &&
        isConfirmed

    if (shouldEmitSuccess) {
        emit(UiState.Placeholder.instance)
        // The request reads email and serial number from registrationForm, not from the email and
        // dsnNumber parameters. A null serial number stays null; otherwise it is upper-cased.
        val requestBody =
            VerifyAccountInfoRequest().apply {
                username = registrationForm.email.get()
                deviceSerialNumber = registrationForm.dsnNumber.get()?.uppercase()
                timezoneOffset = registrationForm.getTimezoneOffsetHours()
            }
        emit(useCase.emailChecker.verifyAccountAvailability(requestBody))
        emit(UiState.Idle.instance)
    } else {
        // All six results are emitted in this fixed order, even after an earlier field fails.
        emit(useCase.validateFirstName(firstName))
        emit(useCase.validateLastName(lastName))
        emit(useCase.validatePhoneNumber(dateOfBirth, isDatePickerShowing))
        emit(useCase.emailChecker.checkEmail(email))
        emit(useCase.validateEmailMatch(confirmEmail, email))
        emit(useCase.validateDsnNumber(dsnNumber))
    }
}
