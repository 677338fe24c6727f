package com.philips.dreammapper.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scrolling is off until setEnableScrolling(true) is called.
 */
public class CustomScrollView extends ScrollView
{
    private boolean isScrollingEnabled = false;

    public CustomScrollView(Context context, AttributeSet attrs,
                            int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public boolean isScrollingEnabled()
    {
        return isScrollingEnabled;
    }

    public CustomScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomScrollView(Context context)
    {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Don't do anything with intercepted touch events if
        // we are not enabled
        if (this.isScrollingEnabled())
        {
            return super.onInterceptTouchEvent(event);
        }
        else
        {
            // While scrolling is disabled, gestures are not intercepted so children still receive
            // them. onTouchEvent rejects any that reach it, so nothing scrolls.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (isScrollingEnabled())
        {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setEnableScrolling(boolean enableScrolling)
    {
        isScrollingEnabled = enableScrolling;
    }
}
