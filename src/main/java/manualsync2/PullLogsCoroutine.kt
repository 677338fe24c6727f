/*
 * Pulls log packets from a device for each log id it reports, caches them per id and reports
 * progress and results to the caller as SyncState values. run first stores the session id and
 * config on the use case and runs the preliminary device commands, and a false result ends the run
 * with a device status state. A pull that returns only a null packet clears the shared cache and
 * cancels. After the loop, any cached data goes out as one batch, and the cache is then cleared.
 */
package manualsync2

import app.bluetooth.BaseDeviceConnection
import app.beltarel.BeltaRelModel
import app.ixsalio.ConnectionFailureMessage as DefaultMessageResolver
import app.sync.SyncState
import deviceconfig.DeviceConfig
import device.protocol.LogPacket
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import android.util.SparseArray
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
        // These values are stored on the use case before any of the device commands below run.
        useCase.maxSessionId = maxSessionIdFetched
        useCase.raspExecuteConfig = settings
        val doPullLogs: Boolean = useCase.doPullLogs(useCase.clockTimeCommand, useCase.ntpClient, useCase.softwareVersionCommand, useCase.modelNumberCommand, useCase.serialNumberCommand)
        if (!doPullLogs) {
            // canConnect is called here just as at the end of a normal run, so both exits make the
            // same call.
            btDevice.canConnect()
            useCase.logger.info("BLUETOOTH_SYNC", "SetClockTime or updateSerialModelAndSoftwareVersion returned FALSE.\n--------------- PULL LOG ENDS ------------------");
            collector.emit(SyncState.DeviceStatusState(DefaultMessageResolver()))
            return
        }
        useCase.logger.info("BLUETOOTH_SYNC", "SetClockTime and updateSerialModelAndSoftwareVersion returned TRUE")
        val readSessionInfo: List<Byte> = useCase.readSessionInfo(useCase.sessionInfoRequest)
        flow {
            for (logId in readSessionInfo){
                // Ids not in defaultPacketKeys are skipped with no delay, no cache entry and no
                // progress state.
                if (useCase.defaultPacketKeys.contains(logId)) {
                    delay(200L)
                    val data: MutableList<LogPacket?> = mutableListOf<LogPacket?>()
                    // Creates the shared model on first use so nextPacketKey can be read.
                    if (BeltaRelModel.sharedInstance == null) {
                        BeltaRelModel.sharedInstance = BeltaRelModel()
                    }
                    val beltaRelModel: BeltaRelModel? = BeltaRelModel.sharedInstance
                    // nextPacket stays null if nextPacketKey is null or holds nothing for this id,
                    // and is passed on as null.
                    val nextPacket: ByteArray? = beltaRelModel?.nextPacketKey?.get(logId.toInt()) as ByteArray?
                    useCase.logger.info("BLUETOOTH_SYNC", "Pulling logs for logId: " + logId.toInt() + " and next packet " + nextPacket + ", delay -- " + delayMillis)

                    val aL = useCase.pullAllLogsForIndividualPackets(logId, nextPacket, data, useCase.transferSession)

                    // Waits delayMillis after every pull, before the result is checked.
                    delay(delayMillis)

                    useCase.logger.info("BLUETOOTH_SYNC", "logPacketsForID: " + aL)
                    // A single null packet ends the pull as cancelled
                    if (aL.size == 1 && aL[0] == null) {
                        // Because the cache is cleared here, the code after collect finds it
                        // empty, so a cancelled pull emits no PullLogDataState.
                        RaspManualSyncUseCase.getCache(useCase).clear()
                        emit(SyncState.CancelledState.INSTANCE)
                        return@flow
                    }

                    // Keyed by logId.toInt(), so a repeated id overwrites the earlier packet list.
                    RaspManualSyncUseCase.getCache(useCase).put(logId.toInt(), aL)
                    useCase.logger.info("BLUETOOTH_SYNC", "Master data list size: " + RaspManualSyncUseCase.getCache(useCase).size())

                    emit(SyncState.PullLogProgressState(logId.toInt()))
                }
            }
        }.collect(object : FlowCollector<SyncState>{
            // Forwards each state from the inner flow to the caller's collector unchanged, so
            // progress reaches it as each id finishes.
            override suspend fun emit(value: SyncState) {
                collector.emit(value)
                return
            }
        })

        useCase.logger.info("BLUETOOTH_SYNC", "Fetched Data: " + RaspManualSyncUseCase.getCache(useCase) + " \n--------------- PULL LOG ENDS ------------------")
        // One batch holds every pulled id, and it is skipped when nothing was pulled or the pull
        // was cancelled.
        if (RaspManualSyncUseCase.getCache(useCase).size() > 0) {
            collector.emit(SyncState.PullLogDataState(RaspManualSyncUseCase.getCache(useCase) as SparseArray<List<LogPacket>>))
        }
        btDevice.canConnect()
        // The cache is cleared after emitting, so the next run starts with it empty.
        RaspManualSyncUseCase.getCache(useCase).clear()
    }}
