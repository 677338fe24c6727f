package app.therapy

import app.consent.DeviceDetailsState
import flow.SafeFlow
import kotlinx.coroutines.flow.FlowCollector

//region get device details list from local
suspend fun FlowCollector<DeviceDetailsState>.getDeviceDetailsListLocal(
    service: DeviceListHelper,
    wifi: Boolean,
    bt: Boolean,
    selroFenType: Int
) {
    val profiles = service.loadDeviceList()
    // With no stored profiles, the details load with a null profile and no status is emitted.
    if (profiles.isEmpty()) {
        emit(DeviceDetailsState.DeviceDetailsLoaded(service.buildDetailItems(null, wifi, bt)))
        return
    }
    // If no profile matches selroFenType, nothing is emitted.
    val profile =
        profiles.find { item -> item.deviceType == selroFenType } ?: return
    // The device status is emitted before the details list.
    emit(DeviceDetailsState.SystemOneDeviceStatus(profile.deviceAddress))
    val deviceDetails = service.buildDetailItems(profile, wifi, bt)
    emit(DeviceDetailsState.DeviceDetailsLoaded(deviceDetails))
}

/**
 * The device details of the primary (type 0) or secondary (type 1) device as a flow: the view model
 * passes whether the secondary device is shown as [loading].
 */
class DeviceDetailsListCoroutine(
    private val repository: DeviceListHelper,
    private val fetchDeviceStateEnabled: Boolean,
    private val refreshDb: Boolean,
    private val loading: Boolean,
) {
    fun asFlow(): SafeFlow<DeviceDetailsState> = SafeFlow {
        it.getDeviceDetailsListLocal(repository, fetchDeviceStateEnabled, refreshDb, if (loading) 1 else 0)
    }
}

//endregion
