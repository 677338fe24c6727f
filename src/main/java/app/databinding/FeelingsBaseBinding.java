/*
 * Abstract data binding base for the feelings screen. It holds an included dot navigation bar, an
 * included feedback summary, a swipeable view pager and a progress bar, plus a nullable
 * CoachingUiModel. The constructor stores each view under two public names, so either name reaches
 * the same object. Subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.coaching.CoachingUiModel;

public abstract class FeelingsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final DotNavigationBinding bottomBarNav;

    public final CustomSwipableViewPager feelingsViewPager;

    public final FeedbackContentBinding feelingsSummary;

    public final ProgressBar progressBar;
    // the names FeelingsFragment uses for the bottom bar, the summary and the pager
    public final DotNavigationBinding coachingFooter;
    public final FeedbackContentBinding includeHeartRiskSummary;
    public final CustomSwipableViewPager feelingsViewpager;

    @Nullable
    public CoachingUiModel viewModel;

    public FeelingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, DotNavigationBinding bottomBarNav, CustomSwipableViewPager feelingsViewPager, FeedbackContentBinding feelingsSummary, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarNav = bottomBarNav;
        this.feelingsViewPager = feelingsViewPager;
        this.feelingsSummary = feelingsSummary;
        this.progressBar = progressBar;
        // The second names hold the same references, not copies, so a change made through one name
        // shows through the other.
        this.coachingFooter = bottomBarNav;
        this.includeHeartRiskSummary = feelingsSummary;
        this.feelingsViewpager = feelingsViewPager;
    }

    public abstract void setViewModel(@Nullable CoachingUiModel viewModel);
}
