/*
 * Stores the typed password in the country info, then runs the all-conditions password check on
 * that info and forwards each emitted state unchanged to the registration state.
 */
package app.registration.vm

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import app.consent.UiState
import kotlinx.coroutines.flow.FlowCollector

class ValidatePasswordCoroutine(private val viewModel: RegisterViewModel, private val password: String) {
  suspend operator fun invoke() {
    // Stored first because the check reads the password from the info object, not from the
    // parameter.
    viewModel.getCountryInfo().also { country ->
      country.password.set(password)
    }
    viewModel.registrationRepository.run {
      passwordUseCase.validatePasswordAllConditionSatisfied(viewModel.getCountryInfo()).collect(ValidatePasswordCollector(viewModel))
    }
  }

  class ValidatePasswordCollector(private val viewModel: RegisterViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
      viewModel.registrationState.value = value
    }
  }
}
