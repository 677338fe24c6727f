/*
 * A horizontal stack slot that places its series side by side from the left edge rightward. Its
 * measure pass reports their total width as the left margin.
 */
package chartlayout;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

public class HorizontalStackLayout extends StackLayout {

    public HorizontalStackLayout() {
        super(HORIZONTAL_LAYOUT);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void arrange(int left, int top, int right, int bottom) {
        // Only the left edge and the vertical bounds are used; right is ignored, because items are
        // laid out rightward from the left edge.
        arrangeLeftToRight(left, top, bottom, (List<ChartModel>) items);
    }

    @Override
    public void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements) {
        int totalWidth = 0;
        for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
            ChartModel model = ((List<ChartModel>) items).get(i);
            model.invalidate();
            MeasureCache cache = model.getRenderLayer();
            // Each item's horizontal extent adds up, while the top and bottom values below keep
            // only the largest item's value.
            totalWidth += horizontalExtent(cache);
            measurements.topSize = Math.max(measurements.topSize, cache.bottom);
            measurements.bottomSize = Math.max(measurements.bottomSize, cache.spacing);
        }
        // The total is merged with Math.max, because other slots write into the same measurement
        // object during one pass.
        measurements.leftMargin = Math.max(measurements.leftMargin, totalWidth);
    }
}
