/*
 * Loads patient consents for the country stored in shared preferences and posts each result the
 * flow emits to eventData on defaultDispatcher.
 */
package app.consent.viewmodel

import com.philips.dreammapper.consent.viewmodel.ConsentViewModel
import kotlinx.coroutines.withContext

suspend fun ConsentViewModel.getPatientConsentByCountry() {
    val getPatientConsents = consentStore.getPatientConsentByCountry(
        consentStore.sharedPreferencesHelper.getCountry()
    )
    getPatientConsents.collect {
        withContext(defaultDispatcher) {
            eventData.postValue(it)
        }
    }
}
