/*
 * Holds the configuration LogPacket for a chunked transfer and sends each chunk request.
 */
package app.ble.command;

import app.codec.BigEndianCodec;
import app.error.AppException;
import callbacks.IndexedConsumer;
import comm.protocol.frame.OutgoingPacket;
import deviceconfig.DeviceConfig;
import device.protocol.LogPacket;

public class TransferSession {
   public static final int MAX_CHUNKS = 0;
   /**
    * ConfigResponseCallback writes this field and the chunk callbacks read it; volatile makes each
    * write visible to later reads on other threads.
    */
   public volatile LogPacket config;

   public final void requestChunk(int index, DeviceConfig sender, IndexedConsumer<LogPacket> listener) throws AppException {
      // The callback carries the index, so the reply can be appended and the next index worked
      // out.
      ChunkWriteCallback callback = new ChunkWriteCallback(this, index, sender, listener);
      byte[] indexBytes = new byte[4];
      // The chunk index is written into a 4-byte array that becomes the request payload.
      BigEndianCodec.writeInt(index, indexBytes, 0);
      BleConnections.sendCommand(new OutgoingPacket(39426, true, indexBytes), sender, callback);
   }
}
