package app.ixsalio;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;

// Reads and writes NTP timestamps (seconds since 1900 followed by a 32-bit fraction)
public final class NtpClient {

    /**
     * Byte offsets of the 8-byte timestamps within an NTP packet.
     */
    public final int ORIGINATE_LOCATION = 24;

    public final int RECEIVE_LOCATION = 32;

    public final int TRANSMIT_LOCATION = 40;

    public final int DESTINATION_LOCATION = 48;

    public final int NTP_PORT = 123;

    public final int NTP_PROTOCOL_VERSION = 3;

    public final int NTP_MODE_CLIENT = 3;

    /**
     * 70 years of 365 days plus 17 leap days is 25567 days, or 2208988800 seconds.
     */
    public final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public long lastTimestamp;

    // Writes the time in milliseconds as an NTP timestamp; bit 1 of defaultsMask selects the transmit location
    public static void writeTimeStamp(NtpClient client, byte[] buffer, int offset, long time, int defaultsMask) {
        // This overrides the offset argument. The buffer needs 8 bytes from the final offset.
        if ((defaultsMask & 2) != 0) {
            offset = client.TRANSMIT_LOCATION;
        }
        long seconds = time / 1000L;
        long ntpSeconds = seconds + client.OFFSET_1900_TO_1970;
        buffer[offset] = (byte) (ntpSeconds >> 24);
        buffer[offset + 1] = (byte) (ntpSeconds >> 16);
        buffer[offset + 2] = (byte) (ntpSeconds >> 8);
        buffer[offset + 3] = (byte) (ntpSeconds >> 0);
        // The millisecond remainder becomes a fraction of 2^32, e.g. 1500 ms gives 500 * 2^32 /
        // 1000 = 0x80000000. The product stays below 2^42, so there is no overflow.
        long fraction = (time - seconds * 1000L) * 4294967296L / 1000L;
        buffer[offset + 4] = (byte) (fraction >> 24);
        buffer[offset + 5] = (byte) (fraction >> 16);
        buffer[offset + 6] = (byte) (fraction >> 8);
        // the lowest fraction byte is filled with random noise
        buffer[offset + 7] = (byte) (new SecureRandom().nextDouble() * 255.0);
    }

    // Reads an unsigned 32-bit big-endian value
    public final long read32(byte[] buffer, int offset) {
        int b0 = buffer[offset];
        int b1 = buffer[offset + 1];
        int b2 = buffer[offset + 2];
        int b3 = buffer[offset + 3];
        // Each signed byte maps to 0..255 (0xFF becomes 255), so the result is 0..2^32-1.
        return ((long) ((b0 & 0x80) == 128 ? (b0 & 0x7f) + 128 : b0) << 24)
                + ((long) ((b1 & 0x80) == 128 ? (b1 & 0x7f) + 128 : b1) << 16)
                + ((long) ((b2 & 0x80) == 128 ? (b2 & 0x7f) + 128 : b2) << 8)
                + ((b3 & 0x80) == 128 ? (b3 & 0x7f) + 128 : b3);
    }

    // Converts the NTP timestamp at offset to milliseconds since 1970
    public final long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        long millis = (seconds - OFFSET_1900_TO_1970) * 1000;
        // Converts the fraction to milliseconds, e.g. 0x80000000 gives 500. Seconds below the 1970
        // offset give negative results.
        return fraction * 1000L / 4294967296L + millis;
    }

}
