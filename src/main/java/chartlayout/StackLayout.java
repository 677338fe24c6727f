/*
 * Base class for slots that stack chart series in one direction. add records a series and passes
 * the slot's orientation on to it. The static arrange helpers walk the items in list order and
 * give each one bounds from its MeasureCache. The extent helpers return the same per-item totals
 * that subclasses add up in their measure methods, so measured space and arranged space agree.
 */
package chartlayout;

import androidx.annotation.NonNull;

import chart.axis.ChartModel;
import chart.axis.MeasureCache;

import java.util.List;

import shared.ConnectionState;

import util.ListUtil;

public abstract class StackLayout extends ConnectionState {

    // 0 stacks items vertically, 1 horizontally
    public final int orientation;
    static final int VERTICAL_LAYOUT = 0;
    static final int HORIZONTAL_LAYOUT = 1;

    public StackLayout(int layoutType) {
        super(4);
        this.orientation = layoutType;
    }

    @Override
    public void add(ChartModel model) {
        // Both branches add the model the same way and differ only in the orientation value given
        // to the model.
        switch (orientation) {
            case VERTICAL_LAYOUT:
                ListUtil.addIfAbsent(items, model);
                // The model is told its orientation as 0 or 1, the same values as VERTICAL_LAYOUT
                // and HORIZONTAL_LAYOUT.
                model.setOrientation(0);
                break;
            default:
                ListUtil.addIfAbsent(items, model);
                model.setOrientation(1);
                break;
        }
    }

    /**
     * Static Methods
     */

    public static void arrangeRightToLeft(int innerRight,
                                   int innerTop,
                                   int innerBottom,
                                   @NonNull List<ChartModel> items) {
        // Example: innerRight 100 and a cache with left 30, top 4 and right 6 gives a step of 40.
        // The model gets left 64 and right 94, and the next item starts at 60.
        int lastRight = innerRight;
        for (int i = 0, listSize = items.size(); i < listSize; i++) {
            ChartModel model = items.get(i);
            MeasureCache cache = model.getRenderLayer();
            int maxSize = cache.left + cache.top + cache.right;
            int rightEdge = lastRight - maxSize;
            model.setBounds(rightEdge + cache.top, innerTop, lastRight - cache.right, innerBottom);
            lastRight = rightEdge;
        }
    }

    public static void arrangeTopDown(int innerLeft,
                               int innerTop,
                               int innerRight,
                               @NonNull List<ChartModel> items) {
        // Example: innerTop 0 and a cache with left 20, bottom 5 and spacing 3 gives a step of 28.
        // The model spans 5 to 25, and the next item starts at 28.
        int lastTop = innerTop;
        for (int i = 0, listSize = items.size(); i < listSize; i++) {
            ChartModel model = items.get(i);
            MeasureCache cache = model.getRenderLayer();
            int maxSize = cache.left + cache.bottom + cache.spacing;
            int topEdge = lastTop + maxSize;
            model.setBounds(innerLeft, lastTop + cache.bottom, innerRight, topEdge - cache.spacing);
            lastTop = topEdge;
        }
    }

    public static void arrangeLeftToRight(int innerLeft,
                                   int innerTop,
                                   int innerBottom,
                                   @NonNull List<ChartModel> items) {
        // This mirrors arrangeRightToLeft. With innerLeft 0 and left 30, top 4, right 6, the model
        // spans 4 to 34, and the next item starts at 40.
        int lastLeft = innerLeft;
        for (int i = 0, listSize = items.size(); i < listSize; i++) {
            ChartModel model = items.get(i);
            MeasureCache cache = model.getRenderLayer();
            int maxSize = cache.left + cache.top + cache.right;
            int leftEdge = lastLeft + maxSize;
            model.setBounds(lastLeft + cache.top, innerTop, leftEdge - cache.right, innerBottom);
            lastLeft = leftEdge;
        }
    }

    public static void arrangeBottomUp(int innerLeft,
                                int innerBottom,
                                int innerRight,
                                @NonNull List<ChartModel> items) {
        // This mirrors arrangeTopDown. With innerBottom 100 and left 20, bottom 5, spacing 3, the
        // model spans 77 to 97, and the next item starts at 72.
        int lastBottom = innerBottom;
        for (int i = 0, listSize = items.size(); i < listSize; i++) {
            ChartModel model = items.get(i);
            MeasureCache cache = model.getRenderLayer();
            int maxSize = cache.left + cache.bottom + cache.spacing;
            int bottomEdge = lastBottom - maxSize;
            model.setBounds(innerLeft, bottomEdge + cache.bottom, innerRight, lastBottom - cache.spacing);
            lastBottom = bottomEdge;
        }
    }

    /**
     * This is the same step that the horizontal arrange helpers advance by, so a slot's measured
     * width equals the width it fills.
     */
    public static int horizontalExtent(MeasureCache mCache) {
        return mCache.left + mCache.top + mCache.right;
    }

    /**
     * This is the same step that the vertical arrange helpers advance by.
     */
    public static int verticalExtent(MeasureCache mCache) {
        return mCache.left + mCache.bottom + mCache.spacing;
    }
}
