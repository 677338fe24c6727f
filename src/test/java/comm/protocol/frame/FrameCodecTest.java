/*
 * Encodes OutgoingPacket frames and feeds them back one byte at a time through the static
 * DecoderContext handler. The handler's buffer and position persist between calls.
 * DecoderContext.reset therefore runs before each test, and again inside a test before a second
 * frame is fed.
 */
package comm.protocol.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.error.AppException;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** The command frames the app writes to the device, and the decoder states that read them back. */
public class FrameCodecTest {

    @Before
    public void reset() {
        DecoderContext.reset();
    }

    /**
     * The first AppException from the handler propagates at once, so decoding stops at the first
     * refused byte.
     */
    private static void decode(byte[] frame) throws AppException {
        for (byte b : frame) {
            DecoderContext.handler.accept(b);
        }
    }

    @Test
    public void aFrameEscapesEveryDleAndDecodesBackToAddressAndPayload() throws Exception {
        OutgoingPacket packet = new OutgoingPacket(0x001003, true, new byte[] {0x10, 0x05});
        byte[] frame = packet.encoded;
        // Drops the two trailing checksum bytes so the framed part can be compared byte for byte.
        byte[] body = Arrays.copyOf(frame, frame.length - 2);
        // DLE SOH, address with its DLE doubled, DLE STX, payload with its DLE doubled, DLE ETX
        assertArrayEquals(new byte[] {16, 1, 0, 16, 16, 3, 16, 2, 16, 16, 5, 16, 3}, body);
        // The checksum is taken over the unescaped bytes, address 0,16,3 then payload 16,5, and
        // the frame stores it high byte first.
        short checksum = FrameChecksum.checksum(new byte[] {0, 16, 3, 16, 5}, (short) 5);
        assertEquals((byte) (checksum >> 8), frame[frame.length - 2]);
        assertEquals((byte) checksum, frame[frame.length - 1]);

        decode(frame);
        // Five bytes are decoded, three of address and two of payload, with every doubled DLE
        // collapsed back to one.
        assertEquals(5, DecoderContext.position);
        assertArrayEquals(new byte[] {0, 16, 3, 16, 5}, Arrays.copyOf(DecoderContext.buffer, 5));
        IncomingPacket read = new IncomingPacket(Arrays.copyOf(DecoderContext.buffer, DecoderContext.position));
        assertEquals(0x001003, read.address);
    }

    @Test
    public void aCommandWithoutPayloadIsTheHeaderAlone() throws Exception {
        // the software version request BaseRaspUseCase sends
        byte[] frame = new OutgoingPacket(3331).encoded;
        // 3331 is 0x000D03, giving three address bytes plus eight bytes of framing markers and
        // checksum.
        assertEquals(3 + 8, frame.length);
        decode(frame);
        assertArrayEquals(new byte[] {0, 13, 3}, Arrays.copyOf(DecoderContext.buffer, DecoderContext.position));
    }

    @Test
    public void aDamagedFrameIsRefused() throws Exception {
        byte[] frame = new OutgoingPacket(11009).encoded.clone();
        // Flipping the lowest bit of the low checksum byte makes the trailer disagree with the
        // frame's contents.
        frame[frame.length - 1] ^= 0x01;
        try {
            decode(frame);
            fail("a wrong checksum must be refused");
        } catch (AppException expected) {
        }
        // The refused frame leaves decoder state behind, so it is reset before the first-byte
        // check.
        DecoderContext.reset();
        try {
            // 0x42 is not DLE (0x10), so the very first byte is refused.
            DecoderContext.handler.accept((byte) 0x42);
            fail("a frame must start with DLE");
        } catch (AppException expected) {
        }
    }
}
