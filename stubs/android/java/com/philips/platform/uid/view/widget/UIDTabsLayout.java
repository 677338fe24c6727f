/*
 * Stand-in for the maker's UI kit widget UIDTabsLayout (the kit is not served): a plain com.google.android.material.tabs.TabLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UIDTabsLayout extends com.google.android.material.tabs.TabLayout {
    public UIDTabsLayout(Context context) {
        super(context);
    }

    public UIDTabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The kit's tab items, written as children in a layout, become the tabs (each shows itself). */
    @Override
    public void addView(android.view.View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (child instanceof UIDBasicTabItem) {
            addTab(newTab().setCustomView(child));
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(android.view.View child, android.view.ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }
}
