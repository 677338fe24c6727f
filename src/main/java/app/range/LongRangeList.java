/*
 * A RangeList of Long values that can export its contents as a long array.
 */
package app.range;

public interface LongRangeList extends RangeList<Long> {
   long[] toLongArray();
}
