/*
 * Records the drag direction of a ViewPager2 swipe and passes it, along with the selected page, to
 * dispatchPageSelected.
 */
package dashboard.therapycard;

import androidx.viewpager2.widget.ViewPager2;

public class DragAwarePageChangeListener extends ViewPager2.OnPageChangeCallback {
    // 2 while no drag direction is known, then 0 or 1 depending on the scroll offset
    public int scrollState = 2;

    public void dispatchPageSelected(int position, int scrollState) {
        throw null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the first non-zero offset after a reset decides the state. For example, offset 0.3
        // gives remaining 0.7 and state 0, and offset 0.8 gives remaining 0.2 and state 1. Exactly
        // 0.5 takes the first branch and gives 0.
        if (this.scrollState == 2 && positionOffset != 0.0f) {
            double remaining = 1 - positionOffset;
            if (remaining >= 0.5d) {
                this.scrollState = 0;
            } else if (remaining <= 0.5d) {
                this.scrollState = 1;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager2's idle state. Going back to 2 lets the next swipe choose its
        // direction again.
        if (state == 0) {
            this.scrollState = 2;
        }
    }

    @Override
    public void onPageSelected(int position) {
        dispatchPageSelected(position, this.scrollState);
    }
}
