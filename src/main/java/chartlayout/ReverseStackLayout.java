/*
 * A vertical stack slot that stacks its series upward from the bottom edge. For either value of
 * area, arrange uses that same bottom-up order. Measuring sums the items' vertical extents, and
 * area picks where that total goes: 0 reports it as the bottom margin, any other value as the top
 * outer size. Either way, the left and right outer sizes keep the largest value across the items.
 */
package chartlayout;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

public class ReverseStackLayout extends StackLayout {

    // 0 sizes the inner bottom area, any other value the outer top area
    public final int area;

    public ReverseStackLayout(int area) {
        super(VERTICAL_LAYOUT);
        this.area = area;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void arrange(int left, int top, int right, int bottom) {
        // Only left, bottom and right are passed on; top is not needed, because items are placed
        // upward from bottom.
        switch (area) {
            case 0:
                arrangeBottomUp(left, bottom, right, (List<ChartModel>) items);
                break;
            default:
                arrangeBottomUp(left, bottom, right, (List<ChartModel>) items);
                break;
        }
    }

    @Override
    public void measure(int availableWidth, int availableHeight, LayoutMeasurements measurements) {
        switch (area) {
            case 0: {
                // Each case uses a local running total, so the two branches never mix their
                // heights.
                int totalHeight = 0;
                for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
                    ChartModel model = ((List<ChartModel>) items).get(i);
                    model.invalidate();
                    MeasureCache cache = model.getRenderLayer();
                    // Each item adds its vertical extent, for example 28 and 20 give 48.
                    totalHeight += verticalExtent(cache);
                    measurements.leftSize = Math.max(measurements.leftSize, cache.top);
                    measurements.rightSize = Math.max(measurements.rightSize, cache.right);
                }
                // The total is merged with Math.max, because other slots write into the same
                // measurement object in the same pass.
                measurements.bottomMargin = Math.max(measurements.bottomMargin, totalHeight);
            }
            break;
            default: {
                int totalHeight = 0;
                for (int i = 0, listSize = ((List<ChartModel>) items).size(); i < listSize; i++) {
                    ChartModel model = ((List<ChartModel>) items).get(i);
                    model.invalidate();
                    MeasureCache cache = model.getRenderLayer();
                    totalHeight += verticalExtent(cache);
                    measurements.leftSize = Math.max(measurements.leftSize, cache.top);
                    measurements.rightSize = Math.max(measurements.rightSize, cache.right);
                }
                // The total becomes the top outer size, which reserves space above the inner
                // rectangle.
                measurements.topSize = Math.max(measurements.topSize, totalHeight);
            }
            break;
        }
    }
}
