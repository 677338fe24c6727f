/*
 * Abstract data binding base for a dashboard layout. It holds final references to the main
 * container, the page indicator, two pagers, a progress bar, the tabs layout and an included
 * therapy card binding. A subclass constructor picks these out of its bindings array and passes
 * them here once. From then on they are read-only for the binding's life. localFieldCount goes
 * straight to ViewDataBinding, which uses it to size the observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.philips.dreammapper.dashboard.view.CustomAdjustableViewPager;
import com.philips.platform.uid.view.widget.DotNavigationIndicator;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.UIDBasicTabItem;
import com.philips.platform.uid.view.widget.UIDTabsLayout;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RelativeLayout containerMain;
    /**
     * There are two pager fields: pager is the ViewPager2 from the last constructor argument, and
     * viewPager is the custom pager from the third view argument.
     */
    public final ViewPager2 pager;

    public final DotNavigationIndicator pageIndicator;

    public final CustomAdjustableViewPager viewPager;

    public final ProgressBar progressBar;
    public final TherapyCardBaseBinding inclTherapyCard;

    public final UIDTabsLayout tabsLayout;

    /**
     * The three tab items are accepted but not kept as fields; only the tabs layout is stored.
     * toolbar here is a TherapyCardBaseBinding, not a ToolbarBinding.
     */
    public DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, DotNavigationIndicator dotNavigationIndicator, CustomAdjustableViewPager customAdjustableViewPager, ProgressBar progressBar, UIDTabsLayout tabsLayout, UIDBasicTabItem firstTabItem, UIDBasicTabItem secondTabItem, UIDBasicTabItem thirdTabItem, TherapyCardBaseBinding toolbarBinding, ViewPager2 viewPager) {
        // The base constructor must run before any final field is assigned. Each argument is then
        // stored exactly as passed, null included.
        super(bindingComponent, root, localFieldCount);
        this.containerMain = relativeLayout;
        this.pageIndicator = dotNavigationIndicator;
        this.viewPager = customAdjustableViewPager;
        this.progressBar = progressBar;
        this.tabsLayout = tabsLayout;

        this.inclTherapyCard = toolbarBinding;
        this.pager = viewPager;
    }


}
