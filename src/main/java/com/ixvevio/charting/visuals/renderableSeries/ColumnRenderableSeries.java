package com.ixvevio.charting.visuals.renderableSeries;

import chart.ExtendedRenderableSeries;
import chart.RenderableSeries;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import observable.DoubleValue;
import observable.NotifyingDoubleValue;
import observable.NotifyingObjectValue;
import observable.ObservableValue;

import palette.PaletteProvider;

import render.PointRenderableSeries;

import renderdata.ColumnRenderData;

import rendering.core.Brush;
import rendering.core.Pen;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;
import rendering.core.SolidBrush;

/**
 * Column series (the therapy charts' bars): each point is a column from its y down to the y axis'
 * zero line, as wide as the smallest gap between neighbouring points times the data point width
 * (T), filled with the colour the point palette (D) gives it, else with the fill brush, and
 * outlined with the series' pen. Written from its callers (the therapy chart views) under the
 * shrunk names they use: T sets the data point width, D is the point palette, t() redraws.
 */
public class ColumnRenderableSeries extends PointRenderableSeries {
    public PaletteProvider D;
    public final DoubleValue dataPointWidth = new NotifyingDoubleValue(ownerContext, 0.8);
    public final ObservableValue<Brush> fillBrush = new NotifyingObjectValue<>(ownerContext, new SolidBrush(0xFF888888));

    public ColumnRenderableSeries(ExtendedRenderableSeries renderData, styles.PaletteProvider hitProvider, styles.PaletteProvider nearestPointProvider) {
        super(renderData, hitProvider, nearestPointProvider);
    }

    /** Sets the share (0..1) of the space between points that a column takes. */
    public final void T(double width) {
        double old = dataPointWidth.value;
        dataPointWidth.value = width;
        dataPointWidth.onChanged(old, width);
    }

    public final void t() {
        refresh();
    }

    @Override
    public void renderSeries(RenderSurface renderSurface, RenderContext renderContext, RenderableSeries renderableSeries) {
        ColumnRenderData data = (ColumnRenderData) renderableSeries;
        FloatValues xCoords = data.xCoords;
        FloatValues yCoords = data.yCoords;
        int count = xCoords.size();
        if (count == 0) {
            return;
        }
        data.columnPixelWidth = columnWidth(xCoords.getItemsArray(), count, data.getXAxis().getLength(), dataPointWidth.value);
        float half = data.columnPixelWidth / 2.0f;
        IntegerValues colors = null;
        if (D != null && D.isShowing()) {
            D.update();
            colors = D.getColors();
        }
        Pen pen = renderContext.getDefaultPen(getValues());
        for (int i = 0; i < count; i++) {
            Brush brush = colors != null && i < colors.size() ? new SolidBrush(colors.get(i)) : fillBrush.value;
            float x = xCoords.get(i);
            float y = yCoords.get(i);
            if (data.isVerticalChart()) {
                renderSurface.fillRect(data.zeroLineCoord, x - half, y, x + half, renderContext.getBrush(brush));
                renderSurface.strokeRect(data.zeroLineCoord, x - half, y, x + half, pen);
            } else {
                renderSurface.fillRect(x - half, y, x + half, data.zeroLineCoord, renderContext.getBrush(brush));
                renderSurface.strokeRect(x - half, y, x + half, data.zeroLineCoord, pen);
            }
        }
    }

    /**
     * The smallest gap between neighbouring x pixels (the axis length for a single point) times
     * the data point width.
     */
    public static float columnWidth(float[] xCoords, int count, int axisLength, double dataPointWidth) {
        float gap = axisLength;
        for (int i = 1; i < count; i++) {
            gap = Math.min(gap, Math.abs(xCoords[i] - xCoords[i - 1]));
        }
        return (float) (gap * dataPointWidth);
    }
}
