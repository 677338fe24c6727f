/*
 * Concrete therapy chart whose behaviour changes with the entry's index. Index 1 is treated as
 * hours and minutes, index 2 as a percentage, and any other index as an event count.
 * createDataSeries turns the entry's details into points at x = 0, 1, 2…. updateAxes sizes both
 * axes from the series' maximum, showTooltip formats and places the label for a tapped point, and
 * updateRenderableSeries attaches the axes, series and annotations to the chart surface.
 */
package app.therapy.chart;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;

import hittest.XySeriesInfo;

import app.summary.card.MibeVio;
import app.summary.card.TherapyEntry;

import app.chart.DetailLabelFormatter;
import app.chart.IndexLabelFormatter;

import com.philips.sleepmapper.root.R;

import java.util.Iterator;

import app.text.matching.StringSearch;

import observable.UpdateSuspender;

import app.range.DoubleRange;

import kotlin.jvm.internal.Intrinsics;

import app.chart.series.FifoDataSeries;
import app.chart.series.FullDataSeries;

import app.tasks.TaskUtils;

public final class TherapyChartSeries extends BaseTherapyChartView {
    public static final int INITIAL_VALUE = 0;

    @Override // app.therapy.chart.BaseTherapyChartView
    public FifoDataSeries<Integer, Double> createDataSeries(TherapyEntry therapyCardItemModel) {
        // Example: details "3", "-" and null give the points (0, 3.0), (1, 0.0) and (2, null).
        FifoDataSeries<Integer, Double> eventSeries = new FifoDataSeries<>(Integer.class, Double.class);
        Iterator<MibeVio> it = therapyCardItemModel.details.iterator();
        int i = INITIAL_VALUE;
        while (it.hasNext()) {
            int index = i + 1;
            MibeVio detail = it.next();
            Double value;
            // areEqual checks for "-" first and tolerates null, so only non-null, non-dash values
            // reach the parser.
            if (Intrinsics.areEqual(detail.value, "-")) {
                value = 0.0d;
            } else if (detail.value == null) {
                value = null;
            } else {
                value = TaskUtils.toDoubleValue(detail.value);
            }
            eventSeries.append(Integer.valueOf(i), value);
            i = index;
        }
        return eventSeries;
    }

    @Override // app.therapy.chart.BaseTherapyChartView
    public void showTooltip(XySeriesInfo<?> chartAnnotation) {
        // The y value is read from the series at the tapped point's index.
        double doubleValue = getDataSeriesYAxis().yValues.get(chartAnnotation.dataSeriesIndex).doubleValue();
        Context context = getContext();
        String string;
        // Index 1 formats as hours and minutes, index 2 as a whole percentage, and any other index
        // as an event count.
        if (getTherapyCardItemModel().index != 1) {
            StringBuilder e;
            if (getTherapyCardItemModel().index != 2) {
                // The count is truncated to an int and picks the singular title only when it is
                // exactly 1, so 2.7 shows as "2" with the plural title.
                int i = (int) doubleValue;
                e = new StringBuilder();
                e.append(i);
                e.append(' ');
                e.append(context.getString(i == 1 ? R.string.EVENT_TITLE : R.string.EVENTS_TITLE));
            } else {
                e = new StringBuilder();
                e.append((int) doubleValue);
                e.append(" %");
            }
            string = e.toString();
        } else {
            // Hours before the decimal point, minutes after it
            String[] array = (String[]) StringSearch.split(String.valueOf(doubleValue), new String[]{"."}, false, 0, 6).toArray(new String[0]);
            int parseInt = Integer.parseInt(array[0]);
            // A one-digit fraction is scaled by ten, so 7.5 gives 7 and 50, 7.45 gives 7 and 45,
            // and 7.0 gives 7 and 0.
            int parseInt2 = array.length > 1 ? array[1].length() == 1 ? Integer.parseInt(array[1]) * 10 : Integer.parseInt(array[1]) : 0;
            String format = context.getString(R.string.FORMAT_HOURS_MINUTES);
            string = String.format(format, Integer.valueOf(parseInt), Integer.valueOf(parseInt2));
        }
        getToolTipView().setText(string);
        // Subtracting half the tooltip's width centres it horizontally on the tapped point.
        getTooltipCustomAnnotation().setX(chartAnnotation.xyCoordinate.x - (getToolTipView().getWidth() / 2));
        FrameLayout tooltipCustomAnnotation = getTooltipCustomAnnotation();
        Comparable b = getDataSeriesYAxis().getYMax();
        // For index 1 with a maximum below 1, values under 0.3 count as low; otherwise values at
        // or below half the maximum count as low. Low values put the tooltip 100 above the point
        // and others 30 above it; for example, with a maximum of 8, the value 3 is low.
        tooltipCustomAnnotation.setY((!(((Number) b).doubleValue() < 1.0d && getTherapyCardItemModel().index == 1) ? (((Number) getDataSeriesYAxis().getYMax()).doubleValue() / 2) >= doubleValue : doubleValue < 0.3d) ? chartAnnotation.xyCoordinate.y - 100 : chartAnnotation.xyCoordinate.y - 30);
        getTooltipCustomAnnotation().hidden.setValue(false);
    }

