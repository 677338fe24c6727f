/*
 * Forces the custom pager to run a fresh layout pass whenever a new page is selected, by calling
 * requestLayout from the page-change callback.
 */
package app.dashboard;

import androidx.viewpager.widget.ViewPager;

import com.philips.dreammapper.dashboard.view.CustomAdjustableViewPager;

public final class AdjustablePagerListener extends ViewPager.SimpleOnPageChangeListener {

    public final CustomAdjustableViewPager pager;

    public AdjustablePagerListener(CustomAdjustableViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }
}
