/*
 * Base for a chart series that keeps x values as doubles, a float buffer for their transformed
 * positions, index values and the x and y axis mappers. setAxes must run before setFlags, because
 * setFlags dereferences both mappers. setFlags marks the series valid only when it has data and
 * both axes have a size above one, then refills the float buffer through the x mapper. hitTest
 * keeps a data series' index range in dataBuffer. clear and dispose both drop the axes and reset
 * that range, then empty or release the buffers.
 */
package chart;

import app.range.NonNegativeIntRange;

import locking.Resource;
import locking.ResourceImpl;

import app.chart.series.DataSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import observable.DisposableHolder;

import geometry.Size;

import coords.AxisMapper;

public abstract class BaseRenderableSeries extends DisposableHolder implements RenderableSeries {

    public final Resource lock = new ResourceImpl();
    /**
     * Index range written by hitTest; resetState sets both of its bounds to -1.
     */
    public final NonNegativeIntRange dataBuffer = new NonNegativeIntRange();
    public boolean visible;
    public boolean enabled;
    public boolean isValid;
    public boolean isTransformed;

    @Override public final Resource getLock() { return lock; }

    @Override public final Size getRenderData() { return renderData; }

    public AxisMapper xAxis;
    @Override public final AxisMapper getXAxis() { return xAxis; }

    public AxisMapper yAxis;
    @Override public final AxisMapper getYAxis() { return yAxis; }

    public Size renderData;

    public final DoubleValues xValues = new DoubleValues();
    public final FloatValues yValues = new FloatValues();
    public final IntegerValues indexValues = new IntegerValues();

    @Override public final boolean isFinite() {
        return enabled;
    }

    @Override
    public void setFlags(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
        this.isTransformed = visible && !xAxis.isIdentity();
        int size = xValues.size();
        // Example: 10 x values with axis sizes 2 and 5 make the series valid and resize the
        // buffers to 10, while no x values or an axis size of 1 leaves it invalid and the buffers
        // untouched.
        isValid = size > 0 && xAxis.getSize() > 1 && yAxis.getSize() > 1;
        if (isValid) {
            resizeBuffers(size);
        }
    }

    @Override
    public void setAxes(AxisMapper xAxis, AxisMapper yAxis, Size renderData) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.renderData = renderData;
    }

    public void resizeBuffers(int size) {
        yValues.setSize(size);
        // The float buffer is sized first because the transform writes size items into its backing
        // array, reading the same count from xValues.
        xAxis.transform(xValues.getItemsArray(), yValues.getItemsArray(), size);
    }

    public final void resetState() {
        xAxis = null;
        yAxis = null;
        dataBuffer.setBounds(-1, -1);
        isValid = false;
    }

    public boolean hitTest(DataSeries<?, ?> dataSeries, AxisMapper xAxis, AxisMapper yAxis) {
        dataSeries.updateRange(dataBuffer, xAxis);
        return dataBuffer.isFinite();
    }

    @Override
    public void clear() {
        resetState();
        xValues.clear();
        yValues.clear();
        indexValues.clear();
    }

    @Override
    public final boolean isEmptyRange() {
        return visible;
    }

    public final boolean isAutoRange() {
        return !xAxis.isFixed();
    }

    @Override
    public void dispose() {
        resetState();
        xValues.disposeItems();
        yValues.disposeItems();
        indexValues.disposeItems();
    }

    @Override
    public final boolean isValid() {
        return isValid;
    }
}
