/*
 * A vertical stack slot that places its series top-down and reports their total height as the
 * bottom outer size. The left and right outer sizes keep the largest value across the items.
 */
package chartlayout;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

public class VerticalStackLayout extends StackLayout {

    public VerticalStackLayout() {
        super(VERTICAL_LAYOUT);
    }

    @Override
    public void arrange(int left, int top, int right, int bottom) {
        // Only left, top and right are used; bottom is ignored, because items go downward from
        // top.
        arrangeTopDown(left, top, right, (List<ChartModel>) items);
    }

    @Override
    public void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements) {
        int totalHeight = 0;
        for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
            ChartModel model = ((List<ChartModel>) items).get(i);
            model.invalidate();
            MeasureCache cache = model.getRenderLayer();
            // Example: two items with extents 28 and 20 give a total height of 48.
            totalHeight += verticalExtent(cache);
            measurements.leftSize = Math.max(measurements.leftSize, cache.top);
            measurements.rightSize = Math.max(measurements.rightSize, cache.right);
        }
        // The total goes into bottomSize, the outer band below the inner rectangle, merged with
        // Math.max.
        measurements.bottomSize = Math.max(measurements.bottomSize, totalHeight);
    }

}
