package chart.axis;

import android.graphics.Rect;
import android.view.Gravity;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;
import rendering.core.ViewCanvas;

/**
 * Chooses the label layer, tick lines and layout strategy from the render mode and visibility. The
 * lines are drawn clipped to outerBounds and the labels clipped to innerBounds.
 */
public class GravityRenderer
        extends BaseRenderer
        implements InteractiveLayer {

    public interface LayoutStrategy {
        void apply(final ChartModel model,
                   final AxisLabelLayer base,
                   final RenderableLines lines,
                   final Rect sF,
                   final Rect tF,
                   final Rect frame);
    }

    /* Additional rendering */

    public final Rect outerBounds = new Rect();
    public final Rect innerBounds = new Rect();

    public final ViewCanvas frame = new ViewCanvas();

    public AxisLabelLayer firstLayout;
    public RenderableLines secondLayout;

    public LayoutStrategy currentStrategy;
    public int defaultWidth;
    public int defaultHeight;

    public GravityRenderer() {

    }

    @Override
    public void releaseResources() {
        // Check, if the layout is available.
        if (firstLayout != null) {
            // Dispose of the buffered text labels.
            firstLayout.dispose();
        }

        // Check, if the lines are available.
        if (secondLayout != null) {
            // Dispose of the axis tick lines.
            secondLayout.dispose();
        }

        this.firstLayout = null;
        this.secondLayout = null;

        this.currentStrategy = null;
    }

    /**
     * Only runs while attached, because host is null after dismiss. The old layers are released
     * before new ones are created.
     */
    public void reapplyLayout() {
        // Check, if the renderer is attached.
        if (attached) {
            // Release all of the layouts.
            releaseResources();

            // Re-initialize the renderer.
            initialize(host);
        }
    }


    /**
     * There is no null check here. A layout must have been applied, because releaseResources sets
     * both fields to null.
     */
    @Override
    public void onRender() {
        // Dispose of the layout.
        firstLayout.dispose();
        // Dispose of the lines.
        secondLayout.dispose();
    }

    public final void useDefaultLayout() {
        // Set the vertical axis labels.
        this.firstLayout = new AxisLabelLayer.VerticalAxisLabels();
        // Set the right aligned lines.
        this.secondLayout = new RenderableLines.AlignedLinesRight();

        currentStrategy = topBottomLayout;
    }

    /* Interactive Layers */

    @Override
    public void execute(final RenderSurface on, final RenderContext ctx) {
        // Apply the outer bounds to the texture canvas.
        frame.beginClip(on, outerBounds, false);

        // Render the axis tick lines.
        secondLayout.execute(frame, ctx);

        // Remove the outer bounds from the texture canvas.
        frame.endClip();

        // Apply the inner bounds to the texture canvas.
        frame.beginClip(on, innerBounds, false);

        // Render the axis tick labels.
        firstLayout.execute(frame, ctx);

        // Remove the inner bounds from the texture canvas.
        frame.endClip();
    }

    /**
     * Max tick overrides the width only when orientation is 0. resolveHeight uses it only when
     * orientation is 1.
     */
    public final int resolveWidth() {
        final int result;

        // Check, if maximum tick is specified, also consider
        // the surface's orientation.
        if (host.getMaxTick() != null &&
                host.getOrientation() == 0) {
            result = host.getMaxTick();
        } else result = defaultWidth;

        // Produce the result.
        return result;
    }

    public int resolveHeight() {
        final int result;

        // Check, if maximum tick is specified, also consider
        // the surface's orientation.
        if (host.getMaxTick() != null &&
                host.getOrientation() == 1) {
            result = host.getMaxTick();
        } else result = defaultHeight;

        // Produce the result.
        return result;
    }

    /**
     * Visible: Left uses center, Bottom uses start, Top uses default, Auto uses start if
     * interactive and end otherwise, Right uses end. Hidden: Left uses end, Top uses start, Bottom
     * uses default, Auto uses default if interactive and center otherwise, Right uses center. A
     * null mode throws NullPointerException in the switch.
     */
    @Override
    public void initialize(final ChartModel host) {
        final LabelPlacement mode = host.getRenderMode();

        // Check, if the axis is visible.
        if (host.isVisible()) {
            // Check, if the tick labels are placed.
            switch (mode) {
                // Case 'Left':
                case Left:
                    // Apply the center layout to the axis.
                    applyCenterLayout();
                    break;

                // Case 'Bottom':
                case Bottom:
                    // Apply the start layout to the axis.
                    applyStartLayout();
                    break;

                // Case 'Top':
                case Top:
                    // Apply the default layout.
                    useDefaultLayout();
                    break;

                // Case 'Auto', 'Right':
                case Auto:
                    // Check, if the axis is interactive.
                    if (host.isInteractive()) {
                        applyStartLayout();
                        break;
                    }

                // Auto reaches this case by fall-through when the axis is not interactive.
                case Right:
                    // Apply the end layout to the axis.
                    applyEndLayout();
                    break;
            }
        }
        // Otherwise, pick the layout for the hidden axis.
        else switch (mode) {
            // Case 'Left':
            case Left:
                // Apply the end layout to the axis.
                applyEndLayout();
                break;

            // Case 'Top':
            case Top:
                // Use the start layout.
                applyStartLayout();
                break;

            // Case 'Bottom':
            case Bottom:
                // Use the default layout.
                useDefaultLayout();
                break;

            // Case 'Auto', 'Right':
            case Auto:
                // Check, if the axis is interactive.
                if (host.isInteractive()) {
                    useDefaultLayout();
                    break;
                }

            // Case 'Right':
            case Right:
                // Apply the center layout to the axis.
                applyCenterLayout();
                break;
        }
    }

    public final void applyStartLayout() {
        // Set the vertical axis labels.
        this.firstLayout = new AxisLabelLayer.VerticalAxisLabels();
        // Set the left aligned lines.
        this.secondLayout = new RenderableLines.AlignedLinesLeft();
        // Set the bottom top layout.
        this.currentStrategy = bottomTopLayout;
    }

    public final void applyEndLayout() {
        // Set the horizontal axis labels.
        this.firstLayout = new AxisLabelLayer.HorizontalAxisLabels();
        // Set the top aligned lines.
        this.secondLayout = new RenderableLines.AlignedLinesTop();
        // Set the left right layout.
        this.currentStrategy = leftRightLayout;
    }

    public final void applyCenterLayout() {
        // Set the horizontal axis labels.
        this.firstLayout = new AxisLabelLayer.HorizontalAxisLabels();
        // Set the bottom aligned lines.
        this.secondLayout = new RenderableLines.AlignedLinesBottom();
        // Set the right left layout.
        this.currentStrategy = rightLeftLayout;
    }

    /* Additional Layouts */

    public static final LayoutStrategy rightLeftLayout = new LayoutStrategy() {
        // Tick lines go in tF on the left and labels go in sF on the right, both at the full frame
        // height. Example: a frame of (0,0,100,400) and lines widthHint 20 give tF = (0,0,20,400).
        @Override
        public void apply(final ChartModel model,
                          final AxisLabelLayer base,
                          final RenderableLines lines,
                          final Rect sF,
                          final Rect tF,
                          final Rect frame) {

            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.LEFT, lines.widthHint, lines.heightHint, frame, tF);
            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.RIGHT, base.widthHint, base.heightHint, frame, sF);
        }
    };

    /**
     * Tick lines sit on the right and labels on the left, both at the full frame height.
     */
    public static final LayoutStrategy leftRightLayout = new LayoutStrategy() {
        @Override
        public void apply(final ChartModel model,
                          final AxisLabelLayer base,
                          final RenderableLines lines,
                          final Rect sF,
                          final Rect tF,
                          final Rect frame) {

            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.RIGHT, lines.widthHint, lines.heightHint, frame, tF);
            Gravity.apply(Gravity.FILL_VERTICAL | Gravity.LEFT, base.widthHint, base.heightHint, frame, sF);
        }
    };

    /**
     * Tick lines sit at the top and labels at the bottom, both at the full frame width.
     */
    public static final LayoutStrategy topBottomLayout = new LayoutStrategy() {
        @Override
        public void apply(final ChartModel model,
                          final AxisLabelLayer base,
                          final RenderableLines lines,
                          final Rect sF,
                          final Rect tF,
                          final Rect frame) {

            Gravity.apply(Gravity.TOP | Gravity.FILL_HORIZONTAL, lines.widthHint, lines.heightHint, frame, tF);
            Gravity.apply(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, base.widthHint, base.heightHint, frame, sF);
        }
    };

    /**
     * Tick lines sit at the bottom and labels at the top, both at the full frame width.
     */
    public static final LayoutStrategy bottomTopLayout = new LayoutStrategy() {
        @Override
        public void apply(final ChartModel model,
                          final AxisLabelLayer base,
                          final RenderableLines lines,
                          final Rect sF,
                          final Rect tF,
                          final Rect frame) {

            Gravity.apply(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, lines.widthHint, lines.heightHint, frame, tF);
            Gravity.apply(Gravity.TOP | Gravity.FILL_HORIZONTAL, base.widthHint, base.heightHint, frame, sF);
        }
    };
}
