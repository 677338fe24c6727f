/*
 * Splits a waveform frame into its header, check byte, payload and trailing CRC32. It stores both
 * check values exactly as read, and nothing here verifies them against the data.
 */
package device.protocol;

import java.util.Arrays;

import app.codec.BigEndianCodec;
import app.error.AppException;

public class WaveFormPacket {
    public final byte[] udfHeader;
    public final int packetLength;
    public final short obtainedBcc;
    public final byte[] udfDataPayload;
    public final int obtainedCrc32;

    /**
     * Layout: 24-byte header, check byte at 24, payload, four CRC bytes last. Data under 29 bytes
     * throws AppException.
     */
    public WaveFormPacket(byte[] data) throws AppException {
        try {
            this.udfHeader = Arrays.copyOfRange(data, 0, 24);
            // Swapping bytes 1 and 2 before the big-endian decode reads the length little-endian.
            // For example, byte 1 = 0x10 and byte 2 = 0x00 give 16.
            this.packetLength = BigEndianCodec.readShort(new byte[]{data[2], data[1]});
            this.obtainedBcc = (short) data[24];
            // With exactly 29 bytes the payload is empty. Below that, copyOfRange throws
            // IllegalArgumentException, or data[24] throws out of bounds, and both are caught
            // below.
            this.udfDataPayload = Arrays.copyOfRange(data, 25, data.length - 4);
            // The last four bytes hold the CRC32, read in reverse order
            this.obtainedCrc32 = BigEndianCodec.readInt(new byte[]{data[data.length - 1], data[data.length - 2], data[data.length - 3], data[data.length - 4]}, 0);
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            throw new AppException();
        }
    }

    @Override
    public String toString() {
        return "WaveFormPacket{" +
                "UdfHeader=" + Arrays.toString(udfHeader) +
                ", PacketLength=" + packetLength +
                ", ObtainedBCC=" + obtainedBcc +
                ", UdfDataPayload=" + Arrays.toString(udfDataPayload) +
                ", ObtainedCRC32=" + obtainedCrc32 +
                '}';
    }
}
