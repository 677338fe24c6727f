/*
 * Fetches the devices, lets the helper store their names and serial numbers, then emits the
 * primary label and then the secondary label.
 */
package app.therapy

import app.ble.command.buffer
import app.ble.command.lastError
import app.ble.command.pendingMessage
import app.ble.command.tag
import app.consent.PrimaryDeviceUiState
import kotlinx.coroutines.flow.FlowCollector
import selrofen.EquipmentRepositoryImpl

class DeviceListLocalCoroutine(private val helper: DeviceListHelper) : suspend (FlowCollector<PrimaryDeviceUiState>) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<PrimaryDeviceUiState>) {
        val list = (helper.source as EquipmentRepositoryImpl).getDevices()
        // This must run before the reads below. An empty list, or no device of type 0 or 1, leaves
        // the earlier stored values unchanged.
        helper.updateSyncStatus(list)
        // Falls back to the serial number when no device name is stored
        val primary = lastError.ifEmpty { pendingMessage }
        val secondary = buffer.ifEmpty { tag }
        flow.emit(PrimaryDeviceUiState.PrimaryDeviceUi(primary))
        flow.emit(PrimaryDeviceUiState.SecondaryDeviceUi(secondary))
    }
}
