package com.ixvevio.data.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;

import app.range.DateRangeList;
import app.range.DoubleRangeList;
import app.range.LegacyRangeList;
import app.range.Range;
import app.ble.command.CommonUtilsKt;
import numerics.RangeConverter;
import numerics.RangeTypes;
import search.IndexLookup;

/**
 * The values of one axis of a data series, in the order they were appended (written from the
 * callers: FifoDataSeries and its range queries). Index ranges are start-inclusive, end-exclusive.
 */
public class ValueList<T extends Comparable<T>> extends ArrayList<T> implements LegacyRangeList<T> {

    public final RangeConverter<T> converter;

    public ValueList(Class<T> type, int capacity) {
        super(capacity);
        this.converter = RangeTypes.converterFor(type);
    }

    @Override
    public boolean isValidRange(int startIndex, int endIndex) {
        return startIndex >= 0 && startIndex <= endIndex && endIndex <= size();
    }

    /** The value's position between the values at startIndex and endIndex, as a fractional index. */
    @Override
    public double computeValue(int startIndex, int endIndex, double value) {
        double start = getValueAt(startIndex);
        double end = getValueAt(endIndex);
        if (end == start) {
            return startIndex;
        }
        return startIndex + (value - start) / (end - start) * (endIndex - startIndex);
    }

    /** Sets range to the smallest and largest value in startIndex..endIndex-1. */
    @Override
    public void fillRange(int startIndex, int endIndex, Range<T> range) {
        if (startIndex >= endIndex) {
            return;
        }
        T min = get(startIndex);
        T max = min;
        for (int i = startIndex + 1; i < endIndex; i++) {
            T v = get(i);
            if (v.compareTo(min) < 0) {
                min = v;
            }
            if (v.compareTo(max) > 0) {
                max = v;
            }
        }
        range.setBounds(min, max);
    }

    @Override
    public double getValueAt(int index) {
        return converter.toDouble(get(index));
    }

    /** Like fillRange, leaving out values that mark "no value" (NaN and the like). */
    @Override
    public void assignRangeOrdered(int startIndex, int endIndex, Range<T> range) {
        T min = null;
        T max = null;
        for (int i = startIndex; i < endIndex; i++) {
            T v = get(i);
            if (!CommonUtilsKt.isNotSentinel(v)) {
                continue;
            }
            if (min == null || v.compareTo(min) < 0) {
                min = v;
            }
            if (max == null || v.compareTo(max) > 0) {
                max = v;
            }
        }
        if (min != null) {
            range.setBounds(min, max);
        }
    }

    /** Sets range to the smallest and largest of all values; an empty list leaves it unchanged. */
    @Override
    public void addRange(Range<T> range) {
        fillRange(0, size(), range);
    }

    /**
     * In sorted values, the index of value, or when it falls between two stored values, the lower
     * (RoundDown) or upper (RoundUp) one, kept within 0..size-1. Unsorted values are scanned for an
     * equal one (-1 when none).
     */
    @Override
    public int findIndex(T value, IndexLookup lookup, boolean sorted) {
        int size = size();
        if (!sorted) {
            return indexOf(value);
        }
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int c = get(mid).compareTo(value);
            if (c < 0) {
                low = mid + 1;
            } else if (c > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // here high < low: value lies between get(high) and get(low)
        int index = lookup == IndexLookup.RoundDown ? high : low;
        return Math.max(0, Math.min(index, size - 1));
    }

    @Override
    public boolean isFinite() {
        for (int i = 0, size = size(); i < size; i++) {
            if (!CommonUtilsKt.isNotSentinel(get(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when there are no values. */
    @Override
    public boolean isEmptyRange() {
        return isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0, size = size(); i < size; i++) {
            dest.writeValue(get(i));
        }
    }

    /** Double values, also as a primitive array. */
    public static class Doubles extends ValueList<Double> implements DoubleRangeList {
        public Doubles(int capacity) {
            super(Double.class, capacity);
        }

        @Override
        public double[] toDoubleArray() {
            double[] values = new double[size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(i);
            }
            return values;
        }
    }

    /** Dates, also as a primitive array of epoch milliseconds. */
    public static class Dates extends ValueList<Date> implements DateRangeList {
        public Dates(int capacity) {
            super(Date.class, capacity);
        }

        @Override
        public long[] toLongArray() {
            long[] values = new long[size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(i).getTime();
            }
            return values;
        }
    }
}
