package manualsync2

import android.util.SparseArray
import api.error.BaseApiManager
import app.beltarel.BeltaRelModel
import app.bluetooth.BaseDeviceConnection
import app.consent.SyncState
import app.ixsalio.ConnectionFailureMessage
import app.ixsalio.InternetCheckMessage
import app.ixsalio.MessageResolver
import app.ixsalio.SyncSuccessMessage
import device.protocol.LogPacket
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The manual sync of a device the screen has connected (manualsync.StartSyncCoroutine collects it):
 * the background sync's steps on the manual-sync use case (DeviceStore), with the progress the sync
 * screen shows. It sets the clock and reads the versions and serial, asks the server for the
 * sessions it holds, pulls each log from the key the last sync kept, uploads the logs through the
 * sync source, saves the role's sync status and ends in IdleState (done), NetworkFailure (with the
 * message for the role) or CancelledState (the device stopped answering).
 */
fun DeviceSyncTracker.runSync(prePairingTimeout: Long, device: BaseDeviceConnection, deviceType: Int): Flow<SyncState> = flow {
    val tracker = this@runSync
    val store = tracker.store
    tracker.progress = 20.0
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
    store.raspExecuteConfig = tracker.syncSource.buildPacketRequest(device)
    if (!store.doPullLogs(store.settingsStore, store.syncStore, store.userStore, store.prefsStore, store.sessionStore)) {
        device.canConnect()
        finish(tracker, ConnectionFailureMessage(), deviceType)
        return@flow
    }
    val serialNumber = BeltaRelModel.sharedInstance?.serialNumber ?: ""
    store.maxSessionId = when (val result = tracker.deviceRepository.fetchMaxSessionId(serialNumber)) {
        is BaseApiManager.ApiResult.ApiSuccess -> result.data.maxSessionId
        else -> {
            device.canConnect()
            finish(tracker, InternetCheckMessage(0, 1), deviceType)
            return@flow
        }
    }
    val logIds = store.readSessionInfo(store.deviceStore).filter { store.defaultPacketKeys.contains(it) }
    val pulled = SparseArray<List<LogPacket>>()
    for ((index, logId) in logIds.withIndex()) {
        val key = BeltaRelModel.sharedInstance?.nextPacketKey?.get(logId.toInt())
        val packets = store.pullAllLogsForIndividualPackets(logId, key, mutableListOf(), store.profileStore)
        if (packets.size == 1 && packets[0] == null) {
            device.canConnect()
            emit(SyncState.CancelledState.INSTANCE)
            return@flow
        }
        pulled.put(logId.toInt(), packets.filterNotNull())
        // The pull takes the progress from 20 to 80, evenly over the logs.
        tracker.progress = 20.0 + 60.0 * (index + 1) / logIds.size
        emit(SyncState.Running(tracker.progress.toInt()))
    }
    device.canConnect()
    val uploaded = tracker.syncSource.syncPackets(pulled, deviceType)
    val status = (uploaded as? app.sync.SyncState.DeviceStatusState)?.deviceStatus ?: ConnectionFailureMessage()
    recordStatus(tracker, status, deviceType)
    if (status is SyncSuccessMessage) {
        emit(SyncState.Running(100))
        emit(SyncState.IdleState.INSTANCE)
    } else {
        emit(SyncState.NetworkFailure(status))
    }
}

private suspend fun kotlinx.coroutines.flow.FlowCollector<SyncState>.finish(tracker: DeviceSyncTracker, status: MessageResolver, deviceType: Int) {
    recordStatus(tracker, status, deviceType)
    emit(SyncState.NetworkFailure(status))
}

/** Saves the role's sync status and time (DeviceSyncTracker.runSync, a Java suspending call). */
private suspend fun recordStatus(tracker: DeviceSyncTracker, status: MessageResolver, deviceType: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> DeviceSyncTracker.runSync(tracker, status, deviceType, continuation) }
}
