/*
 * Receives the old bounds, the new bounds and an int source code on each range change.
 */
package app.range;

public interface RangeObserver<T extends Comparable<T>> {
   void onRangeChanged(T oldLower, T oldUpper, T newLower, T newUpper, int source);
}
