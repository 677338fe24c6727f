/*
 * Fetches DME details for an app patient id and routes each collected value by type. On success
 * the contact defaults get formatted address, country and phone fields, and the raw data is
 * posted. Placeholder and idle values switch loading, and errors go to the error messenger with
 * the submit-status live data.
 */
package app.faq

import android.text.TextUtils

import com.philips.dreammapper.help.viewmodel.ContactViewModel
import com.philips.sleepmapper.root.R

import app.consent.DmeInfoContactState
import app.consent.OtherErrorState
import app.consent.UiState

import app.support.model.CountryCode

import util.ErrorMessenger
import account.getDMEDetailsForContactScreen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

private suspend fun ContactViewModel.GetDmeInfoCoroutine(appPatientId: String) {
    flow<Any> { getDMEDetailsForContactScreen(userSession, appPatientId) }.collect { result ->
        when (result) {

            is DmeInfoContactState.Success -> {

                val dmeDetailsContactModel = getContactDefaults()
                dmeDetailsContactModel?.apply {
                    address = result.data.address
                    address2 = result.data.address2
                    city = formatAddressField(result.data.city)
                    // An empty or null country gives "". A code with no CountryCode entry whose
                    // isoAlpha3 matches gives null; for example, "USA" shows a localised name only
                    // if some entry carries that code.
                    country = if (!TextUtils.isEmpty(result.data.country)) {
                        val countryCode =
                            CountryCode.values().firstOrNull { it.isoAlpha3 == result.data.country }
                        countryCode?.nameResId?.let { context.getString(it) }
                    } else {
                        ""
                    }
                    displayName = result.data.displayName
                    orgName = result.data.orgName
                    // An empty phone becomes ""; any other phone is formatted using the raw
                    // country code from the response.
                    phone = if (!TextUtils.isEmpty(result.data.phone)) {
                        formatPhoneNumber(result.data.phone, result.data.country)
                    } else {
                        ""
                    }

                    postalCode = formatAddressField(result.data.postalCode)

                    state = formatAddressField(result.data.state)

                    val decodedLogoUrl = result.data.logoUrl

                    logoUrl = decodedLogoUrl
                    firstName = result.data.contactInfo?.firstName
                    lastName = result.data.contactInfo?.lastName
                    // Digits-only values such as "5551234567" are formatted as phone numbers, text
                    // such as "Mon-Fri" is kept as is, and a missing contactInfo or value leaves
                    // null.
                    pointOfContactDetails = result.data.contactInfo?.pointOfContactDetails?.let {
                        if (!TextUtils.isEmpty(it) && TextUtils.isDigitsOnly(it)) {
                            formatPhoneNumber(it, result.data.country)
                        } else {
                            it
                        }
                    }
                    // This line must stay after the assignments above because it reads the already
                    // formatted city, state, postal code and country; a null country adds nothing.
                    cityStateCountry = city + state + postalCode + (country ?: "")
                }

                // The posted value is the unformatted response data; the formatted fields exist
                // only in the defaults object.
                _dmeDetails.postValue(result.data)
            }

            UiState.Placeholder -> {
                loadingStateMutable.postValue(true)
            }

            UiState.Idle -> {
                loadingStateMutable.postValue(false)

            }

            is OtherErrorState -> {
                ErrorMessenger.showError(result.errorCode, _submitStatus)
            }

            else -> {
                ErrorMessenger.showError(R.string.GENERIC_SERVER_ERROR, _submitStatus)
            }
        }
    }
}

/** The form the contact screen launches: the view model first, a continuation last (unused). */
class GetDmeInfoCoroutine(val viewModel: ContactViewModel, val appPatientId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ContactViewModel, appPatientId: String, cont: Continuation<*>?) : this(viewModel, appPatientId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.GetDmeInfoCoroutine(appPatientId)
}
