/*
 * ViewPager that attaches a MotivationPageChangeListener to itself on construction and reports
 * every touch as unhandled, so only code that sets the current item moves it.
 */
package com.philips.dreammapper.coaching.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import app.coaching.ui.MotivationPageChangeListener;

// Pager whose pages only change programmatically; user swipes are ignored.
public final class CustomSwipableViewPager extends ViewPager {
    public CustomSwipableViewPager(Context context, AttributeSet attrs) {
        // checkedContext runs before the ViewPager constructor, so a null context fails at the
        // Kotlin null check first.
        super(checkedContext(context), attrs);
        this.addOnPageChangeListener(new MotivationPageChangeListener(this));
    }

    private static Context checkedContext(Context context) {
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting means child pages still receive their own touches.
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event passes it back up to the parent views.
        return false;
    }
}
