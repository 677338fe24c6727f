/*
 * Produces the same float X and Y buffers as the bulk updater, but calls the formatter's mapValue
 * once per element through a static helper shared by both axes.
 */
package app.chart;

import coords.AxisMapper;

import axis.ValueBuffer;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Maps the buffer's X and Y values one by one through the axis mapper.
 */
public final class SeriesTransformUpdater extends SeriesUpdaterBase {

    /**
     * Resizes old to the size of src, then overwrites each slot with its mapped value; an empty
     * src leaves old at size zero and makes no mapping calls.
     */
    public static void convertValues(
            final FloatValues old, final DoubleValues src,
            final AxisMapper converter) {

        final int size = src.size();
        old.setSize(size);

        // The arrays are read after setSize, so the loop writes into the resized storage.
        final double[] srcItems = src.getItemsArray();
        final float[] oldItems = old.getItemsArray();

        for (int i = 0; i < size; i++) {
            oldItems[i] = converter.mapValue(srcItems[i]);
        }

    }

    @Override
    public void update() {
        ValueBuffer valueBuffer = target.getLegend().getValueBuffer();
        AxisMapper axisMapper = target.getFormatter();

        SeriesFloatValues floatValues = this.floatValues;
        convertValues(floatValues.xValues, (DoubleValues) valueBuffer.xValues, axisMapper);
        convertValues(floatValues.yValues, (DoubleValues) valueBuffer.yValues, axisMapper);
    }

}
