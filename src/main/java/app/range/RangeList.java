/*
 * A Parcelable list of comparable values. It adds operations over start and end index pairs,
 * filling from and assigning to Range objects, per-index double values, and findIndex driven by an
 * IndexLookup.
 */
package app.range;

import android.os.Parcelable;

import search.IndexLookup;

import java.util.List;

public interface RangeList<T extends Comparable<T>> extends List<T>, Parcelable {
   boolean isValidRange(int startIndex, int endIndex);

   double computeValue(int startIndex, int endIndex, double value);

   void fillRange(int startIndex, int endIndex, Range<T> range);

   double getValueAt(int index);

   void assignRangeOrdered(int startIndex, int endIndex, Range<T> range);

   void addRange(Range<T> range);

   int findIndex(T value, IndexLookup lookup, boolean exact);
}
