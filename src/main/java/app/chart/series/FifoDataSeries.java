/*
 * Stores a series as two parallel lists, where index i of the x list and of the y list form one
 * point, with list types chosen by value class from FifoBufferFactory. append adds a point under
 * the write lock and notifies listeners with code 1. Readers turn a visible axis window into an
 * index range with computeIndexRange, which uses floor and ceiling on a category axis or searches
 * the x list when options says it is sorted, then clamps the result; getYValuesForRange builds y
 * bounds from that range.
 */
package app.chart.series;

import app.range.RangeListFactory;
import app.range.NonNegativeIntRange;
import app.range.Range;
import app.range.RangeFactory;
import app.range.RangeList;
import com.ixvevio.data.model.FifoBufferFactory;
import coords.AxisMapper;
import functional.Factory;
import guard.Guards;
import locking.Resource;
import search.IndexLookup;
import sorting.DefaultSeriesInfo;
import sorting.SeriesInfo;

import java.util.HashMap;
import java.util.Objects;

public class FifoDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends BaseDataSeries<TX, TY> implements FullDataSeries<TX, TY> {

    public RangeList<TX> xValues;
    public RangeList<TY> yValues;
    /**
     * Its sorted flag decides how fillData and calculateIndexRange work, and its finite flag is
     * what isFinite returns.
     */
    public final SeriesInfo options;

