/*
 * Collects the repository's patient-consent flow in the view model scope, handing each state to a
 * PatientConsentCollector.
 */
package setup

import androidx.lifecycle.viewModelScope
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import kotlinx.coroutines.launch

fun BluetoothSetupViewModel.getPatientConsent() = viewModelScope.launch {
    consentRepository.getPatientConsent.collect(PatientConsentCollector(this@getPatientConsent))
}
