/*
 * Page-change listener that asks the motivation view pager for a new layout pass each time a page
 * is selected, so the pager is measured again for that page.
 */
package app.coaching.ui;

import androidx.viewpager.widget.ViewPager;

import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;

public final class MotivationPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CustomSwipableViewPager pager;

    @Override
    public void onPageSelected(int position) {
        this.pager.requestLayout();
    }

    public MotivationPageChangeListener(CustomSwipableViewPager customSwipableViewPager) {
        this.pager = customSwipableViewPager;
    }
}
