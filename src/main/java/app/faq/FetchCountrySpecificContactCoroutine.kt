/*
 * Loads country-specific support contact details for the contact screen by collecting a flow and
 * routing each value by its type into view-model state. On success the contact fields are copied
 * onto the info defaults and the data is posted. Placeholder and idle values switch the loading
 * flag. Errors go to the error messenger or a generic server error. The wrapper class gives the
 * launcher a suspend lambda form.
 */
package app.faq

import com.philips.dreammapper.help.viewmodel.ContactViewModel

import app.consent.CountrySpecificContactResult
import app.consent.OtherErrorState
import app.consent.UiState

import util.ErrorMessenger
import di.getCountrySpecificContactData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

private suspend fun ContactViewModel.FetchCountrySpecificContactCoroutine() {
    flow<Any> { getCountrySpecificContactData(repository) }.collect { result ->
        when (result) {

            is CountrySpecificContactResult.CountrySpecificContactSuccess -> {

                // getInfoDefaults may return null, and then the copy is skipped; that object is
                // changed in place and is not what gets posted below.
                val contactUi = getInfoDefaults()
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
                _countryContact.postValue(result.data)

            }

            // postValue may deliver only the latest of rapid posts, so a Placeholder quickly
            // followed by Idle can reach observers as idle alone.
            UiState.Placeholder -> {
                loadingStateMutable.postValue(true)
            }

            UiState.Idle -> {
                loadingStateMutable.postValue(false)
            }

            is OtherErrorState -> {
                ErrorMessenger.showError(result.errorCode, _errorCode)
            }

            else -> {
                // Any unrecognised value, including other success or state types, lands here and
                // posts the generic server error.
                postError(com.philips.sleepmapper.root.R.string.GENERIC_SERVER_ERROR, true)
            }
        }
    }
}

/** The form the contact screen launches: the view model first, a continuation last (unused). */
class FetchCountrySpecificContactCoroutine(val viewModel: ContactViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ContactViewModel, cont: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored; collection runs in the caller's coroutine and suspends it until the
     * flow finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.FetchCountrySpecificContactCoroutine()
}
