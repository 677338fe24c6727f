package app.ble.command;

import app.codec.BigEndianCodec;
import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import request.DeviceRequestInfo;

/**
 * Reply consumer for numeric replies, written from its callers: type 2 (ShortCallbacks) gives the
 * reply's big-endian short, the one-argument form an int (the flex setting query).
 */
public final class ResultCallback implements ItemConsumer<byte[]> {
    public final IndexedConsumer callback;
    public final int type;

    public ResultCallback(IndexedConsumer callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    public ResultCallback(IndexedConsumer callback) {
        this(callback, 4);
    }

    @Override
    public void accept(byte[] data, DeviceRequestInfo requestInfo, int status) {
        ReplyDecoding.deliver(callback, data, requestInfo, status,
                bytes -> type == 2 ? (Object) BigEndianCodec.readShort(bytes) : (Object) BigEndianCodec.readInt(bytes, 0));
    }
}
