/*
 * Moves a transfer on once the log configuration has arrived. With a non-zero packet size it
 * starts chunk requests at index 0 through TransferSession.requestChunk; otherwise it sends
 * command 39427 at once with a CompositeCallback to finish.
 */
package app.ble.command;

import app.error.AppException;
import callbacks.IndexedConsumer;
import comm.protocol.frame.OutgoingPacket;
import deviceconfig.DeviceConfig;
import device.protocol.LogPacket;
import handlers.CompositeCallback;

import java.util.Objects;

public final class ChunkCompleteCallback implements IndexedConsumer {
   public final TransferSession session;
   public final DeviceConfig sender;
   public final IndexedConsumer listener;

   @Override
   public final void accept(Object result, int status) {
      TransferSession session = this.session;
      DeviceConfig sender = this.sender;
      IndexedConsumer listener = this.listener;
      LogPacket packet = (LogPacket)result;
      Objects.requireNonNull(session);
      // A non-zero status skips the transfer, and the listener gets a null result with that
      // status.
      if (status == 0) {
         try {
            if (session.config.packetSize != 0) {
               int packetSize = session.config.packetSize;
               session.requestChunk(0, sender, listener);
               return;
            }
            CompositeCallback finishCallback = new CompositeCallback(session, listener, 10);
            BleConnections.sendCommand(new OutgoingPacket(39427), sender, finishCallback);
            return;
         } catch (AppException e) {
            // An AppException while sending becomes status 4003 and falls through to the listener
            // call below.
            status = 4003;
         }
      }

      listener.accept(null, status);
   }

   public ChunkCompleteCallback(TransferSession session, DeviceConfig sender, IndexedConsumer listener) {
      this.session = session;
      this.sender = sender;
      this.listener = listener;
   }
}
