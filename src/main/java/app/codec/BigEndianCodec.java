/*
 * Writes and reads 16- and 32-bit integers as big-endian bytes at an offset, most significant byte
 * first: writeInt of 0x12345678 stores 12 34 56 78. Any exception, such as an index past the end
 * of the buffer or a null buffer, is rethrown as AppException.
 */
package app.codec;

import app.error.AppException;

public final class BigEndianCodec {

   public static void writeShort(short value, byte[] buffer, int offset) throws AppException {
      try {
         // The 0xFF mask keeps only one byte, because the short is widened to int before the
         // shift.
         byte highByte = (byte) ((value >>> 8) & 0xFF);
         buffer[offset] = highByte;

         byte lowByte = (byte) (value & 0xFF);
         buffer[offset + 1] = lowByte;

         return;
      } catch (Exception exception) {
         throw new AppException();
      }
   }

   public static void writeInt(int value, byte[] buffer, int offset) throws AppException {
      try {
         byte highestByte = (byte) ((value >>> 24) & 0xFF);
         buffer[offset] = highestByte;

         byte highMiddleByte = (byte) ((value >>> 16) & 0xFF);
         buffer[offset + 1] = highMiddleByte;

         byte lowMiddleByte = (byte) ((value >>> 8) & 0xFF);
         buffer[offset + 2] = lowMiddleByte;

         byte lowestByte = (byte) (value & 0xFF);
         buffer[offset + 3] = lowestByte;

         return;
      } catch (Exception exception) {
         throw new AppException();
      }
   }

   public static int readInt(byte[] buffer, int offset) throws AppException {
      // Each byte is masked with 0xFF before shifting, so a negative byte such as 0xFE adds
      // 0x000000FE instead of sign-extended ones that would overwrite the higher bytes.
      try {
         // Read 4 bytes and combine into a 32-bit integer (big-endian order)
         int result =
               ((buffer[offset] & 0xFF) << 24)
                     | ((buffer[offset + 1] & 0xFF) << 16)
                     | ((buffer[offset + 2] & 0xFF) << 8)
                     | (buffer[offset + 3] & 0xFF);

         return result;
      } catch (Exception exception) {
         throw new AppException();
      }
   }

   public static short readShort(byte[] buffer) throws AppException {
      return readShortAt(buffer, 0);
   }

   /**
    * Bytes 0xFF then 0xFE combine to 0xFFFE, which the cast to short turns into -2.
    */
   public static short readShortAt(byte[] buffer, int index) throws AppException {
      try {
         // Combine two bytes into one 16-bit value (big-endian)
         return (short) (((buffer[index] & 0xFF) << 8) | (buffer[index + 1] & 0xFF));
      } catch (Exception exception) {
         throw new AppException();
      }
   }

   // Converts a 16-bit short to a byte array using
   // big-endian format.
   public static byte[] toBytes(short value) throws AppException {
      byte[] buffer = new byte[2];
      writeShort(value, buffer, 0);
      return buffer;
   }
}
