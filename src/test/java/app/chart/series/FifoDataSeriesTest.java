/*
 * Tests a chart data series in isolation. week() appends values at x 0, 1, 2 and so on, and a
 * hand-built AxisMapper supplies the visible window and category flag that getYValuesForRange
 * reads. The tests cover count and bounds, the y range of a visible window, windows that miss the
 * data, listener notification, and the flag that isEmptyRange reports, which these tests expect
 * true while x stays ascending.
 */
package app.chart.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.range.Range;
import coords.AxisMapper;

/**
 * The data series the therapy charts rest on: one value a day keyed by its index, visible ranges
 * of the x axis mapped to the y range shown.
 */
public class FifoDataSeriesTest {

    /**
     * Only the visible min, max and category flag vary; the axis is always horizontal, with offset
     * 0 and length 100.
     */
    private static AxisMapper axis(final double min, final double max, final boolean category) {
        return new AxisMapper() {
            public double getVisibleMin() { return min; }
            public double getVisibleMax() { return max; }
            public boolean isCategoryAxis() { return category; }
            public boolean isHorizontal() { return true; }
            public int getOffset() { return 0; }
            public int getLength() { return 100; }
        };
    }

    /**
     * Each value's index is used as its x, so the x values ascend.
     */
    private static FifoDataSeries<Integer, Double> week(double... values) {
        FifoDataSeries<Integer, Double> series = new FifoDataSeries<>(Integer.class, Double.class);
        for (int i = 0; i < values.length; i++) {
            series.append(i, values[i]);
        }
        return series;
    }

    @Test
    public void appendedValuesGiveTheSeriesBounds() {
        FifoDataSeries<Integer, Double> series = week(4.5, 0.0, 7.25, 6.0, 3.5);
        assertEquals(5, series.getCount());
        assertTrue(series.hasData());
        assertEquals(Double.valueOf(7.25), series.getYValues().get(2));
        Range<Integer> x = series.getXSeries();
        assertEquals(Integer.valueOf(0), x.getLower());
        // For 4.5, 0.0, 7.25, 6.0, 3.5, x runs from 0 to 4 and y from 0.0 to 7.25.
        assertEquals(Integer.valueOf(4), x.getUpper());
        Range<Double> y = series.getYSeries();
        assertEquals(0.0, y.getLowerAsDouble(), 0);
        assertEquals(7.25, y.getUpperAsDouble(), 0);
        assertEquals(Double.valueOf(7.25), series.getLastY());
    }

    @Test
    public void visibleXRangeSelectsTheYRange() {
        FifoDataSeries<Integer, Double> series = week(4.5, 0.0, 7.25, 6.0, 3.5);
        // 1.3..3.2 on a value axis widens to whole x values 1..4
        Range<Double> y = series.getYValuesForRange(axis(1.3, 3.2, false), false);
        // x 1..4 holds 0.0, 7.25, 6.0 and 3.5, so y runs from 0.0 to 7.25.
        assertEquals(0.0, y.getLowerAsDouble(), 0);
        assertEquals(7.25, y.getUpperAsDouble(), 0);
        // on a category axis the coordinates are indices: 2.6..3.4 gives indices 2..4
        y = series.getYValuesForRange(axis(2.6, 3.4, true), true);
        // Indices 2..4 hold 7.25, 6.0 and 3.5, giving 3.5..7.25.
        assertEquals(3.5, y.getLowerAsDouble(), 0);
        assertEquals(7.25, y.getUpperAsDouble(), 0);
        // indices 3..4 only
        y = series.getYValuesForRange(axis(3.0, 4.0, false), false);
        // Indices 3..4 hold 6.0 and 3.5, giving 3.5..6.0.
        assertEquals(3.5, y.getLowerAsDouble(), 0);
        assertEquals(6.0, y.getUpperAsDouble(), 0);
    }

    @Test
    public void visibleRangeMissingTheDataGivesAnInvertedRange() {
        FifoDataSeries<Integer, Double> series = week(4.5, 0.0, 7.25);
        // The window 10..20 lies past the last x of 2, so no point is selected and the range is
        // neither ordered nor finite.
        Range<Double> y = series.getYValuesForRange(axis(10, 20, false), false);
        assertFalse(y.isOrdered());
        assertFalse(y.isFinite());
        // An empty series behaves the same way for any window.
        Range<Double> empty = week().getYValuesForRange(axis(0, 6, false), false);
        assertFalse(empty.isOrdered());
    }

    @Test
    public void listenersHearAppendsAndUnsortedXIsScanned() {
        FifoDataSeries<Integer, Double> series = new FifoDataSeries<>(Integer.class, Double.class);
        final List<Integer> heard = new ArrayList<>();
        SeriesChangeListener listener = (s, what) -> heard.add(what);
        series.addListener(listener);
        // The same listener is added twice, yet three appends are heard three times, so adding a
        // duplicate does not cause a second notification.
        series.addListener(listener);
        series.append(3, 1.0);
        series.append(1, 2.0);
        series.append(2, 3.0);
        assertEquals(3, heard.size());
        assertFalse(series.isEmptyRange());
        Range<Integer> x = series.getXSeries();
        // With x appended as 3, 1, 2, the bounds come from the smallest and largest x, not from
        // the first and last appended.
        assertEquals(Integer.valueOf(1), x.getLower());
        assertEquals(Integer.valueOf(3), x.getUpper());
        // unsorted x: the whole series is visible, whatever the axis shows
        Range<Double> y = series.getYValuesForRange(axis(1, 1, false), false);
        assertEquals(1.0, y.getLowerAsDouble(), 0);
        assertEquals(3.0, y.getUpperAsDouble(), 0);
    }

    @Test
    public void aListenerSeesTheSortedFlagOfTheAppendItHears() {
        FifoDataSeries<Integer, Double> series = week(4.5, 0.0);
        final List<Boolean> sorted = new ArrayList<>();
        // The flag is read inside the notification, so it shows the state right after the append
        // that triggered it.
        series.addListener((s, what) -> sorted.add(series.isEmptyRange()));
        // x 2 after x 1 keeps the series sorted, x 0 after x 2 does not
        series.append(2, 7.25);
        series.append(0, 6.0);
        assertEquals(2, sorted.size());
        assertTrue(sorted.get(0));
        assertFalse(sorted.get(1));
    }

    @Test
    public void unsupportedValueTypeIsRefused() {
        try {
            // An x type other than the supported ones is refused at construction, and the message
            // names that type.
            new FifoDataSeries<>(String.class, Double.class);
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().contains("String"));
        }
    }
}
