/*
 * Holds a pair of float buffers for X and Y values, and clear empties both together so the pair
 * stays in step.
 */
package app.chart;

import com.ixvevio.core.model.FloatValues;

import observable.Clearable;

public final class SeriesFloatValues implements Clearable {

    public final FloatValues xValues = new FloatValues();
    public final FloatValues yValues = new FloatValues();

    @Override
    public void clear() {
        xValues.clear();
        yValues.clear();
    }

}
