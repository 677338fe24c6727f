/*
 * Sorts one consent state: placeholder and idle go to uiState, a successful result sets the
 * Bluetooth-enabled flag, and any other state, null included, goes to the result value.
 */
package setup

import app.consent.ConsentApiResult
import app.consent.UiState
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import com.philips.respironics.consent.PatientConsent

fun BluetoothSetupViewModel.filterPatientConsent(consent: UiState?) {
    when (consent) {
        UiState.Placeholder, UiState.Idle -> uiState.value = consent
        is ConsentApiResult.ConsentApiSuccess<*> -> {
            val response = consent.consentResponse
            if (response is List<*>) {
                val filteredResponse = mutableListOf<PatientConsent>()
                for (filteredConsent in response) {
                    // Any element that is not a PatientConsent throws ClassCastException here.
                    if ((filteredConsent as PatientConsent).consentType == "DMToEADataSharing") {
                        filteredResponse.add(filteredConsent)
                    }
                }
                // Only the first match counts, so [false, true] gives false, and no match leaves
                // the flag unchanged.
                if (filteredResponse.isNotEmpty()) {
                    mutableBluetoothEnabled.value = filteredResponse[0].isConsented
                }
            }
        }
        else -> mutableResult.value = consent
    }
}
