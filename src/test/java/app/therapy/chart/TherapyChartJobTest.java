package app.therapy.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.sleepmapper.root.R;

import org.joda.time.DurationFieldType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.summary.card.MibeVio;
import app.summary.card.TherapyEntry;
import render.PointRenderableSeries;

/**
 * The therapy charts as the app builds them: in the started app, a therapy card's chart view
 * (item_card_therapy's view_chart) given a card of nights draws it with the chart engine: one
 * column per night on the surface, with its zero line. A night without a value ("-", the harmless
 * gap the chart checks for) stands at 0. Without a licence the engine draws neither the columns nor
 * the lines.
 */
@RunWith(RobolectricTestRunner.class)
public class TherapyChartJobTest {

    @Test
    public void aCardOfNightsBecomesAColumnChart() {
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        View card = LayoutInflater.from(main).inflate(R.layout.item_card_therapy, null, false);
        IxveVioView chartView = card.findViewById(R.id.view_chart);
        chartView.setSharedPreferencesHelper(main.prefHelper);

        TherapyEntry nights = new TherapyEntry();
        nights.index = 0;
        nights.durationType = DurationFieldType.days();
        nights.details.add(new MibeVio("Mon", "3.5"));
        nights.details.add(new MibeVio("Tue", "-"));
        nights.details.add(new MibeVio("Wed", "7"));
        chartView.setGraphDataSource(nights);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TherapyChartSeries chart = (TherapyChartSeries) chartView.getChildAt(0);
        IxveVioSurface surface = chart.getIxveVioView().chartSurface;
        assertEquals(1, surface.getRenderableSeries().size());
        PointRenderableSeries columns = chart.getYAxisRenderableSeriesBase();
        assertTrue(surface.getRenderableSeries().contains(columns));
        assertTrue(columns.isShowing());
        assertEquals(3, chart.getDataSeriesYAxis().getCount());
        assertEquals(3.5, chart.getDataSeriesYAxis().yValues.get(0), 0.0);
        assertEquals(0.0, chart.getDataSeriesYAxis().yValues.get(1), 0.0);
        assertEquals(7.0, chart.getDataSeriesYAxis().yValues.get(2), 0.0);
        assertTrue(surface.getAnnotations().contains(chart.getZeroHorizontalLine()));

        // the licence stand-in refuses: the columns and the line are not drawn
        assertFalse(columns.licensed);
        assertFalse(chart.getZeroHorizontalLine().isLicenseValid);
        assertNull(chart.getZeroHorizontalLine().getSurface());
    }
}
