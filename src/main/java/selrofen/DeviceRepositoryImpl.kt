package selrofen

import device.DeviceRepository
import therapy.datasource.DeviceNameContract

/**
 * Holds the server source of the device friendly name (therapy.datasource.DeviceNameProvider,
 * POST V004/User/PatientDevicename); SetFriendlyNameCoroutine saves the name through it.
 */
class DeviceRepositoryImpl(val deviceNameProvider: DeviceNameContract) : DeviceRepository
