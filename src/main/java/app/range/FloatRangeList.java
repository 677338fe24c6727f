/*
 * A RangeList of Float values that can export its contents as a float array.
 */
package app.range;

public interface FloatRangeList extends RangeList<Float> {
   float[] toFloatArray();
}
