package comm.protocol.frame;

/**
 * Shared static output. The caller sizes buffer and resets position before the first write.
 */
public class FrameWriter {
    public static byte[] buffer;
    public static int position;

    // writes DLE and the marker byte, then data[startIndex, endIndex) with every DLE doubled
    public static void writeEscaped(byte[] data, int startIndex, int endIndex, byte frameType) {
        buffer[position++] = 16; // DLE => escape byte
        buffer[position++] = frameType;
        // Example: data {0x05, 0x10} with marker 2 writes 10 02 05 10 10.
        for (int i = startIndex; i < endIndex; ++i) {
            if (data[i] == 16) {
                buffer[position++] = 16; // escape downstream DLE with another DLE
            }
            buffer[position++] = data[i];
        }
    }
}
