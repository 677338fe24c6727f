/*
 * A vertical stack slot that places its series top-down and reports their total height as the top
 * margin of the inner rectangle.
 */
package chartlayout;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

public class VerticalStackStartLayout extends StackLayout {

    public VerticalStackStartLayout() {
        super(VERTICAL_LAYOUT);
    }

    @Override
    public void arrange(int left, int top, int right, int bottom) {
        // Only left, top and right are used; items go downward from top.
        arrangeTopDown(left, top, right, (List<ChartModel>) items);
    }

    @Override
    public void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements) {
        int totalHeight = 0;
        for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
            ChartModel model = ((List<ChartModel>) items).get(i);
            model.invalidate();
            MeasureCache cache = model.getRenderLayer();
            // Heights are summed, while the side values below keep only the largest item's value.
            totalHeight += verticalExtent(cache);
            measurements.leftSize = Math.max(measurements.leftSize, cache.top);
            measurements.rightSize = Math.max(measurements.rightSize, cache.right);
        }
        // The total goes into topMargin, which shifts the inner top edge down for the overlay
        // layout, merged with Math.max.
        measurements.topMargin = Math.max(measurements.topMargin, totalHeight);
    }
}
