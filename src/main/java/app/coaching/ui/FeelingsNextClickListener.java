/*
 * Handles the forward buttons of the feelings questionnaire: action code 0 advances the view
 * pager, and any other code saves the answers. Advancing checks, in order, a pending video state,
 * a missing answer on page 2, and an error shown earlier, then hands the page index to a different
 * fragment method for each outcome. Saving starts the feelings update coroutine in the view
 * model's scope, so the work is tied to the view model's lifetime rather than to the click.
 */
package app.coaching.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.coaching.view.FeelingsFragment;
import com.philips.dreammapper.coaching.viewmodel.FeelingsViewModel;
import coaching.UpdateFeelingsCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class FeelingsNextClickListener implements View.OnClickListener {
    public final int action;
    public final FeelingsFragment fragment;

    public FeelingsNextClickListener(FeelingsFragment feelingsFragment, int actionId) {
        this.action = actionId;
        this.fragment = feelingsFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean answerMissing = false;
        boolean answerGiven = false;
        switch (this.action) {
            case 0:
                FeelingsFragment fragment = this.fragment;
                int startPage = FeelingsFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int currentItem = fragment.getBinding().feelingsViewPager.getCurrentItem();
                // Pending items call resetAndAdvance first and end the click there, so the checks
                // below do not run.
                if (fragment.getFeelingsAdapter().videoState > 0) {
                    fragment.resetAndAdvance(currentItem);
                    return;
                }
                // Only page 2 is checked for an answer; an empty heartRiskOrFeelings string there
                // counts as unanswered.
                if (currentItem == 2 && fragment.getViewModel().answers.heartRiskOrFeelings.length() == 0) {
                    answerMissing = true;
                }
                if (answerMissing) {
                    // Marks this page as the error page, redraws it and keeps the pager on the
                    // same index, so the user cannot advance until an answer exists.
                    fragment.getFeelingsAdapter().errorPage = currentItem;
                    fragment.getFeelingsAdapter().notifyDataSetChanged();
                    fragment.getBinding().feelingsViewPager.setCurrentItem(currentItem);
                    return;
                }
                if (currentItem == 2 && fragment.getViewModel().answers.heartRiskOrFeelings.length() > 0) {
                    answerGiven = true;
                }
                // An answer on page 2 after an earlier error goes through resetAndAdvance; every
                // other case, including all pages other than 2, uses advancePage.
                if (answerGiven && fragment.getFeelingsAdapter().errorPage > 0) {
                    fragment.resetAndAdvance(currentItem);
                    return;
                } else {
                    fragment.advancePage(currentItem);
                    return;
                }
            default:
                FeelingsFragment fragment2 = this.fragment;
                int startPage2 = FeelingsFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FeelingsViewModel model = fragment2.getViewModel();
                coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), model.tracker, 0, (kotlin.jvm.functions.Function2) (scope, c) -> new UpdateFeelingsCoroutine(model).invoke((kotlin.coroutines.Continuation) c), 2, null);
                return;
        }
    }
}
