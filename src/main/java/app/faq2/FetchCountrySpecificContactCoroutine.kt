package app.faq2

import com.philips.dreammapper.help.viewmodel.ContactViewModel

import app.consent.CountrySpecificContactResult
import app.consent.OtherErrorState
import app.consent.UiState

import util.ErrorMessenger

/**
 * Collects until the flow completes, and handles each emission in order.
 */
private suspend fun ContactViewModel.FetchCountrySpecificContactCoroutine() {
    di.CountrySpecificContactCoroutine().collect { result ->
        when (result) {

            is CountrySpecificContactResult.Success -> {

                val contactUi = getContactUiModel()
                // With no UI model the field copy is skipped, but the live data below is still
                // updated.
                contactUi?.apply {
                    contactEmail = result.data.contactEmail
                    primaryContactNumber = result.data.primaryContactNumber
                    secondaryContactNumber = result.data.secondaryContactNumber
                    availableHours = result.data.availableHours
                    contactSupportUrl = result.data.contactSupportUrl
                    contactSupportUrlPrefix = result.data.contactSupportUrlPrefix
                    primaryContactNumberPrefix = result.data.primaryContactNumberPrefix
                    contactNumberPostfix = result.data.contactNumberPostfix
                    secondaryContactPrefix = result.data.secondaryContactPrefix
                    secondaryContactPostfix = result.data.secondaryContactPostfix
                }

                // then add to mutable live data
                countrySpecificContactData.l(result.data)

            }

            UiState.Placeholder -> {
                // Placeholder and Idle only toggle the loading flag and carry no data.
                isLoading.l(true)
            }

            UiState.Idle -> {
                isLoading.l(false)
            }

            is OtherErrorState -> {
                // Error codes from the result are shown with the contact error message.
                ErrorMessenger.showError(result.errorCode, contactErrorMessage)
            }

            else -> {
                // Every other state, including unlisted failures, goes through postError.
                postError()
            }
        }
    }
}
