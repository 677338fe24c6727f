/*
 * Handles the reply to a configuration request. It calls connect and removes the pending entry,
 * parses the bytes into a LogPacket of the stored type, stores that as the session's config and
 * hands it to the listener.
 */
package app.ble.command;

import app.bluetooth.BaseDeviceConnection;
import app.error.AppException;
import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import device.protocol.LogPacket;
import request.DeviceRequestInfo;

import java.util.Objects;

public final class ConfigResponseCallback implements ItemConsumer {
   public final TransferSession session;
   public final byte configType;
   public final IndexedConsumer listener;

   @Override
   public final void accept(Object result, DeviceRequestInfo requestInfo, int status) {
      TransferSession session = this.session;
      byte type = this.configType;
      IndexedConsumer listener = this.listener;
      byte[] data = (byte[])result;
      Objects.requireNonNull(session);
      ((BaseDeviceConnection)requestInfo.connection).connect();
      BleConnections.removeConnection(requestInfo.requestId);
      // A non-zero status or a null body gives the listener null and the status. A parse
      // AppException gives null and 4003.
      if (status == 0 && data != null) {
         try {
            // The config is stored before the listener runs, so a listener that goes on to
            // ChunkCompleteCallback or requestChunk reads this packet.
            session.config = new LogPacket(type, data);
            listener.accept(session.config, status);
         } catch (AppException e) {
            listener.accept(null, 4003);
         }
      } else {
         listener.accept(null, status);
      }

   }

   public ConfigResponseCallback(TransferSession session, byte configType, IndexedConsumer listener) {
      this.session = session;
      this.configType = configType;
      this.listener = listener;
   }
}
