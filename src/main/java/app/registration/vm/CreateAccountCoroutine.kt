/*
 * Reads the email, password and confirmation from the view model's country info and checks that
 * password and confirmation agree. Only on a valid confirmation does it run the registration use
 * case as a flow, built over the same info object. The nested collector routes each emitted state:
 * a Reset result starts a login with the same credentials, Placeholder and Idle switch the loading
 * flag on and off, cancellation events go to the event holder, and anything else becomes the
 * registration state.
 */
package app.registration.vm

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import app.consent.AccountCancelled
import app.consent.PasswordValidationResult
import app.consent.UiState
import app.consent.ValidationResult
import consent.ValidationStatus
import registration.domain.RegisterUseCaseCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class CreateAccountCoroutine(private val viewModel: RegisterViewModel) {
  suspend operator fun invoke() {
    val info = viewModel.getCountryInfo()
    // Null fields become empty strings, so validation and login never receive null.
    val password = info.password.get().orEmpty()
    val email = info.email.get().orEmpty()
    val confirmPassword = info.confirmPassword.get().orEmpty()
    viewModel.registrationRepository.run {
      val result = passwordUseCase.validateConfirmation(password, confirmPassword)
      // Any other result type or status ends the call here, with no request and no emitted state.
      if (result is PasswordValidationResult.ConfirmPasswordValidation && ValidationStatus.isValid(result.status)) {
        // Set before the use case is built, because the use case receives this same info object.
        info.countryCode = keyForValue(info.mode)
        val safeFlow = flow(RegisterUseCaseCoroutine(viewModel.registrationRepository, info))
        safeFlow.collect(CreateAccountCollector(viewModel, email, password))
      }
    }
  }

  class CreateAccountCollector(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String
  ) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
      when (value) {
        is ValidationResult.Reset -> viewModel.registrationApi.login(email, password).collect(RegisterEventCollector<UiState>(viewModel))
        UiState.Placeholder -> viewModel.loading.value = true
        UiState.Idle -> viewModel.loading.value = false
        else -> {
          if (value is AccountCancelled.Event) viewModel.event.value = value else viewModel.registrationState.value = value
        }
      }
    }
  }
}
