/*
 * Handles the two navigation buttons of the feelings questionnaire, choosing behaviour by the
 * action code given at construction: 0 is the in-pager back button, and any other value leaves the
 * screen. Going back moves the view pager one page toward the start and clears the adapter's error
 * mark when leaving the page that carries it. At the first page it shows the summary of the stored
 * answer instead.
 */
package app.coaching.ui;

import android.view.View;

import com.philips.dreammapper.coaching.view.FeelingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeelingsNavClickListener implements View.OnClickListener {
    public final int action;
    public final FeelingsFragment fragment;

    public FeelingsNavClickListener(FeelingsFragment feelingsFragment, int actionId) {
        this.action = actionId;
        this.fragment = feelingsFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean videoPending = false;
        switch (this.action) {
            case 0:
                FeelingsFragment fragment = this.fragment;
                int startPage = FeelingsFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int currentItem = fragment.getBinding().feelingsViewPager.getCurrentItem();
                // An errorPage equal to the current page means the error highlight belongs here;
                // resetting it to 0 and refreshing removes the highlight before moving away.
                if (fragment.getFeelingsAdapter().errorPage == currentItem) {
                    fragment.getFeelingsAdapter().errorPage = 0;
                    fragment.getFeelingsAdapter().notifyDataSetChanged();
                }
                if (fragment.getFeelingsAdapter().videoState > 0) {
                    videoPending = true;
                }
                if (videoPending) {
                    fragment.getFeelingsAdapter().notifyDataSetChanged();
                }
                // Example: on page 3 the pager moves to page 2; on page 0 the summary replaces
                // paging.
                if (currentItem > 0) {
                    fragment.getBinding().feelingsViewPager.setCurrentItem(currentItem - 1);
                    return;
                } else {
                    fragment.showSummary(fragment.getViewModel().answer);
                    return;
                }
            default:
                FeelingsFragment fragment2 = this.fragment;
                int startPage2 = FeelingsFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment2).navigateUp();
                return;
        }
    }
}