    @Override // app.therapy.chart.BaseTherapyChartView
    public void updateAxes(FifoDataSeries<Integer, Double> dataSeries) {
        Comparable b = getDataSeriesYAxis().getYMax();
        // The series maximum is passed through limitYValue, and a result at or below zero falls
        // back to the default y-axis configuration.
        double limitYValue = limitYValue(((Number) b).doubleValue());
        getXAxis().setLabelFormatter(new DetailLabelFormatter(getTherapyCardItemModel().details, getTherapyCardItemModel().index == 0));
        // The half-slot margins centre each point in its slot; seven points give a range of -0.5
        // to 6.5.
        getXAxis().setVisibleRange(new DoubleRange(Double.valueOf(-0.5d), Double.valueOf(dataSeries.getCount() - 0.5d)));
        if (limitYValue <= 0.0d) {
            configureYAxisDefaults();
            return;
        }
        getYAxis().setLabelFormatter(new IndexLabelFormatter());
        // Index 1 uses steps of 15 and 7.5 only when the limit is 60, and 2 and 1 otherwise; index
        // 2 uses 25 and 12.5; every other index uses 2 and 1.
        getYAxis().setMajorDelta(getTherapyCardItemModel().index != 1 ? getTherapyCardItemModel().index != 2 ? 2.0d : 25.0d : limitYValue == 60.0d ? 15.0d : 2.0d);
        getYAxis().setMinorDelta(getTherapyCardItemModel().index != 1 ? getTherapyCardItemModel().index != 2 ? 1.0d : 12.5d : limitYValue == 60.0d ? 7.5d : 1.0d);
        // The lower bound is -0.6 for index 1, -7.5 for index 2 and -0.3 otherwise; the upper
        // bound is 105 for index 2 and limit + 1.7 otherwise, so a limit of 10 at index 0 gives
        // -0.3 to 11.7.
        getYAxis().setVisibleRange(new DoubleRange(Double.valueOf(getTherapyCardItemModel().index == 1 ? -0.6d : getTherapyCardItemModel().index != 2 ? -0.3d : -7.5d), Double.valueOf(getTherapyCardItemModel().index == 2 ? 105.0d : limitYValue + 1.7d)));
    }

    public TherapyChartSeries(Context context, TherapyEntry therapyCardItemModel) {
        super(context, therapyCardItemModel);
        initChart();
    }

    @Override // app.therapy.chart.BaseTherapyChartView
    public void updateRenderableSeries(FullDataSeries<Integer, Double> iDataSeries) {
        getYAxisRenderableSeriesBase().setDataSeries(iDataSeries);
        // The axes are added before the series and annotations that use them, all inside a single
        // suspended-update block on the surface.
        UpdateSuspender.runWhileSuspended(getIxveVioView().chartSurface, () -> {
            Collections.addAll(getIxveVioView().chartSurface.getXAxes(), getXAxis());
            Collections.addAll(getIxveVioView().chartSurface.getYAxes(), getYAxis());
            Collections.addAll(getIxveVioView().chartSurface.getRenderableSeries(), getYAxisRenderableSeriesBase());
            Collections.addAll(getIxveVioView().chartSurface.getAnnotations(), getTooltipCustomAnnotation());
            Collections.addAll(getIxveVioView().chartSurface.getAnnotations(), getZeroHorizontalLine());
        });
    }
}
