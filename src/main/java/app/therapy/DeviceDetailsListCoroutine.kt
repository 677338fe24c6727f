package app.therapy

import app.consent.DeviceDetailsState
import kotlinx.coroutines.flow.FlowCollector

//region get device details list from local
suspend fun FlowCollector<Any>.getDeviceDetailsListLocal(
    service: EquipmentUseCase,
    wifi: Boolean,
    bt: Boolean,
    selroFenType: Int
) {
    val profiles = service.saveSelroFenInfoToLocalDB()
    // With no stored profiles, the details load with a null profile and no status is emitted.
    if (profiles.isEmpty()) {
        emit(DeviceDetailsState.DeviceDetailsLoaded(service.getDeviceDetailsList(null, wifi, bt)))
        return
    }
    // If no profile matches selroFenType, nothing is emitted.
    val profile =
        profiles.find { item -> item.deviceType == selroFenType } ?: return
    // The device status is emitted before the details list.
    emit(DeviceDetailsState.SystemOneDeviceStatus(profile.deviceAddress))
    val deviceDetails = service.getDeviceDetailsList(profile, wifi, bt)
    emit(DeviceDetailsState.DeviceDetailsLoaded(deviceDetails))
}

//endregion
