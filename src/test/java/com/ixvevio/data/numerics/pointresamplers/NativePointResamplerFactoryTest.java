/*
 * The series renderer stored in NativePointResamplerFactory.b_4 under Integer.class and then
 * Double.class decides which points a render pass keeps, and WeekGridSeries fills the month
 * chart's day and tick buffers. The render helper fills a fresh Point2DSeries from x and y lists,
 * a range mode, a visible index range, a pixel length and x bounds; the tests read back the kept
 * indexes and y values.
 */
package com.ixvevio.data.numerics.pointresamplers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.model.ValueList;

import org.junit.Test;

import java.util.Arrays;

import app.chart.WeekGridSeries;
import app.range.NonNegativeIntRange;
import modes.RangeMode;
import renderers.SeriesRenderer;

/**
 * The series data rules of the therapy charts: which points a series renderer keeps for a render
 * pass, and the month chart's day ticks.
 */
public class NativePointResamplerFactoryTest {

    /**
     * The list is created with room for every value before they are added.
     */
    private static ValueList<Double> values(double... v) {
        ValueList<Double> list = new ValueList<>(Double.class, v.length);
        for (double d : v) {
            list.add(d);
        }
        return list;
    }

    private static NonNegativeIntRange range(int from, int to) {
        NonNegativeIntRange r = new NonNegativeIntRange();
        r.setBounds(from, to);
        return r;
    }

    /**
     * The three flags are always false, false, true; only the mode, index range, pixel length and
     * x bounds differ between calls.
     */
    private static Point2DSeries render(RangeMode mode, ValueList<Double> x, ValueList<Double> y, NonNegativeIntRange indexes, int xLength, double xMin, double xMax) throws Exception {
        Point2DSeries points = new Point2DSeries(new DoubleValues(), new DoubleValues(), new IntegerValues());
        SeriesRenderer renderer = NativePointResamplerFactory.b_4.get(Integer.class).get(Double.class);
        renderer.render(points, x, y, mode, indexes, false, false, true, xLength, xMin, xMax);
        return points;
    }

    /**
     * The backing array can be longer than the series, so it is cut to size() before comparing.
     */
    private static int[] indexes(Point2DSeries points) {
        return Arrays.copyOf(points.indexes.getItemsArray(), points.size());
    }

    @Test
    public void keepsEveryPointOfTheVisibleRangeUntilThereAreFarMorePointsThanPixels() throws Exception {
        ValueList<Double> x = values(0, 1, 2, 3, 4, 5);
        ValueList<Double> y = values(5, 3, 8, 1, 9, 2);
        // only indexes 1..4 are visible: they are kept as they are, with their indexes
        Point2DSeries visible = render(RangeMode.Auto, x, y, range(1, 4), 100, 0, 5);
        // The visible points are indexes 1..4; index 2 holds y value 8, which is at position 1 of
        // the output.
        assertArrayEquals(new int[]{1, 2, 3, 4}, indexes(visible));
        assertEquals(8.0, visible.yValues.get(1), 0.0);
        // an empty data range (0..-1) draws nothing
        assertEquals(0, render(RangeMode.Auto, x, y, range(0, -1), 100, 0, 5).size());
    }

    @Test
    public void resamplesToTheLowestAndHighestPointOfEachPixelColumn() throws Exception {
        int n = 40;
        double[] xs = new double[n];
        double[] ys = new double[n];
        for (int i = 0; i < n; i++) {
            xs[i] = i;
            // (i * 7) % 11 gives 0, 7, 3, 10, 6, ... for i = 0..4; any ten consecutive i give ten
            // different values, so each column has a distinct lowest and highest point.
            ys[i] = (i * 7) % 11;
        }
        // 40 points on a 4-pixel axis over 0..40: ten points per column
        Point2DSeries auto = render(RangeMode.Auto, values(xs), values(ys), range(0, n - 1), 4, 0, 40);
        int[] kept = indexes(auto);
        // Two points per column, the lowest and the highest, times four columns gives 8.
        assertEquals(8, kept.length);
        for (int column = 0; column < 4; column++) {
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (int i = column * 10; i < column * 10 + 10; i++) {
                min = Math.min(min, ys[i]);
                max = Math.max(max, ys[i]);
            }
            // kept[2c] and kept[2c + 1] are the pair for column c; which of them is lower is not
            // fixed, so the smaller and the larger are compared.
            double a = ys[kept[2 * column]];
            double b = ys[kept[2 * column + 1]];
            assertEquals(min, Math.min(a, b), 0.0);
            assertEquals(max, Math.max(a, b), 0.0);
            // kept in data order
            assertEquals(true, kept[2 * column] < kept[2 * column + 1]);
        }
        // without resampling every point stays
        assertEquals(n, render(RangeMode.None, values(xs), values(ys), range(0, n - 1), 4, 0, 40).size());
    }

    @Test
    public void monthGridTicksEveryWeekAndIndexesEveryDay() {
        DoubleValues days = new DoubleValues();
        DoubleValues ticks = new DoubleValues();
        // For 28 days the ticks fall on every seventh day plus the last day, 27; with 31 days a
        // fifth tick falls on 28, and day values run over every index 0..30.
        new WeekGridSeries(28).computeBuffers(days, ticks);
        assertArrayEquals(new double[]{0, 7, 14, 21, 27}, Arrays.copyOf(ticks.getItemsArray(), ticks.size()), 0.0);
        assertEquals(28, days.size());
        DoubleValues days31 = new DoubleValues();
        DoubleValues ticks31 = new DoubleValues();
        new WeekGridSeries(31).computeBuffers(days31, ticks31);
        assertEquals(28.0, ticks31.get(4), 0.0);
        assertEquals(30.0, days31.get(30), 0.0);
    }
}
