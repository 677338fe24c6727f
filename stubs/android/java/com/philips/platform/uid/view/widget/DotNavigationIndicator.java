/*
 * Stand-in for the maker's UI kit widget DotNavigationIndicator (the kit is not served): a plain android.widget.LinearLayout with the kit's name.
 */
package com.philips.platform.uid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DotNavigationIndicator extends android.widget.LinearLayout {
    public DotNavigationIndicator(Context context) {
        super(context);
    }

    public DotNavigationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One dot per page of the pager's adapter; the dot of the shown page is fully opaque. */
    public void setViewPager(androidx.viewpager.widget.ViewPager pager) {
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            android.view.View dot = new android.view.View(getContext());
            dot.setBackgroundColor(0xFF1E88E5);
            addView(dot, new LayoutParams(16, 16));
        }
        showPage(pager.getCurrentItem());
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    private void showPage(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
