package comm.protocol.frame;

/**
 * The frame checksum of the device protocol (split out of app.registration.vm.AppUtils, where the
 * shrinker had merged it with unrelated helpers).
 */
public final class FrameChecksum {
    /**
     * Fletcher-style checksum over at most {@code length} bytes of {@code data};
     * the high byte of the result is the check byte.
     */
    public static short checksum(byte[] data, short length)
    {
        // Both sums start at 0x55. sum1 stays within 0..254 because 255 is subtracted whenever it
        // reaches 255.
        short sum1 = (short) 0x55;
        int sum2 = 0x55;
        short checkByte = 0;
        short sumCRC = 0;
        int i = 0;
        // Stops at the shorter of length and data.length. A zero or negative length sums no bytes.
        for (i = 0; (i < length) && (i < data.length); i += 1)
        {
            // & 0xFF treats each byte as unsigned 0..255.
            sum1 += ((int) data[i])&0xFF;
            if (sum1 >= 255) sum1 -= 255;
            sum2 += sum1;
            // sum2 wraps at 65536, not at 255.
            if (sum2 >= 65536) sum2 -= 65536;
        }

        // checkByte is 255 - (sum2 + sum1) mod 255, so checkByte + sum1 + sum2 is a multiple of
        // 255. The low byte makes sum1 + checkByte + low a multiple of 255. Example: with no
        // bytes, both sums are 85, checkByte is 85, the low byte is 85, and the result is 0x5555.
        checkByte = (short) (0xFF & (255 - (sum2 % 255 + sum1) % 255));
        sumCRC = (short) ((sum1 + checkByte) % 255);
        // The cast keeps the bit pattern, so a check byte of 128 or more yields a negative short.
        return (short) ((checkByte<<8) | (0xFF & (255 - sumCRC)));
    }
}
