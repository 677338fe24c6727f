/*
 * Passes each consent state from the repository flow to filterPatientConsent on the view model's
 * IO dispatcher, and emit suspends until filtering finishes.
 */
package setup

import app.consent.UiState
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PatientConsentCollector(private val vm: BluetoothSetupViewModel) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        withContext(vm.ioDispatcher) {
            vm.filterPatientConsent(value)
        }
    }
}
