/*
 * A horizontal stack slot that places its series side by side from the right edge leftward. Its
 * measure pass reports their total width as the right margin.
 */
package chartlayout;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

public class HorizontalStackEndLayout extends StackLayout {

    public HorizontalStackEndLayout() {
        super(HORIZONTAL_LAYOUT);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void arrange(int left, int top, int right, int bottom) {
        // Only the right edge and the vertical bounds are used. Items are laid out leftward from
        // the right edge, so left is ignored.
        arrangeRightToLeft(right, top, bottom, (List<ChartModel>) items);
    }

    @Override
    public void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements) {
        int totalWidth = 0;
        for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
            ChartModel model = ((List<ChartModel>) items).get(i);
            // Each model is invalidated before its cache is read, so the extents used here come
            // from a fresh render layer.
            model.invalidate();
            MeasureCache cache = model.getRenderLayer();
            totalWidth += horizontalExtent(cache);
            // Heights are not summed but reduced to the largest value, because the items sit next
            // to each other.
            measurements.topSize = Math.max(measurements.topSize, cache.bottom);
            measurements.bottomSize = Math.max(measurements.bottomSize, cache.spacing);
        }
        // Summed widths, for example 30 and 40, give 70. Math.max keeps a larger margin that
        // another slot already reported in this pass.
        measurements.rightMargin = Math.max(measurements.rightMargin, totalWidth);
    }
}
