package app.cylenia

import android.app.Application
import android.util.Base64
import android.util.SparseArray
import androidx.collection.ArrayMap
import api.error.BaseApiManager
import app.beltarel.BeltaRelModel
import app.bluetooth.BaseDeviceConnection
import app.codec.BigEndianCodec
import app.ixsalio.ConnectionFailureMessage
import app.ixsalio.ConstantMessageResolver
import app.ixsalio.InternetCheckMessage
import app.ixsalio.PermissionDeniedMessage
import app.ixsalio.SyncDataSource
import app.ixsalio.SyncSuccessMessage
import app.sync.BluetoothEvent
import app.sync.SyncState
import com.philips.respironics.uploadtherapydata.LogData
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest
import connection.BaseConnection
import device.protocol.LogPacket
import deviceconfig.DeviceConfig
import ixsalio.TherapySyncRepository
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import therapy.DeviceRole

/**
 * The background sync of one paired device per role (0 primary, 1 secondary), as the sync state
 * machine (app.sync) runs it from the background sync worker: connect over Bluetooth, ask the
 * server for the last session it holds (GET V002/Device/InfoWithSession), pull the newer logs
 * from the device, upload them (POST V002/Usage/Data) and keep the device's next packet keys.
 * Every run ends in one event the states act on: a DeviceStatusState with the message for the
 * role, or CompletedState when no device is paired for the role.
 */
class BackgroundSyncUseCase(
    private val application: Application,
    @JvmField val syncRepository: TherapySyncRepository,
    private val raspUseCase: RaspBackgroundSyncUseCase,
    @JvmField val bluetoothConnection: BaseConnection,
    private val logger: Logger
) : SyncDataSource {

    override fun observeSyncState(requestId: Int): Flow<BluetoothEvent> = flow {
        emit(fetchSyncSummary(requestId))
    }

    /**
     * Runs the whole sync for the device of the role and returns the event that ends it.
     */
    override suspend fun fetchSyncSummary(deviceUserId: Int): BluetoothEvent {
        val session = syncRepository.getSessionById(deviceUserId)
            ?: return SyncState.CompletedState.INSTANCE
        // 3: adapter on; 1: adapter off; 2: no Bluetooth or location off.
        when (bluetoothConnection.checkBluetoothStatus()) {
            1 -> return SyncState.DeviceStatusState(ConstantMessageResolver(0, 1))
            2 -> return SyncState.DeviceStatusState(PermissionDeniedMessage(0, 1))
        }
        val maxSessionId = when (val result = syncRepository.fetchMaxSessionId(session.serialNumber)) {
            is BaseApiManager.ApiResult.ApiSuccess -> result.data.maxSessionId
            else -> return SyncState.DeviceStatusState(InternetCheckMessage(0, 1))
        }
        logger.info(TAG, "Role $deviceUserId: device ${session.serialNumber}, server holds sessions up to $maxSessionId")
        BeltaRelModel.sharedInstance = BeltaRelModel().apply {
            serialNumber = session.serialNumber
            deviceAddress = session.deviceAddress
            nextPacketKey = HashMap(session.nextPacketKey)
        }
        val connected = bluetoothConnection.connect(session.serialNumber, session.deviceAddress)
        if (connected !is BluetoothEvent.DeviceConnectedEvent) {
            return SyncState.DeviceStatusState(ConnectionFailureMessage())
        }
        val device = connected.btDevice
        raspUseCase.maxSessionId = maxSessionId
        raspUseCase.raspExecuteConfig = buildPacketRequest(device)
        val pulled = try {
            raspUseCase.pullLogsForDevice(device, maxSessionId, PULL_DELAY_MILLIS)
        } finally {
            bluetoothConnection.disconnect()
        }
        return when (pulled) {
            is SyncState.PullLogDataState -> syncPackets(pulled.therapyData, deviceUserId)
            is SyncState.DeviceStatusState -> pulled
            else -> SyncState.DeviceStatusState(ConnectionFailureMessage())
        }
    }

    /**
     * Uploads the pulled packets, each as the device sent it (block count, size and session id,
     * four big-endian bytes each, then its data), and on success keeps each log's next packet key.
     */
    override suspend fun syncPackets(logPackets: SparseArray<List<LogPacket>>, deviceUserId: Int): BluetoothEvent {
        val model = BeltaRelModel.sharedInstance ?: BeltaRelModel()
        val bytes = ByteArrayOutputStream()
        val header = ByteArray(12)
        val nextKeys = HashMap<Int, ByteArray>()
        for (index in 0 until logPackets.size()) {
            for (packet in logPackets.valueAt(index)) {
                BigEndianCodec.writeInt(packet.blockCount, header, 0)
                BigEndianCodec.writeInt(packet.packetSize, header, 4)
                BigEndianCodec.writeInt(packet.sessionId.toInt(), header, 8)
                bytes.write(header)
                bytes.write(packet.packetBuffer)
                packet.nextPacketKey?.let { nextKeys[packet.logId.toInt()] = it }
            }
        }
        val request = UploadSelroFenDataRequest(
            model.softwareVersion,
            LogData(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)),
            model.modelNumber,
            model.serialNumber
        )
        val result = syncRepository.uploadTherapyData(request)
        if (result !is BaseApiManager.ApiResult.ApiSuccess || !result.data.dataUploaded) {
            return SyncState.DeviceStatusState(InternetCheckMessage(0, 1))
        }
        syncRepository.uploadChunks(nextKeys, deviceUserId)
        return SyncState.DeviceStatusState(SyncSuccessMessage())
    }

    override fun buildPacketRequest(baseDeviceConnection: BaseDeviceConnection): DeviceConfig =
        bluetoothConnection.buildDeviceConfig(baseDeviceConnection)

    /**
     * Saves the message and time of each role's sync as its final status.
     */
    override suspend fun uploadSyncData(syncMap: ArrayMap<DeviceRole, Pair<Int, Long>>): Int =
        syncRepository.syncSessionRecords(syncMap)

    private companion object {
        const val TAG = "BLUETOOTH_SYNC"

        /** Pause after each pulled log. */
        const val PULL_DELAY_MILLIS = 200L
    }
}
