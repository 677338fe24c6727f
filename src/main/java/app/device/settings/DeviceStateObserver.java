/*
 * Passes the status packet from an indexed callback straight to a waiting coroutine, whatever the
 * status code.
 */
package app.device.settings;

import callbacks.IndexedConsumer;
import kotlinx.coroutines.CancellableContinuation;
import device.protocol.StatusPacket;

public final class DeviceStateObserver<T> implements IndexedConsumer {
    public final CancellableContinuation<StatusPacket> target;

    public DeviceStateObserver(CancellableContinuation<? super StatusPacket> target) {
        super();
        this.target = (CancellableContinuation<StatusPacket>) target;
    }

    @Override
    public void accept(Object result, int status) {
        // The cast throws ClassCastException unless the result is a StatusPacket or null.
        StatusPacket packet = (StatusPacket) result;
        CancellableContinuation continuation = this.target;
        continuation.resumeWith(packet);
    }
}
