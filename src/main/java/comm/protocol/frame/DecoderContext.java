/*
 * Shared static decoder state: the object that takes the next byte, the unescaped frame bytes
 * gathered so far with their count, and the two checksum bytes.
 */
package comm.protocol.frame;

import app.error.AppException;

import java.util.Arrays;

public class DecoderContext {
    public static ByteConsumer handler = new WaitStartState();
    public static final byte[] buffer = new byte[255];
    public static short position;
    public static byte[] headerBuffer = new byte[2];

    public static void pushByte(byte data) throws AppException {
        // The 255-byte buffer is full, so a 256th byte rejects the frame.
        if (position >= buffer.length) {
            throw new AppException();
        }
        buffer[position++] = data;
    }

    public static void reset() {
        handler = new WaitStartState();
        Arrays.fill(buffer, (byte) 0);
        position = 0;
        headerBuffer = new byte[2];
    }
}
