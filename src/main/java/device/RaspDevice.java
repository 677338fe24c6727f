package device;

import app.ble.command.BleConnections;
import callbacks.ItemConsumer;
import comm.protocol.frame.OutgoingPacket;
import deviceconfig.DeviceConfig;

/**
 * Sends the remote control's commands to the connected device (its settings reads and writes):
 * each packet goes out through the app's command channel, and the reply reaches the consumer.
 * Written from its callers (app.device.settings.RaspDeviceHolder, app.remote's jobs).
 */
public final class RaspDevice {
    public void send(OutgoingPacket packet, DeviceConfig config, ItemConsumer<byte[]> consumer) {
        BleConnections.sendCommand(packet, config, consumer);
    }
}
