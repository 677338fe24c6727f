/*
 * Declares the data operations a Bluetooth sync relies on: observing sync state, fetching a
 * summary, syncing packets grouped per key, building a packet request configuration, and uploading
 * per-role data.
 */
package app.ixsalio;

import android.util.SparseArray;

import app.bluetooth.BaseDeviceConnection;
import app.sync.BluetoothEvent;
import device.protocol.LogPacket;
import deviceconfig.DeviceConfig;
import therapy.DeviceRole;

import java.util.List;

public interface SyncDataSource {
    wt.e_2<BluetoothEvent> observeSyncState(int requestId);

    /**
     * A trailing Continuation with an Object return is how a Kotlin suspend function looks from
     * Java.
     */
    Object fetchSyncSummary(int deviceUserId, kotlin.coroutines.Continuation<? super BluetoothEvent> continuation);

    Object syncPackets(SparseArray<List<LogPacket>> logPackets, int deviceUserId, kotlin.coroutines.Continuation<? super BluetoothEvent> continuation);

    DeviceConfig buildPacketRequest(BaseDeviceConnection baseDeviceConnection);

    Object uploadSyncData(p0.a_2<DeviceRole, kotlin.Pair<Integer, Long>> syncMap, kotlin.coroutines.Continuation<? super Integer> continuation);
}
