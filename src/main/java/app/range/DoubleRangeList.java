/*
 * A RangeList of Double values that can export its contents as a double array.
 */
package app.range;

public interface DoubleRangeList extends RangeList<Double> {
   double[] toDoubleArray();
}
