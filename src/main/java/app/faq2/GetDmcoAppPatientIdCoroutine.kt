package app.faq2

import com.philips.dreammapper.help.viewmodel.ContactViewModel
import com.philips.sleepmapper.root.R

import app.consent.AccountFailure
import app.consent.OtherErrorState
import app.consent.UiState

import util.ErrorMessenger

private suspend fun ContactViewModel.GetDmcoAppPatientIdCoroutine() {
    account2.GetUserInfoContinuation().collect { result ->
        when (result) {
            is AccountFailure.PatientIdLoaded -> {
                // Only this state sets the patient id. Other states leave the last value in place.
                dmcoAppPatientId.l(result.patientId)
            }

            UiState.Placeholder -> {
                isLoading.l(true)
            }

            UiState.Idle -> {
                isLoading.l(false)

            }

            is OtherErrorState -> {
                ErrorMessenger.showError(result.errorCode, dmeErrorMessage)
            }

            else -> {
                // Unrecognised results fall back to the generic server error with the DME message.
                ErrorMessenger.showError(R.string.GENERIC_SERVER_ERROR, dmeErrorMessage)
            }
        }
    }
}
