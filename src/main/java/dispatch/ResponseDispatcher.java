package dispatch;

import app.ble.command.BleConnections;
import app.bluetooth.BleDeviceSession;
import device.protocol.RaspRequestCompletionModel;

/**
 * Hands a device reply, or a failure status, to the pending request of its command id. Written from
 * its callers: ChannelCallback (write results, fromWrite true) and ResponseHandler (notifications,
 * fromWrite false). On a classic connection the write job reads the reply back, so its write result
 * is the reply; on a BLE session a write result only echoes what was written and the reply comes as
 * a notification.
 */
public final class ResponseDispatcher {
    /** The status of the last dispatch (0 while every reply so far was delivered). */
    public static volatile int state;

    private ResponseDispatcher() {
    }

    public static void dispatchData(boolean fromWrite, int commandId, byte[] data) {
        state = 0;
        RaspRequestCompletionModel pending = BleConnections.findConnection(commandId);
        if (pending != null && !(fromWrite && pending.deviceRequestInfo.connection instanceof BleDeviceSession)) {
            pending.communicator.accept(data, pending.deviceRequestInfo, 0);
        }
    }

    public static void dispatchStatus(int commandId, int status) {
        state = status;
        RaspRequestCompletionModel pending = BleConnections.findConnection(commandId);
        if (pending != null) {
            pending.communicator.accept(null, pending.deviceRequestInfo, status);
        }
    }
}
