/*
 * A ScrollView that declines to intercept a drag whose horizontal travel so far exceeds its
 * vertical travel, which leaves such gestures to its children; all other events go through
 * ScrollView's own intercept logic.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    /**
     * Absolute distances summed since the last ACTION_DOWN, plus the previous touch point used to
     * measure each step.
     */
    private float mTotalDx;
    private float mTotalDy;
    private float mLastX;
    private float mLastY;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mTotalDx = mTotalDy = 0;
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = ev.getX();
                float y2 = ev.getY();
                // Each step adds absolute deltas, so back-and-forth motion counts in full: moves
                // of (5,2) then (-4,1) give totals 9 and 3, and the drag is not intercepted.
                float dx = Math.abs(x2 - mLastX);
                float dy = Math.abs(y2 - mLastY);
                mTotalDx += dx;
                mTotalDy += dy;
                mLastX = x2;
                mLastY = y2;
                // leave mostly horizontal gestures to the children
                if (mTotalDx > mTotalDy) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

}
