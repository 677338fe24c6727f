package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.Point2DSeries;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.range.NonNegativeIntRange;
import app.range.RangeList;
import modes.RangeMode;
import renderers.PointResampler;
import renderers.SeriesRenderer;
import renderers.SeriesRendererBase;

/**
 * The series renderers by the data series' x type and then y type (b_4), and the resampler a
 * render pass hands to its series (a, created on first use). Every numeric and date type is
 * read through the range lists' getValueAt, so one renderer serves them all (written from its
 * callers, AbstractRenderableSeries and PointRenderableSeries).
 */
public final class NativePointResamplerFactory implements PointResampler {
    public static NativePointResamplerFactory a;
    public static final Map<Class<?>, Map<Class<?>, SeriesRenderer>> b_4 = new HashMap<>();

    static {
        Class<?>[] types = {Double.class, Float.class, Long.class, Integer.class, Short.class, Byte.class, Date.class};
        SeriesRenderer renderer = new PointSeriesRenderer();
        for (Class<?> xType : types) {
            Map<Class<?>, SeriesRenderer> byYType = new HashMap<>();
            for (Class<?> yType : types) {
                byYType.put(yType, renderer);
            }
            b_4.put(xType, byYType);
        }
    }

    /**
     * Writes the points of the index range (inclusive) into the series. Without resampling every
     * point is kept; with it each pixel column of the x axis (xLength columns over xMin..xMax)
     * keeps its lowest and highest point, in index order.
     */
    public static final class PointSeriesRenderer extends SeriesRendererBase {
        @Override
        public void render(Point2DSeries series, RangeList xRange, RangeList yRange, RangeMode samplingMode, NonNegativeIntRange range,
                           boolean isFlipped, boolean isEmpty, boolean isFinite, int xLength, double xMin, double xMax) {
            series.clear();
            int from = range.lower.intValue();
            int to = range.upper.intValue();
            if (from < 0 || to < from) {
                return;
            }
            if (!needsDownsampling(samplingMode, range, xLength) || !(xMax > xMin)) {
                for (int i = from; i <= to; i++) {
                    series.add(xRange.getValueAt(i), yRange.getValueAt(i), i);
                }
                return;
            }
            double pixelsPerUnit = xLength / (xMax - xMin);
            long column = Long.MIN_VALUE;
            int minIndex = -1;
            int maxIndex = -1;
            for (int i = from; i <= to; i++) {
                long c = (long) Math.floor((xRange.getValueAt(i) - xMin) * pixelsPerUnit);
                if (c != column) {
                    addColumn(series, xRange, yRange, minIndex, maxIndex);
                    column = c;
                    minIndex = i;
                    maxIndex = i;
                } else {
                    double y = yRange.getValueAt(i);
                    if (y < yRange.getValueAt(minIndex)) {
                        minIndex = i;
                    }
                    if (y > yRange.getValueAt(maxIndex)) {
                        maxIndex = i;
                    }
                }
            }
            addColumn(series, xRange, yRange, minIndex, maxIndex);
        }

        private static void addColumn(Point2DSeries series, RangeList xRange, RangeList yRange, int minIndex, int maxIndex) {
            if (minIndex < 0) {
                return;
            }
            int first = Math.min(minIndex, maxIndex);
            int second = Math.max(minIndex, maxIndex);
            series.add(xRange.getValueAt(first), yRange.getValueAt(first), first);
            if (second != first) {
                series.add(xRange.getValueAt(second), yRange.getValueAt(second), second);
            }
        }
    }
}
