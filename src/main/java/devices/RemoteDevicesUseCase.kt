package devices

import app.feed.model.DbDevice
import selrofen.DeviceSettings

/** The remote-control device list: the user's therapy devices kept on the phone. */
class RemoteDevicesUseCase(val repository: DeviceSettings) {
    suspend fun getDevices(): List<DbDevice> = repository.getDevices()
}
