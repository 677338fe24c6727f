/*
 * Lays out chart series in eight stack slots: four outer slots on the edges of the chart and four
 * overlay slots along the edges of the inner plot area. addSeries and removeSeries use selectSlot
 * to map a series' placement, visibility and primary flag to one slot. measure then makes two
 * passes. First every slot adds its sizes and margins into one shared LayoutMeasurements. From
 * those totals it computes the inner rectangle, gives that rectangle to the chart surfaces and
 * arranges each slot around or inside it. While the manager is detached, selectSlot finds no slot
 * and measure returns an empty size.
 */
package chartlayout;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.RenderableSeriesArea;

import chart.axis.ChartModel;
import chart.axis.LabelPlacement;

import geometry.Size;

import java.util.List;

import shared.ConnectionState;

public class ChartLayoutManager extends ChartSeriesBase {

    /**
     * This scratch object is shared by all eight slots during one measure call, and the finally
     * block resets it, so each pass starts from zeros.
     */
    public final LayoutMeasurements measurements = new LayoutMeasurements();

    /**
     * Outer slots are filled by hidden series and arranged in the space between the padding and
     * the inner rectangle.
     */
    public final ConnectionState leftSlot;
    public final ConnectionState topSlot;
    public final ConnectionState rightSlot;
    public final ConnectionState bottomSlot;

    /**
     * Overlay slots are filled by visible series and arranged inside the inner rectangle, within
     * the margins the slots report.
     */
    public final ConnectionState leftOverlay;
    public final ConnectionState topOverlay;
    public final ConnectionState rightOverlay;
    public final ConnectionState bottomOverlay;

    public ChartLayoutManager(@NonNull ConnectionState leftContainer,
                       @NonNull ConnectionState topContainer,
                       @NonNull ConnectionState rightContainer,
                       @NonNull ConnectionState bottomContainer,
                       @NonNull ConnectionState leftOverlayContainer,
                       @NonNull ConnectionState topOverlayContainer,
                       @NonNull ConnectionState rightOverlayContainer,
                       @NonNull ConnectionState bottomOverlayContainer) {
        //region Outer Container Initialization
        this.leftSlot = leftContainer;
        this.topSlot = topContainer;
        this.rightSlot = rightContainer;
        this.bottomSlot = bottomContainer;
        //endregion

        //region Inner Container Initialization
        this.leftOverlay = leftOverlayContainer;
        this.topOverlay = topOverlayContainer;
        this.rightOverlay = rightOverlayContainer;
        this.bottomOverlay = bottomOverlayContainer;
        //endregion
    }

    /**
     * A detached manager finds no slot, but the series is still bound to the context. isPrimary
     * also chooses Auto placement and clipping.
     */
    public void addSeries(@NonNull ChartModel series,
                   boolean isPrimary) {
        // Visibility picks overlay or outer slot, and isPrimary settles Auto placement as bottom
        // or top.
        ConnectionState targetSlot = selectSlot(series.getRenderMode(), series.isVisible(), isPrimary);
        if (targetSlot != null) {
            targetSlot.add(series);
        }
        // The context comes from this manager, so a series added while detached is bound to a null
        // context.
        series.setListener(chartContext);
        series.setClipped(isPrimary);
    }

    /**
     * The slot is looked up with isInteractive in the primary position, so an Auto series is
     * removed from bottom when that flag is true and from top otherwise.
     */
    public void removeSeries(@NonNull ChartModel series) {
        // The lookup must reproduce the slot chosen in addSeries, otherwise the remove call on the
        // list finds nothing and the series stays in its slot.
        ConnectionState targetSlot = selectSlot(
                series.getRenderMode(),
                series.isVisible(),
                series.isInteractive()
        );
        if (targetSlot != null) {
            ((List) targetSlot.items).remove(series);
        }
        // The series is unbound even when no slot was found, so it always leaves the call
        // detached.
        series.dismiss();
    }

