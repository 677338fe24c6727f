package chart.axis;

import android.text.Layout;

/**
 * How an axis label sits in its slot: gravity (android.view.Gravity flags), the text alignment inside
 * the label's layout, and padding in pixels around the text.
 */
public final class AxisInsets {
    public final int gravity;
    public final Layout.Alignment alignment;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public AxisInsets(int gravity, Layout.Alignment alignment, int left, int top, int right, int bottom) {
        this.gravity = gravity;
        this.alignment = alignment;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public AxisInsets(int gravity, int left, int top, int right, int bottom) {
        this(gravity, Layout.Alignment.ALIGN_NORMAL, left, top, right, bottom);
    }
}
