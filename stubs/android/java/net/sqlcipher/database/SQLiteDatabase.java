package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for SQLCipher's database class (its native library cannot load here): only the
 * passphrase conversion the app calls, UTF-8 bytes of the characters as SQLCipher takes them.
 */
public class SQLiteDatabase {
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(encoded.array(), encoded.limit());
    }
}
