/*
 * Builds a bar chart for one therapy card. The constructor inflates the chart surface, styles both
 * numeric axes, and creates the tooltip, average-line and zero-line annotations. It also prepares
 * a column series whose palette, colours and spacing follow the card's index and duration type.
 * Subclasses supply the data through createDataSeries, updateAxes, updateRenderableSeries and
 * showTooltip, and must call initChart after construction to run them in that order. A touch-down
 * is hit-tested against the column series under the data and render locks, and a hit is turned
 * into series info for showTooltip.
 */
package app.therapy.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import annotations.AnnotationView;
import annotations.BaseAnnotation;
import annotations.HorizontalSpanAnnotation;

import app.chart.IndexLabelFormatter;
import app.chart.PaletteIntegerValuesSeries;
import app.chart.render.ChartRenderSurface;
import app.chart.series.DataSeries;
import app.chart.series.FifoDataSeries;
import app.chart.series.FullDataSeries;
import app.chart.series.YDataSeries;
import app.databinding.ChartBinding;
import app.preferences.AppPreferences;
import app.range.DoubleRange;
import app.summary.card.TherapyEntry;
import app.tasks.TaskUtils;
import app.text.matching.StringSearch;

import chart.axis.AxisBase;
import chart.axis.AxisCore;
import chart.axis.AxisInsets;
import chart.axis.LabelPlacement;
import chart.axis.NumericAxis;
import chart.builder.AxisBuilder;
import chart.builder.PenStyleBuilder;
import chart.factory.AnnotationFactory;
import chart.factory.AxisFactory;
import chart.factory.ChartFactory;

import com.philips.sleepmapper.root.R;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.renderableSeries.ColumnRenderableSeries;
import com.ixvevio.core.model.FloatValues;

import androidx.core.content.ContextCompat;

import hittest.DefaultSeriesInfoProvider;
import hittest.HitProvider;
import hittest.HitTestInfo;
import hittest.NearestPointProvider;
import hittest.XySeriesInfo;

import locking.ChartLock;

import observable.BooleanValue;
import observable.FloatValue;

import org.joda.time.DurationFieldType;

import palette.PaletteProvider;

import renderdata.ColumnRenderData;
import renderdata.XyRenderData;

import rendering.core.DashedPenStyle;
import rendering.core.PenStyle;
import rendering.core.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import render.PointRenderableSeries;
import render.RenderableSeriesBase;
import series.SeriesInfoProviderBase;

import viewutil.ViewFinder;

public abstract class BaseTherapyChartView extends ManagedComponentView implements View.OnTouchListener {
    public NumericAxis yAxis;
    public TextView toolTipView;
    public PointRenderableSeries yAxisRenderableSeriesBase;
    public AnnotationView tooltipCustomAnnotation;
    public HorizontalSpanAnnotation averageHorizontalLine;
    public HorizontalSpanAnnotation zeroHorizontalLine;
    public FifoDataSeries<Integer, Double> dataSeriesYAxis;
    public AppPreferences preferenceHelper;
    public NumericAxis xAxis;
    /**
     * The card model's index picks the behaviour throughout: 0, 1 and 2 get their own colours and
     * axis scaling, and any other value shares the fallback paths.
     */
    public final TherapyEntry therapyCardItemModel;
    /**
     * Reused on every touch-down, and each touch overwrites both objects, so neither holds a
     * result past the next ACTION_DOWN.
     */
    public final PointF touchPoint;
    public final HitTestInfo hitTestResult;
    public ChartBinding ixveVioView;
    public ChartFactory ixveVioBuilder;

