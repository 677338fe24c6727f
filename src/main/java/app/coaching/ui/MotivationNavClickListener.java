/*
 * Handles the two navigation buttons of the motivation questionnaire, selected by the action code:
 * 0 steps the pager back, and any other value navigates up out of the screen. Stepping back clears
 * the adapter's error mark when leaving the page that carries it and moves one page toward the
 * start.
 */
package app.coaching.ui;

import android.view.View;

import com.philips.dreammapper.coaching.view.MotivationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MotivationNavClickListener implements View.OnClickListener {
    public final int action;
    public final MotivationFragment fragment;

    public MotivationNavClickListener(MotivationFragment motivationFragment, int actionId) {
        this.action = actionId;
        this.fragment = motivationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MotivationFragment fragment = this.fragment;
                int startPage = MotivationFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int currentItem = fragment.getBinding().pager.getCurrentItem();
                if (fragment.getMotivationAdapter().errorPage == currentItem) {
                    fragment.getMotivationAdapter().errorPage = 0;
                    fragment.getMotivationAdapter().notifyDataSetChanged();
                }
                // At page 0 there is no earlier page, so the footer switches from the summary
                // button to the edit button and the summary is rebuilt from the three stored
                // answers.
                if (currentItem <= 0) {
                    View summaryButtonRoot = fragment.getBinding().footerInclude.includeSummaryBtn.getRoot();
                    Intrinsics.checkNotNullExpressionValue(summaryButtonRoot, "binding.includeSummary.includeSummaryBtn.root");
                    summaryButtonRoot.setVisibility(View.GONE);
                    View editButton = fragment.getBinding().footerInclude.editButton;
                    Intrinsics.checkNotNullExpressionValue(editButton, "binding.includeSummary.editButton");
                    editButton.setVisibility(View.VISIBLE);
                    // Note the argument order: selection, then secondAnswer before firstAnswer.
                    fragment.showSummary(fragment.getViewModel().selection, fragment.getViewModel().secondAnswer, fragment.getViewModel().firstAnswer);
                    return;
                }
                // Example: page 2 moves to page 1.
                fragment.getBinding().pager.setCurrentItem(currentItem - 1);
                return;
            default:
                MotivationFragment fragment2 = this.fragment;
                int startPage2 = MotivationFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment2).navigateUp();
                return;
        }
    }
}
