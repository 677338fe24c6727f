package hittest;

import components.ChartComponent;

import render.AbstractRenderableSeries;
import render.IRenderableSeries;

import styles.PaletteProvider;

import renderdata.ColumnRenderData;
import renderdata.XyRenderData;

/**
 * Hit test of a column (or point) series on its last render pass: the point whose x coordinate
 * is nearest to the touch; a column is hit when the touch lies within its width (a point within
 * the touch radius) and between its top and the zero line.
 */
public class HitProvider extends ChartComponent<IRenderableSeries> implements PaletteProvider {
    public XyRenderData renderData;

    public HitProvider() {
        super(IRenderableSeries.class);
    }

    /** The series' render data is read from the series it is attached to. */
    @Override
    public void update() {
        renderData = target instanceof AbstractRenderableSeries && ((AbstractRenderableSeries) target).renderSurface instanceof XyRenderData
                ? (XyRenderData) ((AbstractRenderableSeries) target).renderSurface : null;
    }

    public void hitTest(HitTestInfo info, float x, float y, float radius) {
        info.hitX = x;
        info.hitY = y;
        update();
        XyRenderData data = renderData;
        if (data == null || data.xCoords.size() == 0) {
            return;
        }
        int count = Math.min(data.xCoords.size(), data.yCoords.size());
        int nearest = -1;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            float distance = Math.abs(data.xCoords.get(i) - x);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = i;
            }
        }
        if (nearest < 0) {
            return;
        }
        float halfWidth = radius;
        float bottom = data.yCoords.get(nearest);
        if (data instanceof ColumnRenderData) {
            ColumnRenderData columns = (ColumnRenderData) data;
            halfWidth = Math.max(radius, columns.columnPixelWidth / 2f);
            bottom = columns.zeroLineCoord;
        }
        float first = data.xCoords.get(0);
        float last = data.xCoords.get(count - 1);
        info.isWithinDataBounds = x >= Math.min(first, last) - halfWidth && x <= Math.max(first, last) + halfWidth;
        float top = data.yCoords.get(nearest);
        boolean withinWidth = nearestDistance <= halfWidth;
        boolean withinHeight = y >= Math.min(top, bottom) - radius && y <= Math.max(top, bottom) + radius;
        info.pointSeriesIndex = nearest;
        info.dataSeriesIndex = nearest < data.indexValues.size() ? data.indexValues.get(nearest) : nearest;
        info.isHit = withinWidth && withinHeight;
    }
}
