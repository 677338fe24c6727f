/*
 * Handles the reply to one chunk request. It calls connect on the request's connection and removes
 * the pending entry. On success it appends the returned bytes to the session's packet buffer, then
 * asks for the next chunk or, after the last one, sends command 39427 to finish. Failures go to
 * the listener with a null result.
 */
package app.ble.command;

import app.bluetooth.BaseDeviceConnection;
import app.error.AppException;
import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import comm.protocol.frame.ByteUtils;
import comm.protocol.frame.OutgoingPacket;
import deviceconfig.DeviceConfig;
import device.protocol.LogPacket;
import handlers.CompositeCallback;
import request.DeviceRequestInfo;

import java.util.Objects;

public final class ChunkWriteCallback implements ItemConsumer {
   public final TransferSession session;
   public final int chunkIndex;
   public final DeviceConfig sender;
   public final IndexedConsumer listener;

   @Override
   public final void accept(Object result, DeviceRequestInfo requestInfo, int status) {
      TransferSession session = this.session;
      int index = this.chunkIndex;
      DeviceConfig sender = this.sender;
      IndexedConsumer listener = this.listener;
      byte[] data = (byte[])result;
      Objects.requireNonNull(session);
      ((BaseDeviceConnection)requestInfo.connection).connect();
      // This is done before the next chunk request adds its own entry, so a lookup by id finds the
      // new entry first rather than this one.
      BleConnections.removeConnection(requestInfo.requestId);
      // A null body with status 0 takes the else branch, and the listener sees status 0 with a
      // null result.
      if (status == 0 && data != null) {
         try {
            LogPacket packet = session.config;
            // Bytes are appended at the running offset. Example: with nextBlockIndex 40 and a
            // 20-byte reply, they fill positions 40 to 59 and nextBlockIndex becomes 60.
            ByteUtils.copyBytes(data, 0, packet.packetBuffer, packet.nextBlockIndex, data.length);
            packet.nextBlockIndex += data.length;
            int nextIndex = index + 1;
            // Chunks run from 0 to blockCount minus 1. With blockCount 3, the reply for index 2
            // sends the finishing command instead of another request.
            if (nextIndex < session.config.blockCount) {
               int blockCount = session.config.blockCount;
               session.requestChunk(nextIndex, sender, listener);
            } else {
               CompositeCallback finishCallback = new CompositeCallback(session, listener, 10);
               BleConnections.sendCommand(new OutgoingPacket(39427), sender, finishCallback);
            }
         } catch (AppException e) {
            listener.accept(null, 4003);
         }
      } else {
         listener.accept(null, status);
      }

   }

   public ChunkWriteCallback(TransferSession session, int chunkIndex, DeviceConfig sender, IndexedConsumer listener) {
      this.session = session;
      this.chunkIndex = chunkIndex;
      this.sender = sender;
      this.listener = listener;
   }
}