    /**
     * super(context, 1) runs inject() before this body, and variant 1 hands this view to
     * ChartViewInjector. The dark-mode read further down goes through getPreferenceHelper, which
     * throws if preferenceHelper is still null by then.
     */
    public BaseTherapyChartView(Context context, TherapyEntry therapyCardItemModel) {
        super(context, 1);
        this.therapyCardItemModel = therapyCardItemModel;
        touchPoint = new PointF();
        hitTestResult = new HitTestInfo();

        // Inflated without a parent, so the layout is not attached here; initChart adds its root
        // to this view later.
        View ixveVioView1 = LayoutInflater.from(context).inflate(R.layout.layout_sci_chart_view, null, false);
        IxveVioSurface chartLayout = (IxveVioSurface) ViewFinder.findChildViewById(ixveVioView1, R.id.chartLayout);
        // A layout without the chartLayout child fails fast with a NullPointerException naming the
        // resource, instead of failing later on a null surface.
        if (chartLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ixveVioView1.getResources().getResourceName(R.id.chartLayout)));
        }
        RelativeLayout root = (RelativeLayout) ixveVioView1;
        ixveVioView = new ChartBinding(root, chartLayout);
        ixveVioBuilder = new ChartFactory(context);
        chartLayout.setTheme(R.style.IxveVio_BerryBlue);
        ixveVioBuilder = new ChartFactory(context);
        ixveVioView.chartSurface.setRenderSurface(new ChartRenderSurface(context));

        // The x axis grows by 0.1 on each side, with a major step of one index and a minor step of
        // half an index.
        AxisBuilder xAxisBuilder = new AxisFactory.NumericAxisBuilder(ixveVioBuilder.context).withGrowBy(0.1, 0.1);
        Double majorDelta = 1.0;
        xAxisBuilder.axis.setMajorDelta(majorDelta);
        Double minorDelta = 0.5;
        xAxisBuilder.axis.setMinorDelta(minorDelta);
        xAxisBuilder.axis.setVisibility(View.VISIBLE);
        PenStyleBuilder.PenBuilder majorTickPenBuilder = new PenStyleBuilder.PenBuilder(xAxisBuilder.displayMetrics).setWidth(1.0F);
        majorTickPenBuilder.color = -861296215;
        majorTickPenBuilder.enabled = true;
        PenStyle majorTickPen = majorTickPenBuilder.build();
        xAxisBuilder.axis.majorTickLineStyle.setValueNotifying(majorTickPen);
        PenStyleBuilder.PenBuilder minorTickPenBuilder = new PenStyleBuilder.PenBuilder(xAxisBuilder.displayMetrics).setWidth(1.0F);
        minorTickPenBuilder.color = -861296215;
        minorTickPenBuilder.enabled = true;
        PenStyle minorTickPen = minorTickPenBuilder.build();
        xAxisBuilder.axis.minorTickLineStyle.setValueNotifying(minorTickPen);
        // Every grid line, tick and major band on the x axis is switched off here, after the tick
        // pens above were assigned.
        AxisCore builtXAxis = xAxisBuilder
                .withDrawMinorGridLines(false)
                .withDrawMajorGridLines(false)
                .withDrawMinorTicks(false)
                .withDrawMajorTicks(false)
                .withDrawMajorBands(false)
                .axis;
        Intrinsics.checkNotNullExpressionValue(builtXAxis, "mIxveVioBuilder\n       \u2026lse)\n            .build()");
        setXAxis((NumericAxis) builtXAxis);

        AxisBase xAxisBase = getXAxis();
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        // The top inset comes from the top_spacing_graph_label dimension. The y axis below uses
        // the same values except for the first argument.
        xAxisBase.paddingProperty.setValueNotifying(new AxisInsets(17, Layout.Alignment.ALIGN_CENTER, 0, context1.getResources().getDimensionPixelSize(R.dimen.top_spacing_graph_label), 50, 0));

        AxisCore xAxisCore = getXAxis();
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The value is truncated to whole pixels before being stored as a float: a density of 2.75
        // gives 27.5, which becomes 27 and then 27.0f.
        float spacing = (int) (context2.getResources().getDisplayMetrics().density * 10.0F);
        FloatValue spacingValue = xAxisCore.tickLabelSpacing;
        // The listener fires only on a real change. The finally block still clears enabled in every
        // case, even when the value was already equal or the callback threw.
        try {
            float oldSpacing = spacingValue.value;
            if (oldSpacing != spacing) {
                spacingValue.value = spacing;
                spacingValue.onChanged(oldSpacing, spacing);
            }
        } finally {
            spacingValue.enabled = false;
        }

        // One dashed pen object is shared by the major and minor y grid lines.
        DashedPenStyle gridLinePen = new DashedPenStyle(-13536852, true, 0.3f, new float[]{0.0f, 0.0f});
        // The y axis uses grow factors 1.0 and 2.0 and places its labels on the left.
        AxisBuilder yAxisBuilder = new AxisFactory.NumericAxisBuilder(ixveVioBuilder.context).withGrowBy(1.0d, 2.0d);
        ((AxisBase) yAxisBuilder.axis).setSizeMode(LabelPlacement.Left);
        AxisBuilder yGridBuilder = yAxisBuilder
                .withDrawMajorGridLines(true)
                .withDrawMinorGridLines(true)
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false);
        // Both flags are set inside try/finally so their enabled field is cleared afterwards, even
        // if a change listener throws.
        BooleanValue autoTicks = yGridBuilder.axis.autoTicks;
        try {
            autoTicks.setValue(true);
        } finally {
            autoTicks.enabled = false;
        }
        AxisBuilder yBandsBuilder = yGridBuilder.withDrawMajorBands(false);
        BooleanValue drawLabels = ((AxisBase) yBandsBuilder.axis).enabledValue;
        try {
            drawLabels.setValue(true);
        } finally {
            drawLabels.enabled = false;
        }
        yBandsBuilder.axis.majorGridLineStyle.setValueNotifying(gridLinePen);
        yBandsBuilder.axis.minorGridLineStyle.setValueNotifying(gridLinePen);
        AxisCore builtYAxis = yBandsBuilder.axis;
        Intrinsics.checkNotNullExpressionValue(builtYAxis, "mIxveVioBuilder\n       \u2026yle)\n            .build()");
        setYAxis((NumericAxis) builtYAxis);

        AxisBase yAxisBase = getYAxis();
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        yAxisBase.paddingProperty.setValueNotifying(new AxisInsets(1, Layout.Alignment.ALIGN_CENTER, 0, context3.getResources().getDimensionPixelSize(R.dimen.top_spacing_graph_label), 50, 0));
        setToolTipView(new TextView(getContext()));
        Context context4 = getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        // Card type 0 uses the AHI colour and 1 uses the usage colour. Any other type falls back
        // to the mask-fit colour. The axis label colours below repeat this mapping.
        int colorRes = R.color.color_mask_fit;
        int cardType = therapyCardItemModel.index;
        if (cardType != 0) {
            if (cardType == 1) {
                colorRes = R.color.color_usage;
            }
        } else {
            colorRes = R.color.color_ahi;
        }

        // Used for the tooltip text only; axis labels resolve their own colour below because dark
        // mode overrides it.
        final int color = ContextCompat.getColor(context4, colorRes);

        getToolTipView().setTextColor(color);
        getToolTipView().setGravity(Gravity.CENTER);
        getToolTipView().setBackgroundResource(R.drawable.ic_tooltip2);
        AnnotationView annotationView = new AnnotationView(ixveVioBuilder.context);
        annotationView.setContentView(getToolTipView());
        setTooltipCustomAnnotation(annotationView);
        // The tooltip starts hidden, and onTouch hides it again whenever a touch misses.
        getTooltipCustomAnnotation().hidden.setValueIfEnabled(true);

        AnnotationFactory.AnnotationBuilder<HorizontalSpanAnnotation, AnnotationFactory.HorizontalLineBuilder> averageLineBuilder = new AnnotationFactory.HorizontalLineBuilder(ixveVioBuilder.context);
        Context context5 = getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        // The average line is drawn 2.0 wide in the color_graph_avg_line colour.
        BaseAnnotation averageLine = averageLineBuilder.withLineStyle(2.0f, ContextCompat.getColor(context5, R.color.color_graph_avg_line)).annotation;
        Intrinsics.checkNotNullExpressionValue(averageLine, "mIxveVioBuilder.newHori\u2026ne))\n            .build()");
        setAverageHorizontalLine((HorizontalSpanAnnotation) averageLine);
        // TherapyChartView.updateAxes shows the line only when the card has an average value.
        getAverageHorizontalLine().setVisibility(View.GONE);

        Context context7 = ixveVioBuilder.context;
        // Drawn at a thin 0.4 width.
        BaseAnnotation zeroLine = ((AnnotationFactory.HorizontalLineBuilder) new AnnotationFactory.HorizontalLineBuilder(context7).withLineStyle(0.4f, Color.GRAY)).annotation;
        Intrinsics.checkNotNullExpressionValue(zeroLine, "mIxveVioBuilder.newHori\u20260.4f, Color.GRAY).build()");
        setZeroHorizontalLine((HorizontalSpanAnnotation) zeroLine);

        // The zero line stays at y = 0 for every card, independent of the data.
        getZeroHorizontalLine().setY1(0.0d);

        Context context8 = getContext();
        Intrinsics.checkNotNullExpressionValue(context8, "context");

        // The palette gets the card index and a flag that is true only when the card's durations
        // are in days.
        PaletteIntegerValuesSeries paletteProvider = new PaletteIntegerValuesSeries(context8, therapyCardItemModel.index, Intrinsics.areEqual(therapyCardItemModel.durationType, DurationFieldType.days()));
        DisplayMetrics displayMetrics = ixveVioBuilder.displayMetrics;
        ColumnRenderData renderData = new ColumnRenderData();
        HitProvider hitProvider = new HitProvider();
        NearestPointProvider nearestPointProvider = new NearestPointProvider();
        com.ixvevio.charting.visuals.renderableSeries.ColumnRenderableSeries columnSeries = new com.ixvevio.charting.visuals.renderableSeries.ColumnRenderableSeries(renderData,
                hitProvider, nearestPointProvider);
        DurationFieldType durationFieldType = therapyCardItemModel.durationType;
        Intrinsics.checkNotNullParameter(durationFieldType, "durationFieldType");
        // Day-based cards pass 0.25 and every other duration type passes 0.6.
        columnSeries.T(Intrinsics.areEqual(durationFieldType, DurationFieldType.days()) ? 0.25 : 0.6);
        PaletteProvider currentPalette = columnSeries.D;
        // The providers are swapped only when they differ. The old one is detached before the new
        // one is attached, so the series never holds both.
        if (currentPalette != paletteProvider) {
            TaskUtils.dismissAttached(columnSeries, currentPalette);
            columnSeries.D = paletteProvider;
            TaskUtils.attachServices(columnSeries, paletteProvider);
            columnSeries.t();
        }
        setYAxisRenderableSeriesBase(columnSeries);
        // This needs preferenceHelper to be set already; getPreferenceHelper throws otherwise.
        boolean isDarkMode = getPreferenceHelper().isDarkMode();
        Context context9 = getContext();
        Intrinsics.checkNotNullExpressionValue(context9, "context");
        int labelColorRes = R.color.color_mask_fit;
        int labelColor;
        if (!isDarkMode) {
            int labelCardType = therapyCardItemModel.index;
            if (labelCardType != 0) {
                if (labelCardType == 1) {
                    labelColorRes = R.color.color_usage;
                }
            } else {
                labelColorRes = R.color.color_ahi;
            }
            labelColor = ContextCompat.getColor(context9, labelColorRes);
        } else {
            // In dark mode labels are white whatever the card type.
            labelColor = Color.WHITE;
        }

        // The typeface is loaded from the asset path stored in the central_sans_book string, and
        // the size comes from text_size_graph_labels.
        TextStyle textStyle1 = new TextStyle(Typeface.createFromAsset(context9.getAssets(), context9.getString(R.string.central_sans_book)), context9.getResources().getDimension(R.dimen.text_size_graph_labels), labelColor, false);
        // The same text style object goes to both axes through xRangeProperty.
        getXAxis().xRangeProperty.setValueNotifying(textStyle1);
        getYAxis().xRangeProperty.setValueNotifying(textStyle1);
    }

    /**
     * Returns the y maximum used for axis scaling. Index 2 always returns 100, whatever d2 is.
     * Index 1 returns 60 when d2 is below 1, so 0.8 gives 60, matching the minute values initChart
     * produces; otherwise d2 comes back unchanged, so 7.5 gives 7.5. Every other index floors
     * negatives at 0: -2 gives 0 and 4.2 gives 4.2.
     */
    public final double limitYValue(double d2) {
        int i = therapyCardItemModel.index;
        if (i != 1) {
            if (i == 2) {
                return 100.0d;
            }
            return d2 < 0.0d ? 0.0d : d2;
        } else if (d2 < 1.0d) {
            return 60.0d;
        } else {
            if (d2 < 0.0d) {
                return 0.0d;
            }
            return d2;
        }
    }

    /**
     * Call this once, after the constructor. dataSeriesYAxis keeps the raw series, and only the
     * local series passed on may be converted, so updateAxes still sees the raw maximum through
     * getDataSeriesYAxis.
     */
    public final void initChart() {
        addView(ixveVioView.root);
        ixveVioView.chartSurface.setOnTouchListener(this);
        setDataSeriesYAxis(createDataSeries(therapyCardItemModel));
        FifoDataSeries<Integer, Double> iDataSeries = getDataSeriesYAxis();
        // Conversion happens only for index 1 cards whose raw maximum is below 1. The new series
        // has the same length, with x values 0 to n-1.
        if (therapyCardItemModel.index == 1) {
            Comparable comparableR = getDataSeriesYAxis().getYMax();
            Intrinsics.checkNotNullExpressionValue(comparableR, "dataSeriesYAxis.yMax");
            if (((Number) comparableR).doubleValue() < 1.0d) {
                FifoDataSeries<Integer, Double> fifoDataSeries = new FifoDataSeries<>(Integer.class, Double.class);
                Iterable iIterable = getDataSeriesYAxis().yValues;
                Intrinsics.checkNotNullExpressionValue(iIterable, "dataSeriesYAxis.yValues");
                int i = 0;
                for (Object obj : iIterable) {
                    int i2 = i + 1;
                    // The index turns negative only after wrapping past Integer.MAX_VALUE, and
                    // that case throws.
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Double d2 = (Double) obj;
                    Integer valueOf = Integer.valueOf(i);
                    Intrinsics.checkNotNullExpressionValue(d2, "value");
                    // Empty values stay at 0.
                    double d3 = 0.0d;
                    if (!Intrinsics.areEqual(d2, "-") && d2.toString().length() != 0) {
                        // The value is read as "hours.minutes"; a single minute digit counts as tens of minutes.
                        String[] parts = (String[]) StringSearch.split(d2.toString(), new String[]{"."}, false, 0, 6)
                                .toArray(new String[0]);
                        int length = parts.length;
                        if (length != 0) {
                            // Example: 0.45 splits into "0" and "45", giving 0*60 + 45 = 45; 0.3
                            // splits into "0" and "3", giving 0 + 3*10 = 30. A string with no dot
                            // is taken as whole hours times 60.
                            d3 = length != 1
                                    ? Integer.parseInt(parts[0]) * 60
                                    + (parts[1].length() == 1 ? Double.parseDouble(parts[1]) * 10 : Double.parseDouble(parts[1]))
                                    : Double.parseDouble(parts[0]) * 60;
                        }
                    }
                    fifoDataSeries.append(valueOf, Double.valueOf(d3));
                    i = i2;
                }
                iDataSeries = fifoDataSeries;
            }
        }
        updateAxes(iDataSeries);
        updateRenderableSeries(iDataSeries);
    }

    /**
     * Returns true for every event, consuming it. A touch-down first moves the touch point into
     * the series area's coordinates and then hit-tests.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        // Up only forwards performClick; all hit testing happens on down.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                view.performClick();
            }
        } else {
            touchPoint.set(motionEvent.getX(), motionEvent.getY());
            IxveVioSurface ixveVioSurface = this.ixveVioView.chartSurface;
            TaskUtils.offsetPointToView(ixveVioSurface, touchPoint, ixveVioSurface.getRenderableSeriesArea().getView());
            PointRenderableSeries renderableSeries = getYAxisRenderableSeriesBase();
            HitTestInfo hitTestInfo = hitTestResult;
            PointF point = touchPoint;
            float x = point.x;
            float y = point.y;
            Intrinsics.checkNotNullParameter(hitTestInfo, "hitTestResult");
            // The shared result is cleared first, so a skipped hit test leaves no data from an
            // earlier touch.
            hitTestInfo.clear();
            DataSeries dataSeries = renderableSeries.dataSeries;
            if (dataSeries != null) {
                // The data lock is taken before the render lock and released in reverse order,
                // both in the finally block, so an exception during the hit test cannot leave
                // either lock held.
                ChartLock dataLock = dataSeries.getLock();
                ChartLock renderLock = renderableSeries.getRenderSurface().getLock();
                dataLock.lock();
                renderLock.lock();
                try {
                    // Hit testing runs only while the render surface is valid; otherwise the
                    // cleared result is used as it is.
                    if (renderableSeries.getRenderSurface().isValid()) {
                        // Vertical charts swap the screen axes.
                        if (((XyRenderData) renderableSeries.getRenderSurface()).isVerticalChart()) {
                            ((HitProvider) renderableSeries.primaryPalette).hitTest(hitTestInfo, y, x, 0.0F);
                        } else {
                            ((HitProvider) renderableSeries.primaryPalette).hitTest(hitTestInfo, x, y, 0.0F);
                        }
                        // When the touch falls outside the data bounds, the nearest point fills
                        // the result instead.
                        if (!hitTestInfo.isWithinDataBounds) {
                            ((NearestPointProvider) renderableSeries.secondaryPalette).findNearestPoint(hitTestInfo);
                        }
                    }
                } finally {
                    renderLock.unlock();
                    dataLock.unlock();
                }
            }
            if (hitTestResult.isHit) {
                SeriesInfoProviderBase infoProvider = new DefaultSeriesInfoProvider(getYAxisRenderableSeriesBase());
                PointRenderableSeries series = (PointRenderableSeries) infoProvider.renderableSeries;
                XySeriesInfo seriesInfo = new XySeriesInfo(series);
                HitTestInfo hit = hitTestResult;
                DataSeries seriesData = series.dataSeries;
                if (seriesData != null) {
                    seriesData.getSeriesName();
                }
                seriesInfo.dataSeriesIndex = hit.dataSeriesIndex;
                YDataSeries xyDataSeries = (YDataSeries) series.dataSeries;
                // The data index is checked against the series count before reading values; when
                // it is out of range, the series info is cleared and still passed to showTooltip.
                if (xyDataSeries != null && xyDataSeries.getCount() > seriesInfo.dataSeriesIndex) {
                    seriesInfo.xValue = (Comparable) xyDataSeries.getXValues().get(seriesInfo.dataSeriesIndex);
                    seriesInfo.yValue = (Comparable) xyDataSeries.getYValues().get(seriesInfo.dataSeriesIndex);
                    XyRenderData renderData = (XyRenderData) series.getRenderSurface();
                    PointF coordinate;
                    float first;
                    FloatValues second;
                    // X and y values come from dataSeriesIndex, but the pixel coordinate comes
                    // from pointSeriesIndex into the render data. On a vertical chart the y pixel
                    // list supplies the first coordinate.
                    if (renderData.isVerticalChart()) {
                        coordinate = seriesInfo.xyCoordinate;
                        first = renderData.yCoords.get(hit.pointSeriesIndex);
                        second = renderData.xCoords;
                    } else {
                        coordinate = seriesInfo.xyCoordinate;
                        first = renderData.xCoords.get(hit.pointSeriesIndex);
                        second = renderData.yCoords;
                    }
                    coordinate.set(first, second.get(hit.pointSeriesIndex));
                } else {
                    seriesInfo.clear();
                }
                showTooltip(seriesInfo);
            } else {
                // On a miss the tooltip is hidden and showTooltip is not called.
                getTooltipCustomAnnotation().hidden.setValueIfEnabled(true);
            }
        }
        return true;
    }

    /**
     * Receives the series that initChart prepared, which for index 1 cards may hold minute values
     * instead of the raw data.
     */
    public abstract void updateRenderableSeries(FullDataSeries<Integer, Double> fullDataSeries);

    /**
     * Called once from initChart; the result becomes dataSeriesYAxis.
     */
    public abstract FifoDataSeries<Integer, Double> createDataSeries(TherapyEntry therapyEntry);

    /**
     * Called only on a hit, after the series info has been filled or cleared.
     */
    public abstract void showTooltip(XySeriesInfo<?> seriesInfo);

    /**
     * Like the other checked getters below, this throws UninitializedPropertyAccessException while
     * the field is still null instead of returning null.
     */
    public final HorizontalSpanAnnotation getAverageHorizontalLine() {
        HorizontalSpanAnnotation horizontalSpanAnnotation = averageHorizontalLine;
        if (horizontalSpanAnnotation != null) {
            return horizontalSpanAnnotation;
        }
        Intrinsics.throwUninitializedPropertyAccessException("averageHorizontalLine");
        throw null;
    }

    public final FifoDataSeries<Integer, Double> getDataSeriesYAxis() {
        FifoDataSeries<Integer, Double> fifoDataSeries = dataSeriesYAxis;
        if (fifoDataSeries != null) {
            return fifoDataSeries;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataSeriesYAxis");
        throw null;
    }

    public final AppPreferences getPreferenceHelper() {
        AppPreferences appPreferences = preferenceHelper;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
        throw null;
    }

    public final ChartBinding getIxveVioView() {
        return ixveVioView;
    }

    public final TherapyEntry getTherapyCardItemModel() {
        return therapyCardItemModel;
    }

    public final TextView getToolTipView() {
        TextView textView = toolTipView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolTipView");
        throw null;
    }

    public final AnnotationView getTooltipCustomAnnotation() {
        AnnotationView annotationView = tooltipCustomAnnotation;
        if (annotationView != null) {
            return annotationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tooltipCustomAnnotation");
        throw null;
    }

    public final NumericAxis getXAxis() {
        NumericAxis numericAxis = xAxis;
        if (numericAxis != null) {
            return numericAxis;
        }
        Intrinsics.throwUninitializedPropertyAccessException("xAxis");
        throw null;
    }

    public final NumericAxis getYAxis() {
        NumericAxis numericAxis = yAxis;
        if (numericAxis != null) {
            return numericAxis;
        }
        Intrinsics.throwUninitializedPropertyAccessException("yAxis");
        throw null;
    }

    public final PointRenderableSeries getYAxisRenderableSeriesBase() {
        PointRenderableSeries pointRenderableSeries = yAxisRenderableSeriesBase;
        if (pointRenderableSeries != null) {
            return pointRenderableSeries;
        }
        Intrinsics.throwUninitializedPropertyAccessException("yAxisRenderableSeriesBase");
        throw null;
    }

    public final HorizontalSpanAnnotation getZeroHorizontalLine() {
        HorizontalSpanAnnotation horizontalSpanAnnotation = zeroHorizontalLine;
        if (horizontalSpanAnnotation != null) {
            return horizontalSpanAnnotation;
        }
        Intrinsics.throwUninitializedPropertyAccessException("zeroHorizontalLine");
        throw null;
    }

    /**
     * Receives the same series that updateRenderableSeries gets next.
     */
    public abstract void updateAxes(FifoDataSeries<Integer, Double> fifoDataSeries);

    /**
     * Fallback y scaling with a major step of 5, a minor step of 0.5 and a range of -0.1 to 5, so
     * the zero line sits just above the bottom edge.
     */
    public final void configureYAxisDefaults() {
        AxisCore yAxisCore = getYAxis();
        Double maxValue = 5.0d;
        yAxisCore.setMajorDelta(maxValue);
        getYAxis().setMinorDelta(0.5d);
        getYAxis().setLabelFormatter(new IndexLabelFormatter());
        getYAxis().setVisibleRange(new DoubleRange(Double.valueOf(-0.1d), maxValue));
    }

    /**
     * Each setter below rejects null through checkNotNullParameter, so the matching getter can
     * throw only before the first set.
     */
    public final void setAverageHorizontalLine(HorizontalSpanAnnotation horizontalSpanAnnotation) {
        Intrinsics.checkNotNullParameter(horizontalSpanAnnotation, "<set-?>");
        averageHorizontalLine = horizontalSpanAnnotation;
    }

    public final void setDataSeriesYAxis(FifoDataSeries<Integer, Double> fifoDataSeries) {
        Intrinsics.checkNotNullParameter(fifoDataSeries, "<set-?>");
        dataSeriesYAxis = fifoDataSeries;
    }

    public final void setPreferenceHelper(AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
        preferenceHelper = appPreferences;
    }

    public final void setIxveVioView(ChartBinding chartBinding) {
        Intrinsics.checkNotNullParameter(chartBinding, "<set-?>");
        ixveVioView = chartBinding;
    }

    public final void setToolTipView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        toolTipView = textView;
    }

    public final void setTooltipCustomAnnotation(AnnotationView annotationView) {
        Intrinsics.checkNotNullParameter(annotationView, "<set-?>");
        tooltipCustomAnnotation = annotationView;
    }

    public final void setXAxis(NumericAxis numericAxis) {
        Intrinsics.checkNotNullParameter(numericAxis, "<set-?>");
        xAxis = numericAxis;
    }

    public final void setYAxis(NumericAxis numericAxis) {
        Intrinsics.checkNotNullParameter(numericAxis, "<set-?>");
        yAxis = numericAxis;
    }

    public final void setYAxisRenderableSeriesBase(PointRenderableSeries pointRenderableSeries) {
        Intrinsics.checkNotNullParameter(pointRenderableSeries, "<set-?>");
        yAxisRenderableSeriesBase = pointRenderableSeries;
    }

    public final void setZeroHorizontalLine(HorizontalSpanAnnotation horizontalSpanAnnotation) {
        Intrinsics.checkNotNullParameter(horizontalSpanAnnotation, "<set-?>");
        zeroHorizontalLine = horizontalSpanAnnotation;
    }
}
