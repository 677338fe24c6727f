package app.ble.command;

import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import comm.protocol.frame.ByteUtils;
import device.protocol.SystemOneParameterDetail;
import request.DeviceRequestInfo;

/**
 * Reply consumer for text and parameter replies, written from its callers: type 0
 * (CommandCallbacks.stringCallback) gives the reply's zero-terminated string, the one-argument form
 * (tube size, mask resistance) a SystemOneParameterDetail.
 */
public final class DecodeResultCallback implements ItemConsumer<byte[]> {
    public final IndexedConsumer callback;
    public final int type;

    public DecodeResultCallback(IndexedConsumer callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    public DecodeResultCallback(IndexedConsumer callback) {
        this(callback, 1);
    }

    @Override
    public void accept(byte[] data, DeviceRequestInfo requestInfo, int status) {
        ReplyDecoding.deliver(callback, data, requestInfo, status,
                bytes -> type == 0 ? (Object) ByteUtils.readCString(bytes, 0) : new SystemOneParameterDetail(bytes));
    }
}
