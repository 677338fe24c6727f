package chart.axis;

import rendering.core.RenderContext;
import services.SurfaceContext;

/**
 * The axis' layout pass over its two visual layers (tick lines and labels in the GravityRenderer,
 * the label layout in the AxisLayoutSelector): AxisBase calls layout when its label layout was
 * marked dirty, draw before a dirty axis is drawn and reset when its layers are rebuilt. The layers
 * measure and place their own lines and labels when they are drawn, so the axis keeps no extra
 * room of its own here: its measure is cleared.
 */
public final class AxisPainter implements ChartMarker {
    public ChartModel axis;

    public void layout(InteractiveLayer lines, HitTestLayer labels, MeasureCache measure) {
        measure.clear();
    }

    public void draw(RenderContext renderContext, InteractiveLayer lines, HitTestLayer labels) {
    }

    public void reset() {
    }

    @Override
    public boolean isShowing() {
        return axis != null;
    }

    @Override
    public void dismiss() {
        axis = null;
    }

    @Override
    public void setListener(SurfaceContext context) {
        axis = context != null ? context.getService(ChartModel.class) : null;
    }
}
