/*
 * Reassembles a packet from byte chunks kept in static state and checks it once the byte count
 * equals the length read from the first chunk. The header byte sum must match the BCC, and then
 * the payload CRC-32 must match the stored value. The state is shared by all callers and
 * verifyPacket never clears it, so a new packet needs receivedBytes and expectedLength reset
 * first.
 */
package app.protocol;


import app.codec.BigEndianCodec;
import app.error.AppException;
import device.protocol.WaveFormPacket;

import java.util.ArrayList;
import java.util.List;

// Utility to accumulate incoming packet bytes and verify their integrity
public class PacketVerifier {

    public static List<Byte> receivedBytes = new ArrayList<>();

    public static int expectedLength = 0;

    public static byte[] src;

    // Returns 4007 while the packet is incomplete, 4005 on a header checksum mismatch,
    // 4006 on a payload CRC mismatch and 4004 when the packet is valid
    public static int verifyPacket(byte[] incomingBytes) throws AppException {
        int result;
        if (receivedBytes.isEmpty() || expectedLength == 0) {
            // If the first chunk is shorter than 3 bytes, no length is read, and the next chunk's
            // bytes 1 and 2 are used as the length instead.
            if (expectedLength == 0 && incomingBytes.length >= 3) {
                byte[] lengthSrc = new byte[2];
                // The length is stored little-endian at bytes 1 and 2. For example, bytes [?,
                // 0x10, 0x00] give 16, which counts every byte of the packet.
                lengthSrc[0x0] = incomingBytes[0x2];
                lengthSrc[0x1] = incomingBytes[0x1];
                expectedLength = BigEndianCodec.readShort(lengthSrc);
            }
            appendBytes(incomingBytes);
        } else {
            appendBytes(incomingBytes);
        }

        int currentLength = receivedBytes.size();
        // Only an exact match completes the packet; a chunk that overshoots the length also yields
        // 4007.
        if (expectedLength != currentLength) {
            result = 0xfa7;
        } else {
            src = new byte[receivedBytes.size()];
            for (int i = 0; i < receivedBytes.size(); i++) {
                src[i] = receivedBytes.get(i);
            }
            WaveFormPacket packet = new WaveFormPacket(src);
            int computedXorChecksum = 0;
            byte[] header = packet.udfHeader;
            for (byte b : header) {
                // Header bytes are summed as unsigned values, and only the low 8 bits are compared
                // with the BCC.
                computedXorChecksum += b & 0xFF;
            }
            if ((computedXorChecksum & 0xFF) != (packet.obtainedBcc & 0xFF)) {
                result = 0xfa5;
            } else {
                // The CRC starts at all ones and uses polynomial 0x04C11DB7, shifting MSB-first.
                // Each byte is XORed into the low bits and then shifted 32 times, with no final
                // inversion.
                int crc = -1;
                byte[] payload = packet.udfDataPayload;
                for (byte payloadByte : payload) {
                    crc = crc ^ (payloadByte & 0xFF);
                    for (int b = 0; b < 32; b++) {
                        int msb = crc & 0x80000000;
                        crc <<= 1;
                        if (msb == 0x80000000) {
                            crc ^= 0x04C11DB7;
                        }
                    }
                }
                // The full 32-bit value must match.
                result = packet.obtainedCrc32 == crc ? 0xfa4 : 0xfa6;
            }
        }
        return result;
    }

    public static void appendBytes(byte[] bytesToAppend) {
        for (byte b : bytesToAppend) {
            receivedBytes.add(b);
        }
    }
}
