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
    public final void onMeasure(int i, int i2) {
        View childAt = getChildAt(getCurrentItem());
        if (childAt != null) {
            // A spec of size 0 and mode 0 is UNSPECIFIED, so the current page reports its natural
            // height.
            childAt.measure(i, View.MeasureSpec.makeMeasureSpec(0, 0));
            // 1073741824 is MeasureSpec.EXACTLY, which pins the pager to that height. Without a
            // current child, the incoming spec is kept.
            i2 = View.MeasureSpec.makeMeasureSpec(childAt.getMeasuredHeight(), 1073741824);
        }
        super.onMeasure(i, i2);
    }
}
