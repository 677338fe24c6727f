/*
 * A RangeList of Integer values that can export its contents as an int array.
 */
package app.range;

public interface IntRangeList extends RangeList<Integer> {
   int[] toIntArray();
}
