package app.registration.vm

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import com.philips.sleepmapper.root.R
import app.consent.AccountCancelled
import app.consent.UiState
import app.consent.ValidationResult
import consent.ValidationStatus
import registration.domain.ValidateMandatoryFieldsCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class NextButtonCoroutine(private val viewModel: RegisterViewModel) {
  suspend operator fun invoke() {
    // The consent flags are sent as the strings "TRUE" or "FALSE".
    viewModel.analytics.trackEvent(
      "rg_create_account_next_btn_click",
      hashMapOf(
        "privacyButtonClick" to if (viewModel.privacyAccepted) "TRUE" else "FALSE",
        "termsButtonClick" to if (viewModel.termsAccepted) "TRUE" else "FALSE"
      )
    )
    // Both events are tracked before validation runs, so they are recorded even when validation
    // fails.
    viewModel.analytics.trackEvent("rg_country_selected", hashMapOf("countryName" to viewModel.getCountryInfo().country))
    viewModel.registrationRepository.run {
      val info = viewModel.getCountryInfo()
      // First name, last name, confirm email and DSN are trimmed; email and phone are passed
      // untrimmed. Email is trimmed on neither side of the match check. The phone check depends on
      // whether the country code is "CN".
      val safeFlow = flow(
        ValidateMandatoryFieldsCoroutine(
          viewModel.registrationRepository,
          info.firstName.value?.trim().orEmpty(),
          info.lastName.value?.trim().orEmpty(),
          emailChecker.isValidEmail(info.email.value.orEmpty()),
          emailChecker.emailsMatch(info.confirmEmail.value?.trim().orEmpty(), info.email.value.orEmpty()),
          isRequiredFieldInvalid(info.phone.value.orEmpty(), info.countryCode == "CN"),
          info.country,
          dsnValidator.isValid(info.dsnNumber.value?.trim().orEmpty()),
          info,
          info.phone.value.orEmpty(),
          info.countryCode == "CN",
          info.email.value.orEmpty(),
          info.confirmEmail.value?.trim().orEmpty(),
          info.dsnNumber.value?.trim().orEmpty()
        )
      )
      safeFlow.collect(NextButtonCollector(viewModel))
    }
  }

  class NextButtonCollector(private val viewModel: RegisterViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
      // Each field result is posted with its own target and message id. Results without a branch
      // here go to validationState.
      when (value) {
        is ValidationResult.FirstNameValidation -> viewModel.postValueOrZero(
          viewModel.errorCount,
          ValidationStatus.isValid(value.status),
          R.string.REGISTRATION_FIRST_NAME_MANDATORY
        )
        is ValidationResult.LastNameValidation -> viewModel.postValueOrZero(viewModel.progress, ValidationStatus.isValid(value.status), R.string.REGISTRATION_LAST_NAME_MANDATORY)
        is ValidationResult.PhoneNumberValidation -> viewModel.postValueOrZero(viewModel.stepIndex, ValidationStatus.isValid(value.status), R.string.ALERT_ENTER_VALID_MOBILE_NUMBER_MESSAGE)
        is AccountCancelled.ConfirmEmail -> viewModel.postValueOrZero(viewModel.retryCount, ValidationStatus.isValid(value.status), R.string.ALERT_CONFIRM_EMAIL_ADDRESS_MESSAGE)
        else -> viewModel.validationState.k(value)
      }
    }
  }
}
