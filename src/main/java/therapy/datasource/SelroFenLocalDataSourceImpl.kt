/*
 * Brings the active user's stored devices in line with a device-info response, using two slots
 * keyed 0 and 1, each looked up by the active user name. For each slot, a missing device or a
 * blank serial deletes the stored row. A stored row with the same serial is refreshed in place;
 * otherwise the old row is replaced with a newly built one. buildEntity sets the slot and serial,
 * then populateEntity copies the remaining fields, which getDevice later reads back.
 */
package therapy.datasource

import app.feed.model.DbDevice
import app.preferences.AppPreferences
import app.devices.findSessionByKey
import app.devices.updateSession
import sync.RepositoryHolder
import com.philips.respironics.selrofen.SelroFen
import com.philips.respironics.selrofen.SelroFenResponse
import java.util.Locale

class SelroFenLocalDataSourceImpl(
        private val localStore: RepositoryHolder,
        private val sharedPreferencesHelper: AppPreferences
) : SelroFenLocalDataSource {

    /**
     * Primary is handled before secondary, so an exception from a store call in the primary slot
     * leaves the secondary slot unchanged.
     */
    override suspend fun updateDatabaseWithDeviceInfo(devicesInfo: SelroFenResponse) {
        val primaryDeviceDto = devicesInfo.primaryDevice
        // Device type 0 is the primary device slot
        val primaryDevice = localStore.sessionDao.findSessionByKey(
                sharedPreferencesHelper.getActiveUserName(),
                0
        )

        // A null serial and an empty serial count as no device, so a response whose primary device
        // is null clears any stored primary row.
        if (primaryDeviceDto == null ||
                primaryDeviceDto.serialNumber.isNullOrEmpty()
        ) {
            if (primaryDevice != null) {
                localStore.deleteDevice(primaryDevice)
            }
        } else {
            if (primaryDevice != null) {
                saveAndUpdateDeviceData(
                        primaryDeviceDto,
                        primaryDevice,
                        0
                )
            } else {
                localStore.saveDevice(buildEntity(primaryDeviceDto, 0))
            }
        }

        val secondaryDeviceDto = devicesInfo.secondaryDevice
        // Device type 1 is the secondary device slot
        val secondaryDevice = localStore.sessionDao.findSessionByKey(
                sharedPreferencesHelper.getActiveUserName(),
                1
        )

        if (secondaryDeviceDto == null ||
                secondaryDeviceDto.serialNumber.isNullOrEmpty()
        ) {
            if (secondaryDevice != null) {
                localStore.deleteDevice(secondaryDevice)
            }
        } else {
            if (secondaryDevice == null) {
                localStore.saveDevice(buildEntity(secondaryDeviceDto, 1))
            } else {
                saveAndUpdateDeviceData(
                        secondaryDeviceDto,
                        secondaryDevice,
                        1
                )
            }
        }
    }

    /** The stored devices of the active user (primary and secondary slots). */
    override suspend fun getDevice(): List<DbDevice> =
            localStore.sessionDao.listSessionsByGuid(sharedPreferencesHelper.getActiveUserName())

    /**
     * Serials are compared ignoring case under Locale.ROOT, so "ab12" refreshes a row stored as
     * "AB12". A different serial means a different device, so the old row is deleted before the
     * new one is saved, leaving one row per slot.
     */
    private suspend fun saveAndUpdateDeviceData(deviceDto: SelroFen, device: DbDevice, type: Int) {
        if (deviceDto.serialNumber?.toLowerCase(Locale.ROOT) ==
                device.serialNumber.toLowerCase(Locale.ROOT)
        ) {
            populateEntity(deviceDto, device)
            localStore.sessionDao.updateSession(device)
        } else {
            localStore.deleteDevice(device)
            localStore.saveDevice(buildEntity(deviceDto, type))
        }
    }

    /**
     * Only this method sets the serial; the update path keeps the stored serial and its casing.
     */
    private fun buildEntity(deviceDto: SelroFen, type: Int): DbDevice {
        val deviceEntity = DbDevice()
        deviceEntity.deviceType = type
        deviceEntity.setSerialNumber(deviceDto.serialNumber ?: "")
        return populateEntity(deviceDto, deviceEntity)
    }

    /**
     * Null text fields become empty strings, and isPaired follows hasBluetooth. The same instance
     * is mutated and returned, so buildEntity can return the result directly.
     */
    private fun populateEntity(deviceDto: SelroFen, deviceEntity: DbDevice): DbDevice {
        deviceEntity.setDeviceFriendlyName(deviceDto.deviceFriendlyName ?: "")
        deviceEntity.setDeviceId(deviceDto.modelName ?: "")
        deviceEntity.setEmailId(sharedPreferencesHelper.getActiveUserName())
        deviceEntity.hasAppleEncryptionChip = deviceDto.hasAppleEncryptionChip
        deviceEntity.setFeedTag(deviceDto.feedTag ?: "")
        deviceEntity.isPaired = deviceDto.hasBluetooth
        return deviceEntity
    }
}
