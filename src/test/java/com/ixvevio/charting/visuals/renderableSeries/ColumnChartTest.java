/*
 * A column chart is built inside a real activity: two numeric axes from AxisFactory, a column
 * series over seven appended points and a horizontal line annotation at y = 0, all added to the
 * surface in one runWhileSuspended block. After attaching, measuring, laying out, idling the main
 * looper and drawing once to a bitmap, the test checks that both parts count as showing and keep
 * their data, while the licence flags stay false and the annotation has no surface.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

import annotations.HorizontalSpanAnnotation;
import app.chart.render.ChartRenderSurface;
import app.chart.series.FifoDataSeries;
import chart.axis.NumericAxis;
import chart.factory.AnnotationFactory;
import chart.factory.AxisFactory;
import com.ixvevio.charting.visuals.IxveVioSurface;
import hittest.HitProvider;
import hittest.NearestPointProvider;
import observable.UpdateSuspender;
import renderdata.ColumnRenderData;

/**
 * A therapy column chart put together as the chart views do it: the column series and the zero
 * line join the surface, and without a licence (the stand-in refuses every key) neither the
 * series nor the line is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnChartTest {
    @Test
    public void unlicensedColumnChartAttachesItsPartsButDrawsNeither() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IxveVioSurface surface = new IxveVioSurface(activity);
        surface.setRenderSurface(new ChartRenderSurface(activity));
        NumericAxis x = (NumericAxis) new AxisFactory.NumericAxisBuilder(activity).axis;
        NumericAxis y = (NumericAxis) new AxisFactory.NumericAxisBuilder(activity).axis;
        ColumnRenderableSeries columns = new ColumnRenderableSeries(new ColumnRenderData(), new HitProvider(), new NearestPointProvider());
        columns.T(0.6);
        FifoDataSeries<Integer, Double> series = new FifoDataSeries<>(Integer.class, Double.class);
        for (int i = 0; i < 7; i++) {
            // i % 3 gives the y values 0, 1, 2, 0, 1, 2, 0 for x = 0..6.
            series.append(i, (double) (i % 3));
        }
        columns.setDataSeries(series);
        HorizontalSpanAnnotation zero = new AnnotationFactory.HorizontalLineBuilder(activity).withLineStyle(0.4f, 0xFF888888).annotation;
        zero.setY1(0.0d);
        UpdateSuspender.runWhileSuspended(surface, () -> {
            Collections.addAll(surface.getXAxes(), x);
            Collections.addAll(surface.getYAxes(), y);
            Collections.addAll(surface.getRenderableSeries(), columns);
            Collections.addAll(surface.getAnnotations(), zero);
        });
        // The surface joins the activity's view hierarchy before measure and layout, so it is
        // drawn from inside a window.
        activity.setContentView(surface);
        surface.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 400, 300);
        // Idling runs whatever attaching and laying out posted to the main looper, so the draw
        // sees the finished setup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One draw into an off-screen 400 by 300 ARGB bitmap runs the render path without a
        // display.
        surface.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));

        // Showing and licensed are separate states: both parts pass these checks while the licence
        // flags below stay false.
        assertTrue(columns.isShowing());
        assertTrue(zero.isShowing());
        assertSame(series, columns.dataSeries);
        // the licence check stays in force: no series drawing, no annotation layer
        assertFalse(columns.licensed);
        assertFalse(zero.isLicenseValid);
        assertNull(zero.getSurface());
    }
}
