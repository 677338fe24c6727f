package app.ble.command;

import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import device.protocol.StatusPacket;
import request.DeviceRequestInfo;

/**
 * Reply consumer that handles its reply under CommandCallbacks.commandLock, written from its
 * callers: type 1 (the device state query) gives a StatusPacket, the one-argument form (the comfort
 * settings list) the reply bytes as they came.
 */
public final class LockedResultCallback implements ItemConsumer<byte[]> {
    public final IndexedConsumer callback;
    public final int type;

    public LockedResultCallback(IndexedConsumer callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    public LockedResultCallback(IndexedConsumer callback) {
        this(callback, 0);
    }

    @Override
    public void accept(byte[] data, DeviceRequestInfo requestInfo, int status) {
        CommandCallbacks.commandLock.lock();
        try {
            ReplyDecoding.deliver(callback, data, requestInfo, status,
                    bytes -> type == 1 ? new StatusPacket(bytes) : bytes);
        } finally {
            CommandCallbacks.commandLock.unlock();
        }
    }
}
