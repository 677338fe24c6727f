/*
 * Holds shared locks for command handling, plus factories that wrap typed listeners as byte[]
 * response consumers.
 */
package app.ble.command;

import callbacks.IndexedConsumer;
import callbacks.ItemConsumer;

import java.util.concurrent.locks.ReentrantLock;

public class CommandCallbacks {
   /**
    * ParsedResponseCallback holds this lock in its type 0 branch while it completes a request.
    */
   public static final ReentrantLock commandLock = new ReentrantLock();
   public static final ReentrantLock connectLock = new ReentrantLock();
   public static final ReentrantLock scanLock = new ReentrantLock();
   public static final ReentrantLock statusLock = new ReentrantLock();

   /**
    * Type 0 makes ParsedResponseCallback report only success, as a Boolean.
    */
   public static ItemConsumer<byte[]> boolCallback(IndexedConsumer<Boolean> callback) {
      return new ParsedResponseCallback(callback, 0);
   }

   /**
    * Wraps a String listener; the conversion of the reply is left to DecodeResultCallback in mode
    * 0.
    */
   public static ItemConsumer<byte[]> stringCallback(IndexedConsumer<String> callback) {
      return new DecodeResultCallback(callback, 0);
   }
}
