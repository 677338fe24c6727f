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

public abstract class AbstractOnboardingBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final RelativeLayout layoutRoot;
    public final ViewPager2 fragmentPager;

    public final DotNavigationIndicator indicator;

    public final CustomAdjustableViewPager pager;

    public final ProgressBar progressCircular;
    public final TherapyCardBaseBinding toolbar;

    public final UIDTabsLayout uidTabsLayout;

    /**
     * The three tab items are accepted but not kept as fields; only the tabs layout is stored.
     * toolbar here is a TherapyCardBaseBinding, not a ToolbarBinding.
     */
    public AbstractOnboardingBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout relativeLayout, DotNavigationIndicator dotNavigationIndicator, CustomAdjustableViewPager customAdjustableViewPager, ProgressBar progressBar, UIDTabsLayout tabsLayout, UIDBasicTabItem firstTabItem, UIDBasicTabItem secondTabItem, UIDBasicTabItem thirdTabItem, TherapyCardBaseBinding toolbarBinding, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = relativeLayout;
        this.indicator = dotNavigationIndicator;
        this.pager = customAdjustableViewPager;
        this.progressCircular = progressBar;
        this.uidTabsLayout = tabsLayout;

        this.toolbar = toolbarBinding;
        this.fragmentPager = viewPager;
    }


}
