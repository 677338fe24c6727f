/*
 * Adds press feedback to BaseRangeSlider by enlarging the thumb radius on a handled touch-down and
 * shrinking it back on a handled touch-up.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.philips.sleepmapper.root.R;

import slider.BaseRangeSlider;

public class UIDRangeSlider extends BaseRangeSlider {

    public UIDRangeSlider(Context context) {
        super(context);
    }

    public UIDRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIDRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The radius changes only for events that the base slider reports as handled.
        boolean onTouchEvent = super.onTouchEvent(ev);


        if(onTouchEvent&&ev.getAction()== MotionEvent.ACTION_DOWN){
            // The dimension is truncated to whole pixels before it is applied as the pressed
            // radius.
            int thumbRadius = (int) getResources().getDimension(R.dimen.uid_slider_thumb_pressed);
            setThumbRadius(thumbRadius);
        }

        // Only an exact ACTION_UP restores the unpressed radius, and other actions leave it as is.
        if(onTouchEvent&&ev.getAction()== MotionEvent.ACTION_UP){
            int thumbRadius = (int) getResources().getDimension(R.dimen.uid_slider_thumb_unpressed);
            setThumbRadius(thumbRadius);
        }

        return onTouchEvent;
    }
}
