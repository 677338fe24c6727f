/*
 * Renders series backed by a YDataSeries. The constructor installs a default style. On each
 * rebuild, drawSeriesCore picks a renderer for the series' x and y value types and wraps the
 * render surface's buffers in a Point2DSeries. It then passes these, together with the visible x
 * range, the axis length and the series flags, to that renderer.
 */
package render;

import chart.ExtendedRenderableSeries;
import chart.RenderableSeries;

import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

import coords.AxisMapper;

import modes.RangeMode;

import app.range.NonNegativeIntRange;

import renderers.PointResampler;
import renderers.SeriesRenderer;

import app.chart.series.DataSeries;
import app.chart.series.YDataSeries;

import styles.DefaultSeriesStyle;
import styles.PaletteProvider;
import styles.SeriesStyle;

import app.tasks.TaskUtils;

import java.util.Map;

public abstract class PointRenderableSeries extends AbstractRenderableSeries {
    public PointRenderableSeries(ExtendedRenderableSeries renderableSeries, PaletteProvider primary, PaletteProvider secondary) {
        super(renderableSeries, primary, secondary);
        // A freshly created style never equals the current one, so the old style is always
        // detached and the new one attached and refreshed.
        DefaultSeriesStyle defaultStyle = new DefaultSeriesStyle();
        SeriesStyle current = this.seriesStyle;
        if (current != defaultStyle) {
            TaskUtils.dismissAttached(this, current);
            seriesStyle = defaultStyle;
            TaskUtils.attachServices(this, defaultStyle);
            refresh();
        }
    }

    @Override
    public final boolean isSupportedDataSeries(DataSeries dataSeries) {
        // setDataSeries uses this check to reject any other series type with
        // UnsupportedOperationException.
        return dataSeries instanceof YDataSeries;
    }

    @Override
    public void drawSeriesCore(RenderableSeries renderableSeries, DataSeries<?, ?> dataSeries, RangeMode xRangeMode, PointResampler resampler) throws Exception {
        ExtendedRenderableSeries s = (ExtendedRenderableSeries) renderableSeries;
        YDataSeries<?, ?> ds = (YDataSeries) dataSeries;
        Class xType = ds.getXType();
        Class yType = ds.getYType();
        // Renderers are looked up by x type, then by y type
        Map renderersByYType = NativePointResamplerFactory.b_4.get(xType);
        // When no renderer is registered for the type pair, seriesRenderer is null and the render
        // call throws; updateRenderState catches that and clears the surface.
        SeriesRenderer seriesRenderer = renderersByYType != null ? (SeriesRenderer) renderersByYType.get(yType) : null;
        Point2DSeries points = new Point2DSeries(s.xValues, s.yDoubles, s.indexValues);
        NonNegativeIntRange validRange = s.dataBuffer;
        AxisMapper xAxis = s.xAxis;
        boolean isFinite = ds.isFinite();
        boolean isEmpty = ds.isEmptyRange();
        // A non-horizontal x axis marks the series as flipped.
        boolean isFlipped = !xAxis.isHorizontal();
        int xLength = xAxis.getLength();
        double xMin = xAxis.getVisibleMin();
        double xMax = xAxis.getVisibleMax();
        seriesRenderer.render(points, ds.getXValues(), ds.getYValues(), xRangeMode, validRange, isFlipped, isEmpty, isFinite, xLength, xMin, xMax);
    }
}
