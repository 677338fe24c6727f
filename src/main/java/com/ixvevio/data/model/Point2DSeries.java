package com.ixvevio.data.model;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * The points a series renderer writes for one render pass: x and y values and, for each point,
 * its index in the data series. The buffers are the render data's own (written from its callers,
 * PointRenderableSeries and the series renderers).
 */
public final class Point2DSeries {
    public final DoubleValues xValues;
    public final DoubleValues yValues;
    public final IntegerValues indexes;

    public Point2DSeries(DoubleValues xValues, DoubleValues yValues, IntegerValues indexes) {
        this.xValues = xValues;
        this.yValues = yValues;
        this.indexes = indexes;
    }

    public void clear() {
        xValues.clear();
        yValues.clear();
        indexes.clear();
    }

    public void add(double x, double y, int index) {
        xValues.add(x);
        yValues.add(y);
        indexes.add(index);
    }

    public int size() {
        return xValues.size();
    }
}
