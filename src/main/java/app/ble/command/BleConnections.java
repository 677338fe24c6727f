/*
 * Keeps a shared list of pending BLE requests and sends packets over a device connection.
 * sendCommand, while holding connectionsLock, sets a ResponseHandler for the packet address as the
 * connection's listener. It then records a RaspRequestCompletionModel that pairs the connection,
 * the id and the consumer, and writes the encoded packet with a ChannelCallback for the write
 * outcome. Response callbacks look entries up with findConnection and drop them with
 * removeConnection by request id; both take connectionsLock, as sendCommand does. resultLock,
 * sendLock and removeLock are held by ChannelCallback, ResponseHandler and removeConnection around
 * their own work.
 */
package app.ble.command;

import app.bluetooth.BaseDeviceConnection;
import comm.protocol.frame.ByteUtils;
import comm.protocol.frame.OutgoingPacket;
import deviceconfig.DeviceConfig;
import device.protocol.RaspRequestCompletionModel;
import callbacks.ItemConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class BleConnections {
   /**
    * Pending requests in send order. Nothing stops two entries sharing an id.
    */
   public static final List<RaspRequestCompletionModel> connections = new ArrayList<>();
   public static final ReentrantLock connectionsLock = new ReentrantLock();
   public static final ReentrantLock sendLock = new ReentrantLock();
   public static final ReentrantLock resultLock = new ReentrantLock();
   public static final ReentrantLock removeLock = new ReentrantLock();

   public static void sendCommand(OutgoingPacket packet, DeviceConfig config, ItemConsumer<byte[]> consumer) {
      Arrays.toString(packet.encoded);
      int commandId = packet.address;
      ByteUtils.toHexString(new byte[]{(byte)((commandId & -16777216) >> 24), (byte)((commandId & 16711680) >> 16), (byte)((commandId & '\uff00') >> 8), (byte)(commandId & 255)}, true);
      ByteUtils.toHexString(packet.encoded, true);
      connectionsLock.lock();

      try {
         BaseDeviceConnection connection = config.btDevice;
         int requestId = packet.address;
         connection.setListener(new ResponseHandler(requestId));
         RaspRequestCompletionModel request = new RaspRequestCompletionModel(connection, requestId, consumer);
         // The entry is added before the write, so it is already in the list when a reply for this
         // id is looked up.
         connections.add(request);
         connection.write(config.serviceUuid, config.characteristicUuid, packet.encoded, new ChannelCallback(packet));
      } finally {
         connectionsLock.unlock();
      }

   }

   /**
    * Removes only the first entry whose request id matches; an unknown id leaves the list
    * unchanged.
    */
   public static void removeConnection(int requestId) {
      try {
         // connectionsLock first, in the order sendCommand takes them when a failed write removes
         // its request.
         connectionsLock.lock();
         removeLock.lock();
         Iterator<RaspRequestCompletionModel> iterator = connections.iterator();
         int index = -1;
         boolean found = false;

         while(iterator.hasNext()) {
            RaspRequestCompletionModel request = iterator.next();
            ++index;
            if (requestId == request.deviceRequestInfo.requestId) {
               found = true;
               break;
            }
         }

         // Without this reset a miss would leave index on the last position, e.g. 2 for three
         // entries, and remove an unrelated request.
         if (!found) {
            index = -1;
         }

         if (index != -1) {
            List<RaspRequestCompletionModel> list = connections;
            list.remove(index);
            list.size();
            Objects.toString(list);
         }
      } finally {
         removeLock.unlock();
         connectionsLock.unlock();
      }

   }

   /**
    * Returns the first entry with this id, or null. It holds connectionsLock while it reads;
    * ResponseHandler calls it under resultLock.
    */
   public static RaspRequestCompletionModel findConnection(int requestId) {
      connectionsLock.lock();
      try {
         Iterator<RaspRequestCompletionModel> iterator = connections.iterator();

         RaspRequestCompletionModel request;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            request = iterator.next();
         } while(requestId != request.deviceRequestInfo.requestId);

         return request;
      } finally {
         connectionsLock.unlock();
      }
   }
}
