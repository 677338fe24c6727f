package com.philips.dreammapper.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.dashboard.AdjustablePagerListener;

public final class CustomAdjustableViewPager extends ViewPager {
    public CustomAdjustableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        super.addOnPageChangeListener(new AdjustablePagerListener(this));
    }

    // Sizes the pager to the measured height of the current page.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View childAt = getChildAt(getCurrentItem());
        if (childAt != null) {
            // An UNSPECIFIED spec of size 0 lets the current page report its natural height.
            childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // EXACTLY pins the pager to that height. Without a current child, the incoming spec is
            // kept.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childAt.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
