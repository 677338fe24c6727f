/*
 * Feeds hand-built packets to PacketVerifier.verifyPacket. The verifier keeps its partial buffer,
 * expected length and finished packet in static fields between calls. packet() builds a
 * well-formed packet, and each test either splits it over two calls or damages one byte.
 */
package app.protocol;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Reassembly and checks of the waveform packets a device sends in several notifications. */
public class PacketVerifierTest {

    /**
     * The static fields would otherwise keep bytes and an expected length from an earlier test.
     */
    @Before
    public void reset() {
        // as ResponseHandler does after each complete packet
        PacketVerifier.receivedBytes = new ArrayList<>();
        PacketVerifier.expectedLength = 0;
        PacketVerifier.src = null;
    }

    /** 24-byte header (length little-endian in bytes 1..2), sum check byte, payload, CRC-32 little-endian. */
    private static byte[] packet(byte[] payload) {
        // Example: a 5-byte payload gives 24 + 1 + 5 + 4 = 34 bytes, so p[1] = 34 and p[2] = 0.
        int length = 24 + 1 + payload.length + 4;
        byte[] p = new byte[length];
        p[0] = 0x55;
        p[1] = (byte) (length & 0xff);
        p[2] = (byte) (length >> 8);
        // Filler header bytes, i * 7 truncated to a byte.
        for (int i = 3; i < 24; i++) {
            p[i] = (byte) (i * 7);
        }
        int sum = 0;
        for (int i = 0; i < 24; i++) {
            sum += p[i] & 0xff;
        }
        // Only the low 8 bits of the header sum fit in the check byte.
        p[24] = (byte) sum;
        System.arraycopy(payload, 0, p, 25, payload.length);
        // The CRC covers the payload only, starts with all bits set and is stored low byte first
        // in the last four bytes.
        int crc = -1;
        for (byte b : payload) {
            crc ^= b & 0xff;
            for (int k = 0; k < 32; k++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            p[length - 4 + i] = (byte) (crc >>> (8 * i));
        }
        return p;
    }

    @Test
    public void packetSplitOverNotificationsIsCompleteOnlyWithItsLastPart() throws Exception {
        byte[] p = packet(new byte[] {1, 2, 3, (byte) 0x80, (byte) 0xff});
        // The first 20 of 34 bytes return 4007. The remaining 14 return 4004, and src then holds
        // the whole 34-byte packet.
        assertEquals(4007, PacketVerifier.verifyPacket(Arrays.copyOfRange(p, 0, 20)));
        assertEquals(4004, PacketVerifier.verifyPacket(Arrays.copyOfRange(p, 20, p.length)));
        assertEquals(p.length, PacketVerifier.src.length);
    }

    @Test
    public void damagedHeaderOrPayloadIsReported() throws Exception {
        byte[] badHeader = packet(new byte[] {9, 8, 7});
        // Changing a header byte leaves the sum in byte 24 stale.
        badHeader[10]++;
        assertEquals(4005, PacketVerifier.verifyPacket(badHeader));

        // Clears the state again so the second packet is checked on its own.
        reset();
        byte[] badPayload = packet(new byte[] {9, 8, 7});
        // Index 26 is the second payload byte: the header sum still matches, but the CRC does not.
        badPayload[26]++;
        assertEquals(4006, PacketVerifier.verifyPacket(badPayload));
    }
}
