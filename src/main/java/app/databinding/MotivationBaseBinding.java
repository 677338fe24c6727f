/*
 * Holds the views of the motivation coaching screen: an included dot navigation binding, an
 * included feedback binding, a CustomSwipableViewPager and a progress bar. Each of the three
 * included or pager views is also reachable under a second name. The page's CoachingUiModel is
 * kept in mPageState, and subclasses supply setPageState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.CustomSwipableViewPager;

public abstract class MotivationBaseBinding extends ViewDataBinding {

    public final DotNavigationBinding headerInclude;
    public final FeedbackFragmentBinding footerInclude;
    public final CustomSwipableViewPager pager;
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;
    // the names MotivationFragment uses for the bottom bar, the summary and the pager
    public final DotNavigationBinding coachingFooter;
    public final FeedbackFragmentBinding includeSummary;
    public final CustomSwipableViewPager motivationViewpager;
    /**
     * This class only declares the field; it stays null until a subclass or caller assigns it.
     */
    public CoachingUiModel mPageState;

    public MotivationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DotNavigationBinding headerInclude
        , FeedbackFragmentBinding footerInclude
        , CustomSwipableViewPager pager
        , com.philips.platform.uid.view.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.pager = pager;
        this.progressBar = progressBar;
        // Each alias is the same object as the field it copies: coachingFooter is headerInclude,
        // includeSummary is footerInclude and motivationViewpager is pager.
        this.coachingFooter = headerInclude;
        this.includeSummary = footerInclude;
        this.motivationViewpager = pager;
    }
    public abstract void setPageState(CoachingUiModel pageState);
    public static final int defaultIndex = 0;

}
