/*
 * Builds a LogPacket from raw config-reply bytes and checks each parsed field, and checks that a
 * short reply throws AppException.
 */
package device.protocol;

import static org.junit.Assert.assertEquals;

import app.error.AppException;
import org.junit.Test;

/** The reply to a log-transfer config request: block count, packet size, session id (big-endian). */
public class LogPacketTest {

    @Test
    public void configReplyGivesTheTransferSizesAndAnUnsignedSessionId() throws Exception {
        byte[] reply = {0, 0, 0, 3, 0, 0, 1, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xf0};
        LogPacket packet = new LogPacket((byte) 2, reply);
        assertEquals(3, packet.blockCount);
        assertEquals(256, packet.packetSize);
        // Read as unsigned, bytes ff ff ff f0 give 4294967280 rather than the int value -16.
        assertEquals(4294967280L, packet.sessionId);
        // The buffer is sized to the parsed packet size of 256, and the block index starts at 0.
        assertEquals(256, packet.packetBuffer.length);
        assertEquals(0, packet.nextBlockIndex);
    }

    @Test(expected = AppException.class)
    public void aTruncatedReplyIsRefused() throws Exception {
        // Nine bytes are three short of the twelve that the full reply above uses.
        new LogPacket((byte) 2, new byte[] {0, 0, 0, 3, 0, 0, 1, 0, 0});
    }
}
