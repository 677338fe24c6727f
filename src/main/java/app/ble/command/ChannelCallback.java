/*
 * Takes the outcome of one BLE write and forwards it to ResponseDispatcher under the packet's
 * address.
 */
package app.ble.command;

import callbacks.DataCallback;
import comm.protocol.frame.OutgoingPacket;
import comm.protocol.frame.Packet;
import device.protocol.RaspRequestCompletionModel;
import dispatch.ResponseDispatcher;

import java.util.Arrays;
import java.util.List;

public class ChannelCallback implements DataCallback {
   public final OutgoingPacket packet;

   /**
    * Holds resultLock, which ResponseHandler also takes, so write results and incoming replies are
    * dispatched one at a time.
    */
   public void onResult(byte[] data, int status) {
      List<RaspRequestCompletionModel> pending = BleConnections.connections;
      Arrays.toString(data);
      BleConnections.resultLock.lock();

      try {
         if (status == 0) {
            ResponseDispatcher.dispatchData(true, this.packet.address, data);
         } else {
            ResponseDispatcher.dispatchStatus(this.packet.address, status);
         }
      } finally {
         BleConnections.resultLock.unlock();
      }

   }

   public void onError(byte[] data, int status) {
      List<RaspRequestCompletionModel> pending = BleConnections.connections;
      int commandId = this.packet.address;
      BleConnections.sendLock.lock();

      try {
         // Status 1 is reported as 4001. A packet that is not valid is reported with status 0. Any
         // other case dispatches nothing.
         if (status == 1) {
            ResponseDispatcher.dispatchStatus(this.packet.address, 4001);
         } else {
            Packet sent = this.packet;
            if (!sent.valid) {
               ResponseDispatcher.dispatchStatus(sent.address, 0);
            }
         }
      } finally {
         BleConnections.sendLock.unlock();
      }

   }

   public ChannelCallback(OutgoingPacket packet) {
      this.packet = packet;
   }
}
