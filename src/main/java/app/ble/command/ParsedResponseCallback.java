/*
 * Completes a request and converts its reply according to the type chosen at construction. Both
 * branches first call connect on the request's connection and remove its pending entry. Type 0,
 * run under commandLock, gives the listener Boolean.TRUE when the status is OK and FALSE
 * otherwise. Any other type parses the body into a list of EacCapabilitiesLogInfo records.
 */
package app.ble.command;

import app.bluetooth.BaseDeviceConnection;
import app.codec.BigEndianCodec;
import app.error.AppException;
import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;
import device.protocol.EacCapabilitiesLogInfo;
import request.DeviceRequestInfo;

import java.util.ArrayList;

public final class ParsedResponseCallback implements ItemConsumer {
   /**
    * 0 selects the Boolean result; any other value selects capability parsing.
    */
   public final int type;
   public final IndexedConsumer callback;

   public ParsedResponseCallback(IndexedConsumer callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void accept(Object result, DeviceRequestInfo requestInfo, int status) {
      switch(this.type) {
      case 0:
         IndexedConsumer listener = this.callback;

         try {
            CommandCallbacks.commandLock.lock();
            ((BaseDeviceConnection)requestInfo.connection).connect();
            BleConnections.removeConnection(requestInfo.requestId);
            // The status is passed on unchanged next to the Boolean.
            listener.accept(status == StatusCodes.OK ? Boolean.TRUE : Boolean.FALSE, status);
         } finally {
            CommandCallbacks.commandLock.unlock();
         }
         break;
      default:
         IndexedConsumer consumer = this.callback;
         byte[] data = (byte[])result;
         ((BaseDeviceConnection)requestInfo.connection).connect();
         BleConnections.removeConnection(requestInfo.requestId);
         if (status == StatusCodes.OK) {
            ArrayList capabilities = new ArrayList();
            // each capability entry is 6 bytes: id, 4-byte value, enabled flag
            int count = data.length / 6;

            try {
               for(int index = 0; index < count; ++index) {
                  byte id = data[index * 6];
                  // Reads the four bytes after the id. For example, entry 1 reads offsets 7 to 10,
                  // and offset 11 holds its flag.
                  int value = BigEndianCodec.readInt(data, index * 6 + 1);
                  boolean enabled;
                  if (data[index * 6 + 5] != 0) {
                     enabled = true;
                  } else {
                     enabled = false;
                  }

                  capabilities.add(new EacCapabilitiesLogInfo(id, value, enabled));
               }

               consumer.accept(capabilities, status);
               return;
            } catch (AppException e) {
               consumer.accept(null, 4003);
               return;
            }
         } else {
            consumer.accept(null, status);
            return;
         }
      }

   }
}
