package app.therapy.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.joda.time.DurationFieldType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.joda.time.LocalDate;

import app.chart.series.YDataSeries;

import app.range.Range;
import app.summary.card.MibeVio;
import app.summary.card.TherapyEntry;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.philips.dreammapper.main.view.AppMainActivity;
import org.robolectric.Robolectric;

/**
 * The week and month charts of the therapy cards, built in the app's main activity (its components
 * inject them): one column a day on an x axis centred on the columns, a y scale fitted
 * to the card type and its largest value, the card's average as a line, and the engine's
 * no-licence watermark over the surface.
 */
@RunWith(RobolectricTestRunner.class)
public class TherapyChartViewTest {
    private AppMainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    private static TherapyEntry card(int type, Object average, Object... values) {
        TherapyEntry entry = new TherapyEntry();
        entry.index = type;
        entry.durationType = DurationFieldType.weeks();
        entry.date = new LocalDate(2026, 12, 7);
        entry.setValue(average);
        for (Object value : values) {
            entry.details.add(new MibeVio("", value));
        }
        return entry;
    }

    private static void assertRange(double min, double max, Range range) {
        assertEquals(min, range.getLowerAsDouble(), 1e-9);
        assertEquals(max, range.getUpperAsDouble(), 1e-9);
    }

    @Test
    public void aWeekOfAhiShowsSevenColumnsItsScaleAndItsAverage() {
        TherapyChartView chart = new TherapyChartView(activity, card(0, "3.0", 2.1, 3.4, 1.6, 6.2, 2.8, 3.0, 1.9), false);

        assertEquals(7, chart.getYAxisRenderableSeriesBase().dataSeries.getCount());
        assertRange(-0.5, 6.5, chart.getXAxis().getRange());
        // AHI: from -0.3 to the largest night plus 1.7, a major tick every 2
        assertRange(-0.3, 6.2 + 1.7, chart.getYAxis().getRange());
        assertEquals(2.0, chart.getYAxis().majorDelta.value);
        assertEquals(View.VISIBLE, chart.getAverageHorizontalLine().getVisibility());
        assertEquals(3.0, ((Number) chart.getAverageHorizontalLine().y1.value).doubleValue(), 1e-9);

        IxveVioSurface surface = chart.getIxveVioView().chartSurface;
        assertSame(chart.getXAxis(), surface.getXAxes().get(0));
        assertSame(chart.getYAxis(), surface.getYAxes().get(0));
        // without the engine's licence the axes draw nothing of their own
        assertFalse(chart.getXAxis().licenseValid);

        // the x axis maps its days over the laid-out series area, centred on the columns
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        float width = surface.renderableSeriesArea.getLayoutWidth();
        assertEquals(width / 14, chart.getXAxis().getFormatter().toPixel(0.0), 0.5f);
    }

    /**
     * Usage under an hour is shown in minutes ("0.3" is half an hour); a card without an average
     * ("-", the harmless mistake) keeps its line hidden; nights of zero keep the default scale.
     */
    @Test
    public void shortUsageInMinutesNoAverageNoLineAndZeroNightsTheDefaultScale() {
        TherapyChartView usage = new TherapyChartView(activity, card(1, "-", 0.3, 0.45, 0.0), false);
        assertEquals(30.0, ((Number) ((YDataSeries) usage.getYAxisRenderableSeriesBase().dataSeries).getYValues().get(0)).doubleValue(), 1e-9);
        assertEquals(45.0, ((Number) ((YDataSeries) usage.getYAxisRenderableSeriesBase().dataSeries).getYValues().get(1)).doubleValue(), 1e-9);
        assertRange(-0.6, 61.7, usage.getYAxis().getRange());
        assertEquals(15.0, usage.getYAxis().majorDelta.value);
        assertEquals(View.GONE, usage.getAverageHorizontalLine().getVisibility());

        TherapyChartView zero = new TherapyChartView(activity, card(0, "0", 0.0, 0.0), true);
        assertRange(-0.1, 5.0, zero.getYAxis().getRange());
        assertRange(-0.5, 1.5, zero.getXAxis().getRange());
    }
}
