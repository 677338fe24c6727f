/*
 * Chooses and owns the label layout that an axis draws its labels with. initialize picks a layout
 * from the host's orientation and wraps it in PaddedLabel when any of four host sizes is positive.
 * applyLayout disposes the current layout and picks again while attached, and execute draws
 * through the active layout.
 */
package chart.axis;

import observable.DisposableHolder;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;

public final class AxisLayoutSelector extends BaseRenderer implements HitTestLayer {

    public LabelLayout activeLayout;
    public int measuredWidth;
    public int measuredHeight;

    public AxisLayoutSelector() {

    }

    @Override
    public void initialize(ChartModel host) {
        Orientation layoutMode = host.getLayoutOrientation();

        // Auto uses text labels when the host reports isHighlighted, and right-rotated labels
        // otherwise.
        switch (layoutMode) {
            case Horizontal:
                activeLayout = new TextLabel();
                break;
            case Vertical:
                activeLayout = new RotatedRightLabel();
                break;
            case VerticalFlipped:
                activeLayout = new RotatedLeftLabel();
                break;
            case Auto:
                if (host.isHighlighted()) {
                    activeLayout = new TextLabel();
                } else {
                    activeLayout = new RotatedRightLabel();
                }
                break;
        }

        LabelLayout measuringLayout = this.activeLayout;
        int minTick = host.getLabelCount();
        int spacing = host.getRenderWidth();
        int maxTick = host.getPaddingLeft();
        int padding = host.getSpacing();
        // The layout is wrapped only if some value is above zero; AxisBase returns 0 from all four
        // getters, so its axes use the bare layout.
        boolean useblankspace = minTick > 0 || spacing > 0 || maxTick > 0 || padding > 0;

        if (useblankspace) {
            activeLayout = new PaddedLabel(measuringLayout, minTick, spacing, maxTick, padding);
        } else {
            activeLayout = measuringLayout;
        }

    }

    public void applyLayout() {
        // Does nothing before the first attach; releasing first disposes the old layout before a
        // new one replaces it.
        if (attached) {
            releaseResources();
            initialize(host);
        }
    }

    @Override
    public void onRender() {
        activeLayout.dispose();
    }

    @Override
    public void execute(RenderSurface renderSurface, RenderContext renderContext) {
        activeLayout.execute(renderSurface, renderContext);
    }

    @Override
    public void releaseResources() {
        // activeLayout is null afterwards, so execute or onRender needs a new initialize first.
        DisposableHolder.disposeOne(activeLayout);
        activeLayout = null;
    }

}
