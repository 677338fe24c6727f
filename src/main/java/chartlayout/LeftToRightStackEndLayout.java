/*
 * A horizontal stack slot that places its series left to right but reports their total width as
 * the right-hand outer size. That value is added to the space reserved beside the inner rectangle.
 */
package chartlayout;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

public class LeftToRightStackEndLayout extends StackLayout {

    public LeftToRightStackEndLayout() {
        super(HORIZONTAL_LAYOUT);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void arrange(int left, int top, int right, int bottom) {
        // Uses only the left edge and the vertical bounds; items go rightward from left.
        arrangeLeftToRight(left, top, bottom, (List<ChartModel>) items);
    }

    @Override
    public void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements) {
        int totalWidth = 0;
        for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
            ChartModel model = ((List<ChartModel>) items).get(i);
            model.invalidate();
            MeasureCache cache = model.getRenderLayer();
            // Widths are summed across the items, while the vertical extents below keep only the
            // largest one.
            totalWidth += horizontalExtent(cache);
            measurements.topSize = Math.max(measurements.topSize, cache.bottom);
            measurements.bottomSize = Math.max(measurements.bottomSize, cache.spacing);
        }
        // This writes rightSize rather than a margin, so the total widens the outer band, not an
        // overlay band.
        measurements.rightSize = Math.max(measurements.rightSize, totalWidth);
    }
}
