package bytes;

import android.support.v4.media.c_2;

import app.data.LangUtils;

import java.util.Arrays;
import java.util.Objects;

/** A class that handles operations on byte sequences. */
public final class ByteString {

    /** The underlying {@code byte[]} that holds binary data. */
    public final byte[] bytes;

    /** Makes a deep copy of a {@code byte[]}. */
    public static ByteString copyFrom(final byte[] data) {
        // The null check runs first so a null array fails here with this message instead of on
        // data.length.
        Objects.requireNonNull(data, "data must be non-null");
        return new ByteString(data, 0, data.length);
    }

    /** Constructor that copies the {@code byte[]} segment. */
    public ByteString(final byte[] data, final int start, final int numBytes) {
        // Copies numBytes bytes from start, so later writes to the caller's array never reach this
        // instance. A negative length or an out-of-range segment throws.
        this.bytes = new byte[numBytes];
        System.arraycopy(data, start, bytes, 0, numBytes);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof ByteString)) {
            return false;
        }
        final ByteString thatByteString = (ByteString) o;
        // Equality and hash both go by content, so byte-identical instances are equal and work as
        // map keys.
        return Arrays.equals(thatByteString.bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return c_2.a("Bytes(").append(LangUtils.bytesToHex(bytes)).append(")").toString();
    }
}
