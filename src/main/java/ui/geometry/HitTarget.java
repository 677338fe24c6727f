/*
 * Exposes a rectangle, an array of points, a label, a count and an order.
 */
package ui.geometry;

import android.graphics.Point;
import android.graphics.Rect;

public interface HitTarget {
    int getCount();

    Rect getBounds();

    int getOrder();

    Point[] getPoints();

    String getLabel();
}
