package manualsync2

import app.bluetooth.BaseDeviceConnection
import app.beltarel.BeltaRelModel
import app.status.DefaultMessageResolver
import app.sync.SyncState
import deviceconfig.DeviceConfig
import device.protocol.LogPacket
import kotlinx.coroutines.flow.FlowCollector
import flow.flow
import kotlinx.coroutines.delay

/**
 * Pulls the logs of every log id from the device and emits the collected data.
 */
class PullLogsCoroutine(private val useCase: RaspManualSyncUseCase,
    private val btDevice: BaseDeviceConnection,
    private val sessionId: Int,
    private val settings: DeviceConfig,
    private val delayMillis: Long) {
    suspend fun run(collector: FlowCollector<SyncState>) {
        val maxSessionIdFetched = sessionId
        val settings = settings
        // Stored on the use case before doPullLogs and the pulls run.
        useCase.maxSessionId = maxSessionIdFetched
        useCase.raspExecuteConfig = settings
        val doPullLogs: Boolean = useCase.doPullLogs(useCase.settingsStore, useCase.syncStore, useCase.userStore, useCase.prefsStore, useCase.sessionStore)
        if (!doPullLogs) {
            btDevice.canConnect()
            useCase.logger.log("BLUETOOTH_SYNC", "SetClockTime or updateSerialModelAndSoftwareVersion returned FALSE.\n--------------- PULL LOG ENDS ------------------");
            // On refusal a DeviceStatusState with the default resolver is sent and the cache is
            // left untouched.
            collector.emit(SyncState.DeviceStatusState(DefaultMessageResolver()))
            return
        }
        useCase.logger.log("BLUETOOTH_SYNC", "SetClockTime and updateSerialModelAndSoftwareVersion returned TRUE")
        val readSessionInfo: List<Byte> = useCase.readSessionInfo(useCase.deviceStore)
        flow {
            for (logId in readSessionInfo){
                // Log ids missing from defaultPacketKeys are skipped without any state.
                if (useCase.defaultPacketKeys.contains(logId)) {
                    delay(200L)
                    val data: MutableList<LogPacket> = mutableListOf<LogPacket>()
                    if (BeltaRelModel.sharedInstance == null) {
                        BeltaRelModel.sharedInstance = BeltaRelModel()
                    }
                    val beltaRelModel: BeltaRelModel? = BeltaRelModel.sharedInstance
                    // Null when no next packet key is stored for this log id.
                    val nextPacket: ByteArray? = beltaRelModel?.nextPacketKey?.get(logId.toInt()) as ByteArray?
                    useCase.logger.log("BLUETOOTH_SYNC", "Pulling logs for logId: " + logId.toInt() + " and next packet " + nextPacket + ", delay -- " + delayMillis)

                    val aL = useCase.pullAllLogsForIndividualPackets(logId, nextPacket, data, useCase.profileStore)

                    delay(delayMillis)

                    useCase.logger.log("BLUETOOTH_SYNC", "logPacketsForID: " + aL)
                    // A single null packet ends the pull as cancelled
                    if (aL.size == 1 && aL[0] == null) {
                        useCase.cache.clear()
                        emit(SyncState.CancelledState)
                        return@flow
                    }

                    // Keyed by log id, so a repeated id replaces its earlier packets.
                    useCase.cache[logId] = aL
                    useCase.logger.log("BLUETOOTH_SYNC", "Master data list size: " + useCase.cache.size)

                    emit(SyncState.PullLogProgressState(logId))
                }
            }
        }.collect(object : FlowCollector<SyncState>{
            override suspend fun emit(value: SyncState) {
                collector.emit(value)
                return
            }
        })

        useCase.logger.log("BLUETOOTH_SYNC", "Fetched Data: " + useCase.cache + " \n--------------- PULL LOG ENDS ------------------")
        // An empty cache, after cancellation or when no id matched, emits no data state.
        if (useCase.cache.size > 0) {
            collector.emit(SyncState.PullLogDataState(useCase.cache))
        }
        btDevice.canConnect()
        // Cleared after emitting so the next run starts empty.
        useCase.cache.clear()
    }}
