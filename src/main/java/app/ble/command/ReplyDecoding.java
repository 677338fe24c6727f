package app.ble.command;

import app.bluetooth.BaseDeviceConnection;
import callbacks.IndexedConsumer;
import request.DeviceRequestInfo;

/**
 * The steps every reply consumer of a command takes (as ParsedResponseCallback does): the connection's
 * head task is done, the pending request is dropped, then the listener gets the decoded reply with
 * status 0, null with the failure status, or null with 4003 when the reply can't be decoded.
 */
final class ReplyDecoding {
    interface Decoder {
        Object decode(byte[] data) throws Exception;
    }

    private ReplyDecoding() {
    }

    static void deliver(IndexedConsumer listener, byte[] data, DeviceRequestInfo requestInfo, int status, Decoder decoder) {
        ((BaseDeviceConnection) requestInfo.connection).connect();
        BleConnections.removeConnection(requestInfo.requestId);
        if (status != StatusCodes.OK || data == null) {
            listener.accept(null, status);
            return;
        }
        Object value;
        try {
            value = decoder.decode(data);
        } catch (Exception e) {
            listener.accept(null, 4003);
            return;
        }
        listener.accept(value, status);
    }
}
