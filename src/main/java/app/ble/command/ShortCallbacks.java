/*
 * Wraps a Short listener as a byte[] response consumer, using ResultCallback in mode 2.
 */
package app.ble.command;

import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;

public class ShortCallbacks {
   public static final int SHORT_TYPE = 0;

   public static ItemConsumer<byte[]> shortCallback(IndexedConsumer<Short> callback) {
      return new ResultCallback(callback, 2);
   }
}
