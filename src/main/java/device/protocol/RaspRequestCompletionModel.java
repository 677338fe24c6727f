/*
 * Pairs a completed device request with the consumer of its byte-array replies. The constructor
 * wraps the connection and response code in a new DeviceRequestInfo and stores the communicator
 * unchanged.
 */
package device.protocol;

import app.bluetooth.BaseDeviceConnection;
import callbacks.ItemConsumer;
import request.DeviceRequestInfo;

public class RaspRequestCompletionModel {
    public final DeviceRequestInfo deviceRequestInfo;
    public final ItemConsumer<byte[]> communicator;

    public RaspRequestCompletionModel(BaseDeviceConnection connection, int responseCode, ItemConsumer<byte[]> communicator) {
        this.deviceRequestInfo = new DeviceRequestInfo(connection, responseCode);
        this.communicator = communicator;
    }

    @Override
    public String toString() {
        return "RaspRequestCompletionModel{" +
                "DeviceRequestInfo=" + this.deviceRequestInfo +
                ", IRaspCommunicator=" + this.communicator +
                '}';
    }
}
