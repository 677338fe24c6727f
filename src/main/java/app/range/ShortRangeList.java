/*
 * A RangeList of Short values that can export its contents as a short array.
 */
package app.range;

public interface ShortRangeList extends RangeList<Short> {
   short[] toShortArray();
}
