/*
 * Holds a view pager screen's root layout, previous and next labels, page indicator, pager and
 * included toolbar binding as final fields. The root is returned through RootViewProvider, so
 * callers can attach it without knowing the layout type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.philips.platform.uid.view.widget.Label;
import binding.RootViewProvider;

public final class ViewPagerLayoutBinding implements RootViewProvider {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Label nextButton;
    @NonNull
    public final Label prevButton;
    @NonNull
    public final ToolbarBinding includedLayout;
    @NonNull
    public final Label pageIndicator;
    @NonNull
    public final ViewPager viewPager;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the layout given to the constructor; the final field means it cannot be swapped
        // afterwards.
        return root;
    }

    /**
     * The two shadow views are accepted but not kept as fields.
     */
    public ViewPagerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Label nextButton,
            @NonNull Label prevButton, @NonNull ToolbarBinding includedLayout,
            @NonNull Label pageIndicator, @NonNull View bottomBarShadow,
            @NonNull View pageIndicatorShadow, @NonNull ViewPager viewPager) {
        // Views are stored as given; the constructor does no lookup, so the caller has to find
        // each view in the inflated layout first.
        this.root = rootView;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.includedLayout = includedLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
