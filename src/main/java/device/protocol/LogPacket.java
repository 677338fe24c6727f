/*
 * Parses the header of one log transfer for a given log id. The block count and packet size come
 * from big-endian ints at offsets 0 and 4, and the session id comes from bytes 8 to 11.
 * packetBuffer is then allocated at packetSize bytes. nextBlockIndex starts at 0 and, like
 * nextPacketKey, stays mutable for tracking progress as blocks arrive.
 */
package device.protocol;

import java.util.Arrays;

import app.codec.BigEndianCodec;
import app.error.AppException;

public class LogPacket {
    public final byte logId;
    public final int blockCount;
    public final int packetSize;
    public final long sessionId;
    public final byte[] packetBuffer;
    public int nextBlockIndex;
    public byte[] nextPacketKey;

    public LogPacket(byte logId, byte[] data) throws AppException {
        nextBlockIndex = 0;
        this.logId = logId;
        this.blockCount = BigEndianCodec.readInt(data, 0);
        this.packetSize = BigEndianCodec.readInt(data, 4);
        // Data shorter than 12 bytes fails while reading bytes 8 to 11 and is rethrown as
        // AppException.
        try {
            // Unsigned 32-bit big-endian value from bytes 8..11
            this.sessionId = ((data[8] & 0xffL) << 24) | ((data[9] & 0xffL) << 16) | ((data[10] & 0xffL) << 8) | (data[11] & 0xffL);
            try {
                // A negative packetSize, or one too large to allocate, ends in AppException rather
                // than an unchecked error.
                this.packetBuffer = new byte[this.packetSize];
            } catch (NegativeArraySizeException | OutOfMemoryError e) {
                throw new AppException();
            }
        } catch (Exception e2) {
            throw new AppException();
        }
    }

    @Override
    public String toString() {
        return "LogPacket{" +
                "LogId=" + this.logId +
                ", BlockCount=" + this.blockCount +
                ", PacketSize=" + this.packetSize +
                ", SessionId=" + this.sessionId +
                ", PacketBuffer=" + Arrays.toString(this.packetBuffer) +
                ", NextPacketKey=" + Arrays.toString(this.nextPacketKey) +
                '}';
    }
}
