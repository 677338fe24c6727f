/*
 * Loads the patient's consents from the consent store and merges the server's consented flags into
 * the local consent list. A success result updates consents, the originalConsents snapshot and
 * consentListData, while any other result goes to navigationData.
 */
package app.consent.viewmodel

import app.consent.ConsentApiResult
import com.philips.dreammapper.consent.viewmodel.ConsentViewModel
import com.philips.respironics.consent.PatientConsent
import kotlinx.coroutines.withContext

suspend fun ConsentViewModel.getPatientConsent() {
    val getPatientConsents = consentStore.getPatientConsent
    getPatientConsents.collect {
        withContext(defaultDispatcher) {
            when (it) {
                is ConsentApiResult.ConsentApiSuccess<*> -> {
                    // If the response is not an ArrayList, the cast gives null and the local list
                    // stays unchanged.
                    val patientConsents = it.consentResponse as? ArrayList<PatientConsent>
                    patientConsents?.let { it1 ->
                        val data = ArrayList(consents)
                        // Take the checked state of each local consent from the server's answer
                        if (patientConsents.isNotEmpty()) {
                            // A local tag with no matching server consentType becomes unchecked.
                            data.forEach { it2 ->
                                it2.checked =
                                    (patientConsents.firstOrNull { ele -> ele.consentType == it2.tag }
                                            ?: null)?.isConsented ?: false
                            }
                        }
                        consents.clear()
                        consents.addAll(data)
                        // Each item is copied into a snapshot of the freshly loaded state.
                        originalConsents = consents.map { item -> item.copy() }
                        consentListData.postValue(consents)
                    }
                }
                else -> {
                    navigationData.postValue(it)
                }
            }
        }
    }
}
