/*
 * Creates range lists of a given count, with a deprecated legacy variant.
 */
package app.range;

public interface RangeListFactory<T extends Comparable<T>> {
   @Deprecated
   LegacyRangeList<T> createLegacyRangeList(int count);

   RangeList<T> createRangeList(int count);
}
