package manualsync2

import api.error.BaseApiManager
import app.beltarel.BeltaRelModel
import app.bluetooth.BaseDeviceConnection
import app.consent.SyncState
import app.ixsalio.ConnectionFailureMessage
import app.ixsalio.InternetCheckMessage
import app.ixsalio.MessageResolver
import deviceconfig.DeviceConfig
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The manual sync of a device the screen has connected (manualsync.StartSyncCoroutine collects it):
 * after the screen's pause, the device's stored packet keys and the sessions the server holds are
 * read, then the log pull with its progress (PullLogsFromDeviceContinuation, the manual-sync use
 * case's PullLogsCoroutine) runs and PullLogsStatusCollector turns its events into the screen's
 * states, saving the role's sync status.
 */
fun DeviceSyncTracker.runSync(prePairingTimeout: Long, device: BaseDeviceConnection, deviceType: Int): Flow<SyncState> = flow {
    val tracker = this@runSync
    val status = PullLogsStatusCollector(this, tracker, deviceType)
    // The sync's start (the other version's StartSyncCoroutine emits it first): the view model marks the sync active.
    emit(SyncState.StoppedState.INSTANCE)
    emit(SyncState.Running(tracker.progress.toInt()))
    delay(prePairingTimeout)
    val session = tracker.deviceRepository.getSessionById(deviceType)
    BeltaRelModel.sharedInstance = BeltaRelModel().apply {
        session?.let {
            serialNumber = it.serialNumber
            deviceAddress = it.deviceAddress
            nextPacketKey = HashMap(it.nextPacketKey)
        }
    }
    val maxSessionId = when (val result = tracker.deviceRepository.fetchMaxSessionId(session?.serialNumber ?: "")) {
        is BaseApiManager.ApiResult.ApiSuccess -> result.data.maxSessionId
        else -> {
            device.canConnect()
            status.emit(app.sync.SyncState.DeviceStatusState(InternetCheckMessage(0, 1)))
            return@flow
        }
    }
    PullLogsFromDeviceContinuation(tracker, device, PULL_PAUSE_MILLIS, maxSessionId.toLong(), deviceType).run(status)
}

/** Pause after each pulled log, in milliseconds. */
private const val PULL_PAUSE_MILLIS = 200

/**
 * The manual-sync use case's log pull (PullLogsCoroutine) as the flow PullLogsFromDeviceContinuation
 * collects: progress for each log, then the pulled data. pauseMillis is the pause after each log.
 */
fun RaspManualSyncUseCase.pullLogs(device: BaseDeviceConnection, pauseMillis: Int, config: DeviceConfig, sessionId: Long): Flow<app.sync.SyncState> = flow {
    PullLogsCoroutine(this@pullLogs, device, sessionId.toInt(), config, pauseMillis.toLong()).run(this)
}

/** Saves the role's sync status and time (DeviceSyncTracker.runSync, a Java suspending call). */
suspend fun DeviceSyncTracker.runSync(render: MessageResolver, deviceType: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> DeviceSyncTracker.runSync(this, render, deviceType, continuation) }
}

/** Tracks a failed manual sync with its message (DeviceSyncTracker.reportSyncFailure). */
fun DeviceSyncTracker.reportSyncFailure(reason: String) {
    DeviceSyncTracker.reportSyncFailure(this, reason)
}
