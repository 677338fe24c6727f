/*
 * Two numeric axes, each starting at 0..10, are put on a 400 by 300 surface, and the tests check
 * how each axis formatter converts between data values and pixels and which ranges setVisibleRange
 * refuses. The axes must be added and the surface measured and laid out before any check, because
 * every expected pixel comes from that size.
 */
package chart.axis;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.range.DoubleRange;
import com.ixvevio.charting.visuals.IxveVioSurface;

/**
 * The axes of a chart surface: each keeps a valid visible range (an empty, reversed or too small
 * range is turned back) and maps it over the series area, x from left to right, y from the bottom
 * up.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisRangeTest {
    private NumericAxis xAxis;
    private NumericAxis yAxis;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        IxveVioSurface surface = new IxveVioSurface(context);
        xAxis = new NumericAxis(context);
        yAxis = new NumericAxis(context);
        xAxis.setVisibleRange(new DoubleRange(0.0, 10.0));
        yAxis.setVisibleRange(new DoubleRange(0.0, 10.0));
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
    }

    @Test
    public void axesMapTheirRangesOverTheSeriesArea() {
        assertEquals(0.0f, xAxis.getFormatter().toPixel(0.0), 0.01f);
        // 5 is half of 0..10, so it maps to 400 / 2 = 200; going back, pixel 100 is 100 / 400 of
        // 10 = 2.5.
        assertEquals(200.0f, xAxis.getFormatter().toPixel(5.0), 0.01f);
        assertEquals(2.5, xAxis.getFormatter().toDataValue(100.0f), 1e-9);
        // y grows upwards: its top value at the top pixel
        assertEquals(0.0f, yAxis.getFormatter().toPixel(10.0), 0.01f);
        // 2.5 is a quarter of the way up, so it sits 75 pixels above the bottom: 300 - 75 = 225.
        assertEquals(225.0f, yAxis.getFormatter().toPixel(2.5), 0.01f);

        // -0.5..6.5 spans 7, and 3 is 3.5 from its start: 3.5 / 7 * 400 = 200.
        xAxis.setVisibleRange(new DoubleRange(-0.5, 6.5));
        assertEquals(200.0f, xAxis.getFormatter().toPixel(3.0), 0.01f);
    }

    @Test
    public void invalidRangesAreTurnedBack() {
        xAxis.setVisibleRange(new DoubleRange(5.0, 5.0));
        assertRange(0.0, 10.0, xAxis);
        xAxis.setVisibleRange(new DoubleRange(10.0, 0.0));
        assertRange(0.0, 10.0, xAxis);

        // With a minimal span of 1, a 0.5-wide range is refused but a span of exactly 1 is kept,
        // and 2.5 then lies mid-range at pixel 200.
        xAxis.minimalZoomConstraint = 1.0;
        xAxis.setVisibleRange(new DoubleRange(2.0, 2.5));
        assertRange(0.0, 10.0, xAxis);
        xAxis.setVisibleRange(new DoubleRange(2.0, 3.0));
        assertRange(2.0, 3.0, xAxis);
        assertEquals(200.0f, xAxis.getFormatter().toPixel(2.5), 0.01f);
    }

    /**
     * Reads both ends back as doubles and compares them within 1e-9.
     */
    private static void assertRange(double min, double max, NumericAxis axis) {
        assertEquals(min, axis.getRange().getLowerAsDouble(), 1e-9);
        assertEquals(max, axis.getRange().getUpperAsDouble(), 1e-9);
    }
}
