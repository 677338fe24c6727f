package app.therapy

import app.ble.command.buffer
import app.ble.command.lastError
import app.ble.command.pendingMessage
import app.ble.command.tag
import app.feed.model.DbDevice
import app.summary.card.DateUsageCache
import com.philips.sleepmapper.root.R
import details.SectionItem
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import selrofen.DeviceSettings
import selrofen.EquipmentRepositoryImpl

class DeviceListHelper(var source: DeviceSettings) {

    // Fetches the device list from the repository source and updates the stored primary and secondary device details.
    // @return The list of [DbDevice].
    suspend fun loadDeviceList(): List<DbDevice> =
        (source as EquipmentRepositoryImpl).getDevices().also {
            updateSyncStatus(it)
        }

    // Builds and returns the device details, such as device name, serial number, model name, last sync time and the sync action.
    // @param pairedDevice The [DbDevice] for which the details are to be set.
    // @param achievedConsent When false, a cancelled or failed last sync is shown.
    // @param isSyncing Whether the device is currently syncing.
    // @return The list of [SectionItem] containing the device details.
    fun buildDetailItems(
        pairedDevice: DbDevice?,
        achievedConsent: Boolean,
        isSyncing: Boolean
    ): List<SectionItem> {

        // Item order is title, name, serial, model, last sync, an optional error, the action
        // title, then the sync button.
        val deviceArray = arrayListOf<SectionItem>()

        var isSyncingText: String?

        val pairingConsentGiven = pairedDevice?.pairingDeviceConsentGiven ?: false

        deviceArray.add(SectionItem.Section(R.string.DEVICE_DETAILS_TITLE))


        // set name
        val name = pairedDevice?.deviceFriendlyName ?: ""
        deviceArray.add(SectionItem.DetailsSectionItemsWithImage(1, R.string.DEVICE_NAME_TITLE, name, R.drawable.ic_edit_icon))


        // set Serial Number
        val serialNumber = pairedDevice?.serialNumber?:""
        deviceArray.add(
            SectionItem.DetailsSectionItemsWithImage(2, R.string.DEVICE_SERIAL_NUMBER_TITLE, serialNumber, R.drawable.ic_edit_icon)
        )

        // set Model name
        val deviceModelItem = SectionItem.DetailsSectionItems(3, R.string.DEVICE_MODEL_NAME_TITLE, pairedDevice?.deviceId)


        deviceArray.add(deviceModelItem)

        // set last sync time
        var dateTag: String? = null

        // With no paired device, dateTag stays null, but the last sync row is still added.
        if (pairedDevice != null) {

            val someTime = pairedDevice.lastSyncTime

            val dateTime = DateUsageCache.currentKey ?: ""

            // A date is shown only when the sync time is non-zero or the stored date is set and
            // differs from that placeholder value. Otherwise the row shows "---".
            if (someTime != 0L || (dateTime.isNotEmpty() && dateTime != "0001-01-01T12:00:00.000Z")) {

                val lastSyncTimeStamp = Timestamp(someTime)

                val formatter = DateUsageCache.timestampFormatter

                try {
                    // The stored date is parsed as UTC. An empty or malformed value throws and
                    // ends in the catch, so a non-zero sync time alone still shows "---".
                    val dateTimeSince: DateTime = formatter.withZoneUTC().parseDateTime(dateTime)

                    val dateTimeMillis: Long = dateTimeSince.millis

                    val sinceTimeStamp = Timestamp(dateTimeMillis)

                    // Shows whichever is later, the stored date or the last sync time. Both are
                    // printed in the default zone and locale with the same pattern. For example, a
                    // stored date one hour after the sync time shows the stored date.
                    if (sinceTimeStamp.after(lastSyncTimeStamp)) {
                        // If the stored date is after the last sync time;
                        dateTag = DateTimeFormat.forPattern("E, dd MMM yy, hh:mm a")
                            .withZone(DateTimeZone.getDefault()).withLocale(Locale.getDefault()).print(dateTimeSince)
                    } else {
                        // if the last sync time is not before the stored date;
                        dateTag = SimpleDateFormat(
                            "E, dd MMM yy, hh:mm a", Locale.getDefault()
                        ).format(
                            Date(
                                someTime
                            )
                        )
                    }


                } catch (exception: Exception) {
                    // Any failure while parsing or formatting falls back to the same placeholder
                    // used when there is no date.
                    dateTag = "---"
                }
            } else {
                dateTag = "---"
            }
        }

        deviceArray.add(
            SectionItem.DetailsSectionItems(6, R.string.LAST_SYNC_TIMESTAMP, dateTag)
        )


        // If sync is cancelled or failed
        if (!achievedConsent) {
            // A cancelled sync takes precedence. A failure is shown only for a positive status
            // that is neither success message, so a status of 0 adds no error.
            if (pairedDevice?.isSyncCancelled == true) deviceArray.add(
                SectionItem.SectionError(
                    7,
                    R.string.LAST_SYNC_CANCELLED
                )
            ) else if ((pairedDevice?.let { it.syncStatusId > 0 } == true) && pairedDevice.syncStatusId != R.string.SYNC_SUCCESSFULLY_COMPLETED_PRIMARY && pairedDevice.syncStatusId != R.string.SYNC_SUCCESSFULLY_COMPLETED_SECONDARY) {
                pairedDevice.let {
                    deviceArray.add(
                        SectionItem.SectionError(
                            7,
                            R.string.LAST_SYNC_FAILED
                        )
                    )
                }
            }
        }


        deviceArray.add(
            SectionItem.Section(R.string.DEVICE_DETAILS_ACTION_TITLE)
        )

        // set sync button id
        val id = if (!pairingConsentGiven) 4 else 5

        // set sync button title
        val title =
            if (!pairingConsentGiven) R.string.DEVICE_PAIR_TITLE else R.string.MANUAL_SYNC_LABEL

        // set isSyncing text
        isSyncingText = " "

        // A blank string is kept unless consent is achieved and a sync is running.
        if (achievedConsent) {

            if (isSyncing) isSyncingText = "Syncing..."

        }

        // add sync button to list
        deviceArray.add(
            SectionItem.DetailsSectionItems(id, title, isSyncingText)
        )

        return deviceArray
    }

    // Stores the serial number and trimmed name of the primary (type 0) and secondary (type 1) devices.
    // @param devices The list of [DbDevice].
    fun updateSyncStatus(devices: List<DbDevice>) {
        // An empty list returns at once, so the previously stored names and serials stay in place.
        if (devices.isNullOrEmpty()) return


        // Only the first device of each type is used. If a type is missing, its stored values are
        // left unchanged.
        val primaryDevice = devices.firstOrNull { it.deviceType == 0 }

        if (primaryDevice != null) {
            pendingMessage = primaryDevice.serialNumber
            lastError = primaryDevice.deviceFriendlyName.trim()

        }

        val secondryDevice = devices.firstOrNull { it.deviceType == 1 }
        if (secondryDevice != null) {
            tag = secondryDevice.serialNumber
            buffer = secondryDevice.deviceFriendlyName.trim()
        }

    }

    companion object {
        @JvmField var enabled = true
        /** Cleared when the device list is shown again. */
        @JvmField var navigated = false
        /** Set while the device detail screen is shown. */
        var isDetailScreenShown = false
    }

}
