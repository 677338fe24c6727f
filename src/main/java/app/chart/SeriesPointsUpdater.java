/*
 * Converts the chart legend's buffered double X and Y values into this updater's float buffers by
 * handing each whole array to the formatter's mapValues, one call per axis.
 */
package app.chart;

import coords.AxisMapper;

import axis.ValueBuffer;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Maps the buffer's X and Y values through the axis mapper in bulk.
 * */
public class SeriesPointsUpdater extends SeriesUpdaterBase {

    @Override
    public void update() {
        ValueBuffer valueBuffer = target.getLegend().getValueBuffer();
        AxisMapper axisMapper = target.getFormatter();

        // Both casts throw ClassCastException if the buffer holds any other value type.
        DoubleValues xValues = (DoubleValues) valueBuffer.xValues;
        DoubleValues yValues = (DoubleValues) valueBuffer.yValues;
        int xSize = xValues.size();
        int ySize = yValues.size();

        SeriesFloatValues floatValues = this.floatValues;
        final FloatValues rotXValues = floatValues.xValues;
        final FloatValues rotYValues = floatValues.yValues;

        // The float buffers are resized to the source counts before their arrays are fetched, so X
        // and Y can differ in length when the sources do.
        rotYValues.setSize(ySize);
        rotXValues.setSize(xSize);

        axisMapper.mapValues(xValues.getItemsArray(), rotXValues.getItemsArray(), xSize);
        axisMapper.mapValues(yValues.getItemsArray(), rotYValues.getItemsArray(), ySize);
    }

}
