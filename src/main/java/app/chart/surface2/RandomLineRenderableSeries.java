/*
 * A column series that fills itself with eleven random points and draws each one as a filled,
 * outlined rectangle. D copies the visible index range of the data series into the render data.
 * RandomSeriesData.resizeBuffers turns those values into screen coordinates through the axes. x
 * then derives a column width from the gaps between the screen x coordinates and stores a
 * baseline, and r draws one rectangle per point from the coordinates, the width and the baseline.
 */
package app.chart.surface2;

import app.chart.modifier.RenderErrorReporter;
import app.chart.series.DataSeries;
import app.chart.series.FifoDataSeries;
import app.chart.series.YDataSeries;
import app.range.DoubleRangeList;
import coords.AxisMapper;
import chart.ExtendedRenderableSeries;
import chart.NanResettingSeries;
import chart.RenderableSeries;
import com.ixvevio.core.model.FloatValues;
import providers.DefaultDataPointMarker;
import providers.DefaultLineStyle;
import renderers.RenderOptions;
import rendering.core.Brush;
import rendering.core.EmptyPen;
import rendering.core.GradientBrush;
import rendering.core.Pen;
import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;
import rendering.core.ShadingBrush;
import rendering.core.ShadingScope;
import renderpass.RenderPassInfo;

import java.util.Random;

public class RandomLineRenderableSeries extends com.ixvevio.charting.visuals.renderableSeries.ColumnRenderableSeries {

    /**
     * Render data whose yValues buffer holds transformed x values, which are screen x positions,
     * while yFloats holds transformed y values.
     */
    public static class RandomSeriesData extends NanResettingSeries {
        private RandomSeriesData() {
        }

        @Override
        public void resizeBuffers(int size) {
            // Both buffers are sized first so that indexes 0 to size-1 can be set. xValues and
            // yDoubles must hold at least size entries.
            this.yValues.setSize(size);
            this.yFloats.setSize(size);

            for (int i = 0; i < size; ++i) {
                this.yValues.set(i, this.xAxis.transform(this.xValues.get(i)));
                this.yFloats.set(i, this.yAxis.transform(this.yDoubles.get(i)));
            }

        }
    }

    public RandomLineRenderableSeries() {
        super(new RandomSeriesData(), new DefaultDataPointMarker(), new DefaultLineStyle());
        Random random = new Random();
        FifoDataSeries series = new FifoDataSeries<>(Double.class, Double.class);
        // x runs from -5 to 5 inclusive, giving 11 points. Each y is nextDouble() times 100 plus
        // 15, so it falls in [15, 115).
        for (int i = -5; i <= 5; ++i) {
            series.append((double) i, random.nextDouble() * 100.0D + 15.0D);
        }
        this.P(series);
        this.T(0.800000011920929);
        EmptyPen penStyle = new EmptyPen(-26066, true, 1.0F, null);
        this.y.b(penStyle);
        GradientBrush gradientBrush = new GradientBrush(0.0F, 0.0F, 1.0F, 1.0F, -26066, -2982106);
        this.P.b(gradientBrush);
    }

    @Override
    public void D(RenderableSeries renderableSeries, DataSeries<?, ?> dataSeries, RenderPassInfo passInfo, RenderOptions options) throws Exception {
        ExtendedRenderableSeries renderData = (ExtendedRenderableSeries) renderableSeries;
        YDataSeries<?, ?> series = (YDataSeries) dataSeries;
        // Both value lists must be DoubleRangeList instances, or the casts throw.
        double[] xValues = (((DoubleRangeList) series.getXValues())).toDoubleArray();
        double[] yValues = (((DoubleRangeList) series.getYValues())).toDoubleArray();
        // The bounds are inclusive. For example, lower 2 and upper 4 append the points at indexes
        // 2, 3 and 4, together with their indexes.
        int index = (renderData.dataBuffer.lower).intValue();
        for (int last = (renderData.dataBuffer.upper).intValue(); index <= last; ++index) {
            renderData.xValues.add(xValues[index]);
            renderData.yDoubles.add(yValues[index]);
            renderData.indexValues.add(index);
        }
    }

    @Override
    public void x(RenderContext renderContext, RenderErrorReporter errorReporter) {
        NanResettingSeries renderData = (NanResettingSeries) H;
        AxisMapper xAxis = renderData.xAxis;
        FloatValues coordinates = renderData.yValues;
        // The spacing starts at the axis span, so the width computed below never exceeds the span.
        // With 0 or 1 points, the span itself is used.
        float spacing = xAxis.getCurrentSpan();
        int size = coordinates.size();
        int index = 1;
        if (size > 1) {
            float[] items = coordinates.getItemsArray();
            // Few points reaching past both edges: use the gaps between those points only.
            if (size <= 3) {
                float first = items[0];
                float last = items[size - 1];
                // The comparison is with the span, so this case applies only when the first point
                // is left of 0 and the last is right of the span. Example: with span 300,
                // coordinates -20 and 350 give a spacing of 370.
                if (first < 0.0F && last > spacing) {
                    if (size == 2) {
                        spacing = Math.abs(last - first);
                        renderData.cachedX = (float) (spacing * R.a);
                        renderData.cachedY = renderData.yAxis.transform(x.a);
                        return;
                    }
                    float middle = items[1];
                    // With three points, the smaller neighbour gap is used. Example: -10, 150 and
                    // 320 give min(160, 170) = 160.
                    spacing = Math.min(Math.abs(middle - first), Math.abs(last - middle));
                    renderData.cachedX = (float) (spacing * R.a);
                    renderData.cachedY = renderData.yAxis.transform(x.a);
                    return;
                }
            }
            float previous = items[0];
            while (index < size) {
                float current = items[index];
                float gap = Math.abs(current - previous);
                // This keeps the smallest gap between neighbours. Example: coordinates 10, 40 and
                // 55 with span 300 give gaps of 30 and 15, so the spacing is 15. Two equal
                // coordinates make it 0, which gives zero-width columns.
                if (gap < spacing) {
                    spacing = gap;
                }
                index++;
                previous = current;
            }
        }
        // cachedX is the column width derived from spacing, and cachedY is the transformed
        // baseline that r uses as each rectangle's other vertical edge.
        renderData.cachedX = (float) (spacing * R.a);
        renderData.cachedY = renderData.yAxis.transform(x.a);
    }

    @Override
    public void r(RenderSurface renderSurface, RenderContext renderContext, RenderableSeries renderableSeries) {
        PenStyle penStyle = this.m();
        Brush brush = this.R();
        NanResettingSeries renderData = (NanResettingSeries) renderableSeries;
        Pen pen = renderContext.getDefaultPen(penStyle);
        ShadingBrush shadingBrush = renderContext.getBrushForScope(brush, (ShadingScope) Q.a);
        int count = renderData.yValues.size();

        // Each column is centred on its screen x. Example: center 100 and cachedX 20 give left 90
        // and right 110, spanning vertically from the point's y to the baseline. The fill is drawn
        // before the outline so the outline stays visible.
        for (int i = 0; i < count; ++i) {
            float top = renderData.yFloats.get(i);
            float halfWidth = renderData.cachedX / 2.0F;
            float center = renderData.yValues.get(i);
            float left = center - halfWidth;
            float right = center + halfWidth;
            renderSurface.fillRect(left, top, right, renderData.cachedY, shadingBrush);
            renderSurface.strokeRect(left, top, right, renderData.cachedY, pen);
        }

    }

}