    public FifoDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType);
        DefaultSeriesInfo options = new DefaultSeriesInfo();
        this.options = options;
        HashMap factories = FifoBufferFactory.bufferFactories;
        RangeListFactory xFactory = (RangeListFactory) factories.get(xType);
        if (xFactory == null) {
            // A type with no buffer factory fails construction here, before any list exists.
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory",
                    xType.getSimpleName()));
        }
        this.xValues = xFactory.createRangeList(128);
        RangeListFactory yFactory = (RangeListFactory) factories.get(yType);
        if (yFactory == null) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory",
                    yType.getSimpleName()));
        }
        this.yValues = yFactory.createRangeList(128);
    }

    @Override
    public final boolean isFinite() {
        return options.finite;
    }

    @Override
    public int getCount() {
        return xValues.size();
    }

    @Override
    public boolean hasData() {
        return getCount() > 0 && yValues.size() > 0;
    }

    @Override
    public RangeList<TY> getYValues() {
        return yValues;
    }

    @Override
    public RangeList<TX> getXValues() {
        return xValues;
    }

    @Override
    public void fillData(Range<TX> target) {
        if (options.sorted) {
            // For sorted x the first and last values are the bounds; an empty list falls back to
            // the converter's min and max values.
            TX xMin = xValues.isEmpty() ? xConverter.minValue() : xValues.get(0);
            TX xMax = xValues.isEmpty() ? xConverter.maxValue() : xValues.get(xValues.size() - 1);
            target.setBounds(xMin, xMax);
        } else {
            // Unsorted x is handed to xValues.addRange to fill target.
            xValues.addRange(target);
        }
    }

    @Override
    public final boolean isEmptyRange() {
        return options.sorted;
    }

    @Override
    public final Range<TY> getYValuesForRange(AxisMapper xCoordCalc, boolean isAccurate) {
        Guards.checkNotNull(xCoordCalc, "xCoordCalc");
        Range<TY> range;
        NonNegativeIntRange xRange = new NonNegativeIntRange();
        computeIndexRange(xRange, xCoordCalc.getVisibleMin(), xCoordCalc.getVisibleMax(), xCoordCalc.isCategoryAxis());
        if (xRange.isFinite()) {
            int lower = Math.max(xRange.lower.intValue(), 0);
            // The upper bound becomes exclusive: an index range 2..5 over 4 points gives lower 2
            // and upper min(6, 4) = 4.
            int upper = Math.min(xRange.upper.intValue() + 1, getCount());
            range = RangeFactory.createRangeFor(yType);
            Resource lock = getLock();
            lock.acquireRead();
            try {
                // isAccurate selects assignRangeOrdered over fillRange for the same index span.
                if (isAccurate) {
                    yValues.assignRangeOrdered(lower, upper, range);
                } else {
                    yValues.fillRange(lower, upper, range);
                }
            } finally {
                lock.releaseRead();
            }
        } else {
            TY maxValue = yConverter.maxValue();
            TY minValue = yConverter.minValue();
            Factory factory = (Factory) ((HashMap) RangeFactory.factories).get(yType);
            if (factory != null) {
                range = (Range<TY>) factory.create();
                // With no finite index range, the result's lower bound is the type's max value and
                // its upper the min value; a y type with no factory gives null.
                range.setBounds(maxValue, minValue);
            } else {
                range = null;
            }
        }
        return range;
    }

    @Override
    public final void updateRange(NonNegativeIntRange outputRange, AxisMapper xCoordCalc) {
        computeIndexRange(outputRange, xCoordCalc.getVisibleMin(), xCoordCalc.getVisibleMax(), xCoordCalc.isCategoryAxis());
    }

    public void computeIndexRange(NonNegativeIntRange outputRange, double coordMin, double coordMax, boolean isAccurate) {
        if (!xValues.isEmpty()) {
            if (isAccurate) {
                // Category coordinates are indexes: visible 1.3 to 4.6 over 4 points gives floor 1
                // and min(ceil 4.6 = 5, 3) = 3, so indexes 1..3.
                outputRange.setBoundsFromDoubles(Math.max(Math.floor(coordMin), 0), Math.min(Math.ceil(coordMax), xValues.size() - 1));
            } else {
                calculateIndexRange(outputRange, coordMin, coordMax, IndexLookup.RoundDown, IndexLookup.RoundUp);
            }
            clampRange(outputRange);
        } else {
            // An empty series gets lower 0 and upper -1, a range holding no index.
            outputRange.setBounds(0, -1);
        }
    }

    public final void calculateIndexRange(NonNegativeIntRange outputRange, double coordMin, double coordMax, IndexLookup roundDown, IndexLookup roundUp) {
        // Stays -1..-1 when x is sorted and the window does not overlap the stored values.
        outputRange.setBounds(-1, -1);
        int arrayCount = xValues.size();
        if (!options.sorted) {
            // Unsorted data cannot be searched, so every index is taken.
            outputRange.setBoundsFromDoubles(0, arrayCount - 1);
        } else {
            boolean isIntegerType = xType == Byte.class || xType == Short.class || xType == Integer.class || xType == Long.class;
            if (isIntegerType) {
                // For whole-number x types the window widens to whole numbers before conversion,
                // so 2.4..5.2 searches for 2 and 6.
                coordMin = Math.floor(coordMin);
                coordMax = Math.ceil(coordMax);
            }

            TX xValueMin = xConverter.fromDouble(coordMin);
            TX xValueMax = xConverter.fromDouble(coordMax);
            Resource lock = getLock();
            lock.acquireRead();
            try {
                // Only search when the requested range overlaps the stored values
                if (xValues.get(arrayCount - 1).compareTo(xValueMin) >= 0 && xValues.get(0).compareTo(xValueMax) <= 0) {
                    // The lower edge is searched with the caller's roundDown lookup and the upper
                    // with roundUp; computeIndexRange passes RoundDown and RoundUp.
                    double lower = xValues.findIndex(xValueMin, roundDown, options.sorted);
                    double upper = xValues.findIndex(xValueMax, roundUp, options.sorted);
                    outputRange.setBoundsFromDoubles(lower, upper);
                }
            } finally {
                lock.releaseRead();
            }
        }
    }

    public final void clampRange(NonNegativeIntRange range) {
        if (range.isFinite()) {
            range.setLower(Math.max(range.lower.intValue(), 0));
            // Upper is capped at the last index; for 2..7 over 5 points it becomes 4.
            Integer clampedUpper = Math.min(range.upper.intValue(), xValues.size() - 1);
            if (!Objects.equals(range.upper, clampedUpper)) {
                Comparable oldUpper = range.upper;
                // The field is set directly and observers are told once, with old bounds 2..7 and
                // new bounds 2..4 in the example above.
                range.upper = clampedUpper;
                Comparable lower = range.lower;
                range.notifyObservers((Integer) lower, (Integer) oldUpper, (Integer) lower, clampedUpper, 1);
            }
        }
        if (range.lower.compareTo(range.upper) > 0) {
            // If lower still exceeds upper, lower resets to 0, so 3..1 becomes 0..1.
            range.setLower(0);
        }
    }

    @Override
    public int getSeriesType() {
        return 1;
    }

    public void append(TX x, TY y) {
        Resource lock = getLock();
        // X and Y are added under one write lock, so readers never see unequal lengths. Listeners
        // run while this lock is held, and after options.onAppend has seen the new value.
        lock.acquireWrite();
        try {
            xValues.add(x);
            yValues.add(y);
            options.onAppend(xValues, x, false);
            notifyListeners(1);
        } finally {
            lock.releaseWrite();
        }
    }
}
