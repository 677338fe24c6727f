@file:JvmName("RegisterJobs")

package app.registration.vm

import app.consent.UiState
import app.consent.ValidationResult
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest
import kotlinx.coroutines.flow.flow
import registration.domain.FetchCountriesCoroutine

/*
 * The create-account form's requests as RegisterViewModel launches them.
 */

/** The server's country list (their dialing codes) into the view model's list. */
suspend fun fetchCountries(viewModel: RegisterViewModel) {
    flow(FetchCountriesCoroutine(viewModel.registrationRepository.countryCodeMapper)).collect { state ->
        if (state is ValidationResult.CountryValidation) {
            viewModel.getIntList().clear()
            state.value?.let { viewModel.getIntList().addAll(it) }
        }
    }
}

/**
 * Asks whether the form's email (and serial number) can be registered (POST
 * V002/User/VerifyAccountAvailability); the answer goes to registrationState.
 */
suspend fun verifyAccount(viewModel: RegisterViewModel) {
    val form = viewModel.getCountryInfo()
    val request = VerifyAccountInfoRequest().apply {
        username = form.email.get()
        deviceSerialNumber = form.dsnNumber.get()?.uppercase()
        timezoneOffset = form.getTimezoneOffsetHours()
    }
    viewModel.progress.postValue(true)
    val state: UiState = viewModel.registrationRepository.emailChecker.verifyAccountAvailability(request)
    viewModel.registrationState.postValue(state)
    viewModel.progress.postValue(false)
}
