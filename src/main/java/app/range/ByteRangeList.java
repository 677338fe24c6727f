/*
 * A RangeList of Byte values that can export its contents as a byte array.
 */
package app.range;

public interface ByteRangeList extends RangeList<Byte> {
   byte[] toByteArray();
}
