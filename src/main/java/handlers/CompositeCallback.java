package handlers;

import app.ble.command.BleConnections;
import app.ble.command.TransferSession;
import app.bluetooth.BaseDeviceConnection;
import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import request.DeviceRequestInfo;

/**
 * Reply consumer of the log transfer's finish command (39427), written from its callers
 * (ChunkWriteCallback, ChunkCompleteCallback): once the device acknowledges, the listener gets the
 * session's LogPacket with every chunk in its buffer; a failure status gives null.
 */
public final class CompositeCallback implements ItemConsumer<byte[]> {
    public final TransferSession session;
    public final IndexedConsumer listener;
    public final int type;

    public CompositeCallback(TransferSession session, IndexedConsumer listener, int type) {
        this.session = session;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void accept(byte[] data, DeviceRequestInfo requestInfo, int status) {
        ((BaseDeviceConnection) requestInfo.connection).connect();
        BleConnections.removeConnection(requestInfo.requestId);
        // The end-of-packet reply is the key of the log's next packet, which the next request sends.
        if (status == 0 && session.config != null) {
            session.config.nextPacketKey = data;
        }
        listener.accept(status == 0 ? session.config : null, status);
    }
}
