/*
 * Turns each card detail value into one column at x positions 0, 1, 2 and so on. The x axis is
 * labelled by day of month with a weekly tick provider or by day of week, depending on
 * useIndexLabels. The y axis is scaled from the card type and the raw data maximum, and axes,
 * series and annotations are then added to the chart surface. The constructor calls initChart
 * itself, so all of this runs during construction.
 */
package app.therapy.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import java.util.Collections;

import app.chart.DayOfMonthFormatter;
import app.chart.DayOfWeekFormatter;
import app.chart.IndexLabelFormatter;
import app.chart.WeekGridSeries;
import app.chart.series.FifoDataSeries;
import app.chart.series.FullDataSeries;
import app.range.DoubleRange;
import app.summary.card.MibeVio;
import app.summary.card.TherapyEntry;
import app.tasks.TaskUtils;

import chart.axis.AxisCore;

import hittest.XySeriesInfo;

import observable.UpdateSuspender;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class TherapyChartView extends BaseTherapyChartView {
    public static final int DEFAULT_VALUE;
    public final boolean useIndexLabels;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * useIndexLabels is assigned before initChart because updateAxes reads it.
     */
    public TherapyChartView(Context context, TherapyEntry therapyCardItemModel, boolean useIndexLabels) {
        super(context, therapyCardItemModel);
        this.useIndexLabels = useIndexLabels;
        initChart();
    }

    @Override
    public FifoDataSeries<Integer, Double> createDataSeries(TherapyEntry therapyCardItemModel) {
        Intrinsics.checkNotNullParameter(therapyCardItemModel, "therapyCardItemModel");
        FifoDataSeries<Integer, Double> fifoDataSeries2 = new FifoDataSeries<>(Integer.class, Double.class);
        int i = 0;
        for (MibeVio mibeVio : therapyCardItemModel.details) {
            int i2 = i + 1;
            Integer valueOf = Integer.valueOf(i);
            Object obj = mibeVio.value;
            fifoDataSeries2.append(valueOf, obj != null ? Double.valueOf(TaskUtils.toDoubleValue(obj)) : null);
            i = i2;
        }
        return fifoDataSeries2;
    }

    @Override
    public void updateAxes(FifoDataSeries<Integer, Double> fifoDataSeries2) {
        Intrinsics.checkNotNullParameter(fifoDataSeries2, "dataSeries");
        if (this.useIndexLabels) {
            getXAxis().setLabelFormatter(new DayOfMonthFormatter(getTherapyCardItemModel().date));
            getXAxis().setTickProvider(new WeekGridSeries(fifoDataSeries2.getCount()));
        } else {
            getXAxis().setLabelFormatter(new DayOfWeekFormatter(getTherapyCardItemModel().date));
        }
        // With 7 values the range is -0.5 to 6.5, which leaves half a slot of margin beside the
        // first and last columns.
        getXAxis().setVisibleRange(new DoubleRange(Double.valueOf(-0.5d), Double.valueOf(fifoDataSeries2.getCount() - 0.5d)));
        // This reads the raw series, not the converted one. For an index 1 card with a maximum
        // below 1, the limit is therefore 60, matching the minute values being drawn.
        Comparable yMax = getDataSeriesYAxis().getYMax();
        Intrinsics.checkNotNullExpressionValue(yMax, "dataSeriesYAxis.yMax");
        double limitYValue = limitYValue(((Number) yMax).doubleValue());
        // A limited maximum of 0 or below, such as an all-zero card, falls back to the default y
        // scaling.
        if (limitYValue <= 0.0d) {
            configureYAxisDefaults();
        } else {
            getYAxis().setLabelFormatter(new IndexLabelFormatter());
            AxisCore yAxis = getYAxis();
            int cardType = therapyCardItemModel.index;
            // Steps are 25 and 12.5 for index 2 and 15 and 7.5 for index 1 at the 60 limit. Any
            // other case uses 2 and 1.
            double majorDelta = 2.0d;
            if (cardType != 1) {
                if (cardType == 2) {
                    majorDelta = 25.0d;
                }
            } else if (limitYValue == 60.0d) {
                majorDelta = 15.0d;
            }
            yAxis.setMajorDelta(majorDelta);
            AxisCore yAxis1 = getYAxis();
            int cardType1 = therapyCardItemModel.index;
            double minorDelta = 1.0d;
            if (cardType1 != 1) {
                if (cardType1 == 2) {
                    minorDelta = 12.5d;
                }
            } else if (limitYValue == 60.0d) {
                minorDelta = 7.5d;
            }
            yAxis1.setMinorDelta(minorDelta);
            AxisCore yAxis2 = getYAxis();
            int cardType2 = therapyCardItemModel.index;
            double d2 = cardType2 == 2 ? 105.0d : limitYValue + 1.7d;
            // Examples: index 2 gives -7.5 to 105; index 1 at 60 gives -0.6 to 61.7; an index 0
            // maximum of 4.2 gives -0.3 to 5.9.
            double d3 = cardType2 != 1 ? cardType2 != 2 ? -0.3d : -7.5d : -0.6d;
            yAxis2.setVisibleRange(new DoubleRange(Double.valueOf(d3), Double.valueOf(d2)));
        }
        // A value of "-" leaves the average line hidden, as the base constructor set it; any other
        // value positions the line and shows it.
        if (!Intrinsics.areEqual(therapyCardItemModel.value, "-")) {
            getAverageHorizontalLine().setY1(TaskUtils.toDoubleValue(therapyCardItemModel.value));
            getAverageHorizontalLine().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRenderableSeries(FullDataSeries<Integer, Double> fullDataSeries) {
        Intrinsics.checkNotNullParameter(fullDataSeries, "iDataSeries");
        // The data series is attached before the series joins the surface.
        getYAxisRenderableSeriesBase().setDataSeries(fullDataSeries);
        // All additions are grouped inside runWhileSuspended on the chart surface.
        UpdateSuspender.runWhileSuspended(getIxveVioView().chartSurface, () -> {
            // Axes, the column series and the annotations (tooltip, average and zero lines) join
            // the chart surface's collections, as the series chart adds its own.
            Collections.addAll(getIxveVioView().chartSurface.getXAxes(), getXAxis());
            Collections.addAll(getIxveVioView().chartSurface.getYAxes(), getYAxis());
            Collections.addAll(getIxveVioView().chartSurface.getRenderableSeries(), getYAxisRenderableSeriesBase());
            Collections.addAll(getIxveVioView().chartSurface.getAnnotations(), getTooltipCustomAnnotation(), getAverageHorizontalLine(), getZeroHorizontalLine());
        });
    }

    @Override
    public void showTooltip(XySeriesInfo<?> seriesInfo) {
    }
}
