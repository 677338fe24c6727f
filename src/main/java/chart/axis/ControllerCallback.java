/*
 * Routes change callbacks to one target: the boolean invoke casts it to AxisBase, the object
 * invoke to AbstractRenderableSeries, so a mismatched target throws ClassCastException.
 */
package chart.axis;

import observable.CallbackBooleanValue.BooleanCallback;
import observable.CallbackObjectValue.Callback;
import observable.UpdateSuspender;
import render.AbstractRenderableSeries;

public final class ControllerCallback
        implements BooleanCallback, Callback {

    public final Object target;

    public ControllerCallback(final Object target) {
        super();

        this.target = target;
    }

    @Override
    public void invoke(final boolean oldValue, final boolean newValue) {
        AxisBase base = (AxisBase) target;

        // Disposing in finally resumes updates even if setLayersEnabled or markDirty throws.
        final UpdateSuspender suspender = new UpdateSuspender(base);

        try {
            base.setLayersEnabled(newValue);
            base.markDirty(true);
        }
        finally {
            suspender.dispose();
        }
    }

    @Override
    public void invoke(final Object oldValue, final Object newValue) {
        AbstractRenderableSeries series =
                (AbstractRenderableSeries) target;

        // Update the chart.
        series.refresh();
    }
}