    @NonNull
    public Size measure(int availableWidth, int availableHeight) {
        // Detached means chartModifier is null, so this guard keeps the padding reads below from
        // running without a surface.
        if (!attached) {
            return Size.EMPTY;
        }
        int padRight = chartModifier.getPaddingRight();
        int padLeft = chartModifier.getPaddingLeft();
        int padTop = chartModifier.getPaddingTop();
        int padBottom = chartModifier.getPaddingBottom();
        // Space left after padding, for example 500 wide with 10 padding on each side gives 480.
        int finalWidth = availableWidth - padLeft - padRight;
        int finalHeight = availableHeight - padTop - padBottom;
        try {
            /* Measuring every slot */
            rightSlot.measure(finalWidth, finalHeight, measurements);
            bottomSlot.measure(finalWidth, finalHeight, measurements);
            leftSlot.measure(finalWidth, finalHeight, measurements);
            topSlot.measure(finalWidth, finalHeight, measurements);

            leftOverlay.measure(finalWidth, finalHeight, measurements);
            topOverlay.measure(finalWidth, finalHeight, measurements);
            rightOverlay.measure(finalWidth, finalHeight, measurements);
            bottomOverlay.measure(finalWidth, finalHeight, measurements);
            /* Minimum inner size */
            int marginX = Math.max(measurements.leftMargin + measurements.rightMargin, 10);
            int marginY = Math.max(measurements.topMargin + measurements.bottomMargin, 10);
            /* Calculating the Inner Dimensions */
            int leftPadding = padLeft + measurements.leftSize;
            int topPadding = padTop + measurements.topSize;
            // Width
            int largerWidth = (finalWidth - measurements.leftSize - measurements.rightSize);
            largerWidth = (largerWidth < marginX) ? marginX : largerWidth;
            // These are absolute coordinates: leftPadding 50 plus 410 gives a right edge of 460,
            // and rightPadding becomes 490.
            int modifiedWidth = leftPadding + largerWidth;
            int rightPadding = modifiedWidth + measurements.rightSize;
            // Height
            int largerHeight = (finalHeight - measurements.topSize - measurements.bottomSize);
            largerHeight = (largerHeight < marginY) ? marginY : largerHeight;
            int modifiedHeight = topPadding + largerHeight;
            int bottomPadding = modifiedHeight + measurements.bottomSize;

            RenderableSeriesArea innerBounds = (RenderableSeriesArea) chartModifier.getRenderableSeriesArea();
            // The plot area, both annotation surfaces and the modifier surface all get the same
            // inner rectangle, so they stay aligned.
            innerBounds.setBounds(leftPadding, topPadding, modifiedWidth, modifiedHeight);
            chartModifier.getAnnotationUnderlaySurface().setBounds(leftPadding, topPadding, modifiedWidth, modifiedHeight);
            chartModifier.getAnnotationOverlaySurface().setBounds(leftPadding, topPadding, modifiedWidth, modifiedHeight);
            chartModifier.getModifierSurface().setBounds(leftPadding, topPadding, modifiedWidth, modifiedHeight);
            /* Arranging the outer slots */
            // Left Slot
            leftSlot.arrange(0 + padLeft, topPadding, leftPadding, modifiedHeight);

            // Top Slot
            topSlot.arrange(modifiedWidth, topPadding, rightPadding, modifiedHeight);

            // Right Slot
            rightSlot.arrange(leftPadding, 0 + padTop, modifiedWidth, topPadding);

            // Bottom Slot
            bottomSlot.arrange(leftPadding, modifiedHeight, modifiedWidth, bottomPadding);

            /* Inner margin edges */
            int leftMargin = measurements.leftMargin + leftPadding;
            int rightMargin = modifiedWidth - measurements.rightMargin;
            int topMargin = measurements.topMargin + topPadding;
            int bottomMargin = modifiedHeight - measurements.bottomMargin;

            /* Arranging the overlay slots */
            // Left Overlay
            leftOverlay.arrange(leftPadding, topPadding, leftMargin, modifiedHeight);
            // Top Overlay
            topOverlay.arrange(rightMargin, topPadding, modifiedWidth, modifiedHeight);
            // Right Overlay
            rightOverlay.arrange(leftPadding, topPadding, modifiedWidth, topMargin);
            // Bottom Overlay
            bottomOverlay.arrange(leftPadding, bottomMargin, modifiedWidth, modifiedHeight);
            // The result is the clamped inner size, which is 410 wide in the example above, not
            // the full available size.
            return new Size(modifiedWidth - leftPadding, modifiedHeight - topPadding);
        } finally {
            // The reset runs even if a slot throws, so sizes from a failed pass cannot carry into
            // the next one.
            measurements.clear();
        }
    }

    /**
     * Returns the slot for the given placement, or null while detached.
     */
    public final ConnectionState selectSlot(@NonNull LabelPlacement placement,
                               boolean isVisible,
                               boolean isPrimary) {
        // Checking chartModifier rather than attached gives the same answer, since setListener and
        // dismiss change both together.
        if (chartModifier == null) {
            return null;
        }
        // Visible series go to the overlay slots and hidden ones to the outer slots. Auto chooses
        // bottom for primary and top otherwise. An unlisted placement returns null.
        ConnectionState layoutSlot = null;
        if (isVisible) {
            switch (placement) {
                case Top:
                    layoutSlot = topOverlay;
                    break;
                case Left:
                    layoutSlot = leftOverlay;
                    break;
                case Right:
                    layoutSlot = rightOverlay;
                    break;
                case Bottom:
                    layoutSlot = bottomOverlay;
                    break;
                case Auto:
                    layoutSlot = isPrimary ? bottomOverlay : topOverlay;
                    break;
            }
        } else {
            switch (placement) {
                case Top:
                    layoutSlot = topSlot;
                    break;
                case Left:
                    layoutSlot = leftSlot;
                    break;
                case Right:
                    layoutSlot = rightSlot;
                    break;
                case Bottom:
                    layoutSlot = bottomSlot;
                    break;
                case Auto:
                    layoutSlot = isPrimary ? bottomSlot : topSlot;
                    break;
            }
        }
        return layoutSlot;
    }
}
