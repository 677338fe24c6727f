/*
 * Static byte helpers for hex display, bounded copying and reading NUL-terminated UTF-8 strings;
 * the last two turn any runtime failure into AppException.
 */
package comm.protocol.frame;

import app.error.AppException;

import java.nio.charset.StandardCharsets;

public class ByteUtils {

    public static String toHexString(byte[] data, boolean withSpace) {
        final String[] hexDigits = {
                "0", "1", "2", "3", "4", "5", "6", "7",
                "8", "9", "A", "B", "C", "D", "E", "F"
        };
        StringBuilder sb = new StringBuilder(data.length * (withSpace ? 3 : 2));
        for (int i = 0; i < data.length; i++) {
            // Writes the high nibble and then the low nibble in upper case, so 0x1A becomes "1A".
            // With withSpace a space follows every byte, the last one included, giving "1A 02 "
            // for two bytes.
            sb.append(hexDigits[(byte) ((data[i] & 0xf0) >>> 4 & 0x0f)]);
            sb.append(hexDigits[(byte) (data[i] & 0x0f)]);
            if (withSpace) {
                sb.append(' ');
            }
        }
        return new String(sb);
    }

    // copies length bytes; a negative length copies nothing
    public static void copyBytes(byte[] src, int start, byte[] dest, int destPosition, int length) throws AppException {
        try {
            if (length >= 0) {
                System.arraycopy(src, start, dest, destPosition, length);
            }
        } catch (Exception ex) {
            throw new AppException();
        }
    }

    // offset => inclusive starting index
    public static String readCString(byte[] data, int offset) throws AppException {
        int end = offset;
        try {
            // Scans from offset to the first zero byte or the array end. For {'h','i',0} from
            // offset 0 it yields "hi", and an offset equal to the length yields an empty string.
            while ((end < data.length) && (data[end] != 0)) {
                end++;
            }
            return new String(data, offset, end - offset, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            throw new AppException();
        }
    }
}
