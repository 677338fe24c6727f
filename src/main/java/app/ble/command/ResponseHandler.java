/*
 * Receives characteristic data for a connection and routes it, all under resultLock. Data from any
 * characteristic other than the one UUID checked here is dispatched raw with this handler's id.
 * Data from that characteristic goes to PacketVerifier, which builds up a packet across
 * notifications. When the verifier returns anything but 4007, the collected bytes are taken, the
 * verifier state is reset, and the pending request with id 63385 is completed with the verify
 * result as its status.
 */
package app.ble.command;

import device.protocol.RaspRequestCompletionModel;
import dispatch.ResponseDispatcher;
import app.error.AppException;
import app.protocol.PacketVerifier;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResponseHandler {
   public final int deviceId;

   public final void handleResponse(String uuid, byte[] data) {
      int deviceId = this.deviceId;
      Arrays.toString(data);

      try {
         BleConnections.resultLock.lock();
         // A null uuid or null data is reported as status 4002 for this handler's id.
         if (uuid != null && data != null) {
            if (!"676d860a-a2a9-4d7b-b25d-8be9a51dd69c".equalsIgnoreCase(uuid)) {
               ResponseDispatcher.dispatchData(false, deviceId, data);
            } else {
               int dispatchState = ResponseDispatcher.state;

               try {
                  Arrays.toString(data);
                  int verifyResult = PacketVerifier.verifyPacket(data);
                  // 4007 means the packet is not complete yet
                  if (verifyResult != 4007) {
                     // src is read here, before the reset below clears it.
                     byte[] payload = PacketVerifier.src;
                     // The reset also runs when verification fails, so the next packet starts from
                     // empty state.
                     PacketVerifier.receivedBytes = new ArrayList();
                     PacketVerifier.expectedLength = 0;
                     PacketVerifier.src = null;
                     RaspRequestCompletionModel pending = BleConnections.findConnection(63385);
                     // With no pending entry for the id, the assembled packet is dropped.
                     if (pending != null) {
                        pending.communicator.accept(payload, pending.deviceRequestInfo, verifyResult);
                     }
                  }
               } catch (AppException e) {
                  // An AppException from verifying or from the callback is reported as 4003 for
                  // the same id.
                  ResponseDispatcher.dispatchStatus(63385, 4003);
               }
            }
         } else {
            ResponseDispatcher.dispatchStatus(deviceId, 4002);
         }
      } finally {
         BleConnections.resultLock.unlock();
      }

   }

   public ResponseHandler(int deviceId) {
      this.deviceId = deviceId;
   }
}
