package clipping;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Clips a line segment to a rectangle (outcodes of the end points, then each end moved onto the
 * edge it lies beyond). Written from its caller, LineAnnotation: the end points are changed in
 * place; a segment wholly outside is left as it is.
 */
public class ClipRegion {
    public static final int INSIDE = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 4;
    public static final int TOP = 8;

    public final RectF bounds;

    public ClipRegion(RectF bounds) {
        this.bounds = bounds;
    }

    public int outcode(float x, float y) {
        int code = INSIDE;
        if (x < bounds.left) {
            code |= LEFT;
        } else if (x > bounds.right) {
            code |= RIGHT;
        }
        if (y < bounds.top) {
            code |= TOP;
        } else if (y > bounds.bottom) {
            code |= BOTTOM;
        }
        return code;
    }

    /** True when some of the segment lies inside; p1 and p2 then hold the clipped segment. */
    public boolean clip(PointF p1, PointF p2, int code1, int code2) {
        while (true) {
            if ((code1 | code2) == 0) {
                return true;
            }
            if ((code1 & code2) != 0) {
                return false;
            }
            int code = code1 != 0 ? code1 : code2;
            float x;
            float y;
            if ((code & TOP) != 0) {
                x = p1.x + (p2.x - p1.x) * (bounds.top - p1.y) / (p2.y - p1.y);
                y = bounds.top;
            } else if ((code & BOTTOM) != 0) {
                x = p1.x + (p2.x - p1.x) * (bounds.bottom - p1.y) / (p2.y - p1.y);
                y = bounds.bottom;
            } else if ((code & RIGHT) != 0) {
                y = p1.y + (p2.y - p1.y) * (bounds.right - p1.x) / (p2.x - p1.x);
                x = bounds.right;
            } else {
                y = p1.y + (p2.y - p1.y) * (bounds.left - p1.x) / (p2.x - p1.x);
                x = bounds.left;
            }
            if (code == code1) {
                p1.set(x, y);
                code1 = outcode(x, y);
            } else {
                p2.set(x, y);
                code2 = outcode(x, y);
            }
        }
    }
}
