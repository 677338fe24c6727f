package bytes;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Byte-buffer helpers as the merged transcoder reads them: a reusable temporary array and the view
 * of a buffer's backing array (array, offset, limit).
 */
public final class ByteArrays {
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    private ByteArrays() {
    }

    public static final class SafeArray {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
