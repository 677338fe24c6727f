/*
 * Handles taps on the motivation flow's buttons, with kind choosing the action. Kind 0 steps the
 * pager forward. On the first page it sizes the question set from the rating and hands the view
 * model's state to the adapter. On later pages it holds the user in place while the answer is
 * empty, by flagging that page in the adapter's errorPage. Any other kind hides the footer
 * include, shows the pager at page 2 and shows the header include.
 */
package app.coaching.ui;

import android.view.View;

import app.coaching.FeedbackPagerAdapter;
import app.coaching.CoachingUiModel;
import com.philips.dreammapper.coaching.view.MotivationFragment;

/**
 * Click listener for {@link MotivationFragment}; {@code kind} selects the action.
 */
public final class MotivationClickListener implements View.OnClickListener {

    public final int kind;
    public final MotivationFragment fragment;

    public MotivationClickListener(MotivationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    MotivationFragment host = this.fragment;
                    int stable = MotivationFragment.$stable;
                    int currentItem = host.getBinding().pager.getCurrentItem();
                    if (currentItem == 0) {
                        int pageType;
                        CoachingUiModel state;
                        // A rating of exactly 1 or 10 sets state.size to 2, and any other rating
                        // sets it to 3; rating 5, for example, gives 3.
                        if (host.getViewModel().state.rating != 1 && host.getViewModel().state.rating != 10) {
                            state = host.getViewModel().state;
                            pageType = 3;
                        } else {
                            state = host.getViewModel().state;
                            pageType = 2;
                        }
                        state.size = pageType;
                        FeedbackPagerAdapter adapter = host.getMotivationAdapter();
                        CoachingUiModel uiModel = host.getViewModel().state;
                        // The adapter gets the view model's state object itself before the
                        // refresh, so it reads the same instance the view model holds.
                        adapter.uiModel = uiModel;
                        host.getMotivationAdapter().notifyDataSetChanged();
                        host.getBinding().pager.setCurrentItem(1);
                    }
                    // currentItem still holds the index read before the jump to page 1. So from
                    // page 0 neither error branch applies, and the final else also calls
                    // onNextPage(0).
                    if (currentItem > 0 && host.getViewModel().isAnswerEmpty(currentItem, host.getViewModel().state.motivationHigher, host.getViewModel().state.motivationLower)) {
                        // errorPage stays on this page until a later tap finds the answer filled
                        // in. Zero means no page is flagged, which works because page 0 is never
                        // flagged here.
                        host.getMotivationAdapter().errorPage = currentItem;
                        host.getMotivationAdapter().notifyDataSetChanged();
                        host.getBinding().pager.setCurrentItem(currentItem);
                    } else if (currentItem > 0 && !host.getViewModel().isAnswerEmpty(currentItem, host.getViewModel().state.motivationHigher, host.getViewModel().state.motivationLower) && host.getMotivationAdapter().errorPage > 0) {
                        host.getMotivationAdapter().errorPage = 0;
                        host.getMotivationAdapter().notifyDataSetChanged();
                        host.onNextPage(currentItem);
                    } else {
                        host.onNextPage(currentItem);
                    }
                    return;
                }
            default:
                {
                    MotivationFragment host = this.fragment;
                    int stable = MotivationFragment.$stable;
                    View summaryRoot = host.getBinding().footerInclude.getRoot();
                    summaryRoot.setVisibility(View.GONE);
                    View viewPager = host.getBinding().pager;
                    viewPager.setVisibility(View.VISIBLE);
                    host.getBinding().pager.setCurrentItem(2);
                    View footerRoot = host.getBinding().headerInclude.getRoot();
                    footerRoot.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
