/*
 * Runs a device log sync over Bluetooth. pullLogsForDevice first runs the clock-set and serial,
 * model and software-version commands through doPullLogs, then reads the list of log session ids
 * and hands it to pullLogs. pullLogs requests packets for each id found in defaultPacketKeys,
 * starting from the next-packet key held in the shared BeltaRelModel, and gathers them in a
 * SparseArray keyed by id. That array becomes the sync state: device status when setup fails,
 * cancelled when nothing was gathered, otherwise the log data.
 */
package app.cylenia

import android.app.Application
import android.util.SparseArray
import app.ble.command.SoftwareVersionCommand
import app.ble.command.StatusCodes as RaspPacketRequestData
import app.ble.command.ModelNumberCommand
import app.ble.command.SetClockTimeCommand
import app.ble.command.SerialNumberCommand
import app.ble.command.TransferSession as RaspStreamingSend
import app.bluetooth.BaseDeviceConnection
import app.ixsalio.BaseRaspUseCase
import app.ixsalio.NtpClient
import app.beltarel.BeltaRelModel
import app.sync.SyncState
import deviceconfig.DeviceConfig
import device.protocol.LogPacket
import app.ixsalio.ConnectionFailureMessage as DeviceStatus
import kotlinx.coroutines.delay
import logging.Logger

class RaspBackgroundSyncUseCase(
    application: Application,
    private val deviceClient: NtpClient,
    private val clockTimeCommand: SetClockTimeCommand,
    private val serialNumberCommand: SerialNumberCommand,
    private val modelNumberCommand: ModelNumberCommand,
    private val softwareVersionCommand: SoftwareVersionCommand,
    private val logRequestSender: RaspPacketRequestData,
    private val packetSender: RaspStreamingSend,
    logger: Logger
) : BaseRaspUseCase(logger, application) {

    suspend fun pullLogs(logSessionsList: List<Byte>, startTime: Long): SparseArray<List<LogPacket?>> {
        val masterLogsList = SparseArray<List<LogPacket?>>()

        logSessionsList.forEach { id ->
            val logPacketsForID = mutableListOf<LogPacket?>()

            // Ids not in defaultPacketKeys are skipped and get no entry in the result.
            if (defaultPacketKeys.contains(id)) {

                // A missing shared model is created before the lookup. The key can still be null
                // if the map or the id is absent, and it is passed on unchanged.
                if (BeltaRelModel.sharedInstance == null)
                    BeltaRelModel.sharedInstance = BeltaRelModel()

                // The next-packet map is keyed by the log id as an Int
                val key = BeltaRelModel.sharedInstance?.nextPacketKey?.get(id.toInt())

                logger.info("BLUETOOTH_SYNC", "Pulling logs for logId: $id and next packet $key")

                val packetList = pullAllLogsForIndividualPackets(
                    id,
                    packetBytes = key,
                    logList = logPacketsForID,
                    config = packetSender
                )

                // Pauses startTime milliseconds after each id's transfer, before the next id is
                // handled.
                delay(startTime)
                logger.info("BLUETOOTH_SYNC", "logPacketsForID: ${packetList}")

                // The byte id widens to an Int key, so id 3 is stored under key 3 and a byte of -1
                // under key -1.
                masterLogsList.put(id.toInt(), packetList)
                // A result of exactly one null entry aborts the whole pull. Ids gathered so far
                // are dropped and an empty array is returned, which pullLogsForDevice reports as
                // cancelled.
                if (packetList.size == 1 && packetList[0] == null) {
                    masterLogsList.clear()
                    logger.info("BLUETOOTH_SYNC", "Master data list size: ${masterLogsList.size()}")
                    return masterLogsList
                }
            }
        }

        logger.info("BLUETOOTH_SYNC", "Master data list size: ${masterLogsList.size()}")
        return masterLogsList
    }

    suspend fun pullLogsForDevice(device: BaseDeviceConnection, syncSession: Int, startTime: Long): SyncState {

         // maxSessionId is set before any device command runs.
         this.maxSessionId = syncSession
        val initializeData = doPullLogs(clockTimeCommand, deviceClient, softwareVersionCommand, modelNumberCommand, serialNumberCommand)
        if (!initializeData) {
            // canConnect is called on both the failure and the success path before returning.
            device.canConnect()
            logger.info("BLUETOOTH_SYNC", "SetClockTime or updateSerialModelAndSoftwareVersion returned FALSE.\n--------------- PULL LOG ENDS ------------------")
            return SyncState.DeviceStatusState(DeviceStatus())
        }

        logger.info("BLUETOOTH_SYNC", "SetClockTime and updateSerialModelAndSoftwareVersion returned TRUE")
        val logSessionsList = readSessionInfo(logRequestSender)

        val data = pullLogs(logSessionsList, startTime)

        device.canConnect()
        logger.info("BLUETOOTH_SYNC", "Fetched Data: $data \n--------------- PULL LOG ENDS ------------------")
        // An empty array means either no id matched defaultPacketKeys or the pull was aborted on a
        // lone null packet.
        return when (data.size()) {
            0 -> SyncState.CancelledState.INSTANCE
            else -> SyncState.PullLogDataState(data)
        }
    }

    suspend fun verifySerialNumber(config: DeviceConfig): Boolean {
        raspExecuteConfig = config

        if (BeltaRelModel.sharedInstance == null)
            BeltaRelModel.sharedInstance = BeltaRelModel()

         // Compares nullable values with ==, so a null stored serial matches only a null read.
         return BeltaRelModel.sharedInstance?.serialNumber == readSerialNumber(serialNumberCommand)

    }
}
