/*
 * Adds y buffers that mirror the base x ones: each resize transforms the y doubles into floats
 * through the y mapper, and clear and dispose handle them after the base buffers.
 */
package chart;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class ExtendedRenderableSeries extends BaseRenderableSeries {
    public final DoubleValues yDoubles = new DoubleValues();
    public final FloatValues yFloats = new FloatValues();

    @Override public void resizeBuffers(int size) {
        super.resizeBuffers(size);
        yFloats.setSize(size);
        yAxis.transform(yDoubles.getItemsArray(), yFloats.getItemsArray(), size);
    }

    @Override public void clear() {
        super.clear();
        yDoubles.clear();
        yFloats.clear();
    }

    @Override public void dispose() {
        super.dispose();
        yDoubles.disposeItems();
        yFloats.disposeItems();
    }
}
