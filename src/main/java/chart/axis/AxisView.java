/*
 * Layout group that holds an axis's child views inside a rectangle passed to setBounds. setBounds
 * stores the rectangle and posts relayoutTask, so the layout pass happens later on the view's
 * message queue, not inside the call. onMeasure sizes the view from the model's layout width and
 * height. layoutChild pushes each child back inside the view on the side picked by the model's
 * render mode. The background setters do nothing.
 */
package chart.axis;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.watermark.MainThread;
import layout.BaseLayoutGroup;

public class AxisView extends BaseLayoutGroup implements AxisMarker {
    /**
     * Last rectangle from setBounds; getLayoutWidth, getLayoutHeight and getLayoutRect read from
     * it.
     */
    public final Rect layoutRect = new Rect();
    /**
     * Must be set before measuring or layout, since both dereference it and the constructor leaves
     * it null.
     */
    public ChartModel model;
    public final Runnable relayoutTask;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A spec of 0 is UNSPECIFIED with size 0, so children measure at their own preferred size.
        measureChildren(0, 0);
        setMeasuredDimension(model.getLayoutWidth(), model.getLayoutHeight());
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
        post(relayoutTask);
    }

    @Override
    public void layoutChild(View view, int left, int top, int right, int bottom) {
        int overflow;
        LabelPlacement renderMode = model.getRenderMode();
        // Shift the child back inside this view's bounds depending on the placement
        switch (renderMode.ordinal()) {
            // Width 100 with a child at 80..120 gives an overflow of 20, so the child moves to
            // 60..100.
            case 0:

                overflow = right - getWidth();
                if (overflow > 0) {
                    left -= overflow;
                    right -= overflow;
                }
                break;
            case 1:

                // A child at -15..25 moves to 0..40, keeping its width.
                if (left < 0) {
                    right -= left;
                    left = 0;
                }
                break;
            case 2:
                if (top < 0) {

                    bottom -= top;
                    top = 0;
                }
                break;
            case 3:

                overflow = bottom - getHeight();
                if (overflow > 0) {
                    top -= overflow;
                    bottom -= overflow;
                }
                break;
            // Interactive models get the bottom-edge shift; others get the right-edge shift.
            case 4:
                if (model.isInteractive()) {

                    overflow = bottom - getHeight();
                    if (overflow > 0) {
                        top -= overflow;
                        bottom -= overflow;
                    }
                } else {

                    overflow = right - getWidth();
                    if (overflow > 0) {
                        left -= overflow;
                        right -= overflow;
                    }
                }
                break;
            default:
                // Any ordinal above 4 is rejected.
                throw new IllegalArgumentException();
        }
        view.layout(left, top, right, bottom);
    }

    @Override
    public final int getLayoutHeight() {
        return layoutRect.height();
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public final int getLayoutWidth() {
        return layoutRect.width();
    }

    /**
     * Ignored, so none of these three setters gives the view a background.
     */
    @Override
    public void setBackground(Drawable drawable) {
    }

    @Override
    public void setBackgroundColor(int color) {
    }

    @Override
    public void setBackgroundResource(int resid) {
    }

    public AxisView(Context context) {
        super(context);
        relayoutTask = new MainThread.LayoutRunnable(this);
    }
}
