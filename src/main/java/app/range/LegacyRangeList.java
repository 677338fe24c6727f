/*
 * A deprecated union of RangeList and FiniteCheckable that adds no members of its own.
 */
package app.range;

@Deprecated
public interface LegacyRangeList<T extends Comparable<T>> extends RangeList<T>, FiniteCheckable {
}
