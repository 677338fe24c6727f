/*
 * Handles the forward buttons of the heart risk questionnaire: action code 0 advances the view
 * pager, and any other code saves the answers through the heart risk update coroutine launched in
 * the view model's scope. Advancing checks a pending video state first, then whether an answer
 * exists. It then passes the current page index to restartFrom or goToPage, depending on the
 * outcome.
 */
package app.coaching.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.philips.dreammapper.coaching.view.HeartRiskFragment;
import com.philips.dreammapper.coaching.viewmodel.HeartRiskViewModel;
import app.databinding.HeartRiskBaseBinding;
import coaching.UpdateHeartRiskCoroutineKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class HeartRiskNextClickListener implements View.OnClickListener {
    public final int action;
    public final HeartRiskFragment fragment;

    public HeartRiskNextClickListener(HeartRiskFragment heartRiskFragment, int actionId) {
        this.action = actionId;
        this.fragment = heartRiskFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        switch (this.action) {
            case 0:
                HeartRiskFragment fragment = this.fragment;
                int startPage = HeartRiskFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeartRiskBaseBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                int currentItem = binding.viewPager.getCurrentItem();
                // Pending items call restartFrom first and end the click there, so the checks
                // below do not run.
                if (fragment.getHeartRiskAdapter().videoState > 0) {
                    fragment.restartFrom(currentItem);
                    return;
                }
                // Unlike the feelings flow, the answer check covers every page after the first: z
                // stays true only for a page above 0 with an empty heartRiskOrFeelings string.
                if (currentItem <= 0 || fragment.getViewModel().answers.heartRiskOrFeelings.length() != 0) {
                    z = false;
                }
                if (z) {
                    // Example: on page 3 with no answer, errorPage becomes 3, the page is redrawn
                    // and the pager stays on 3.
                    fragment.getHeartRiskAdapter().errorPage = currentItem;
                    fragment.getHeartRiskAdapter().notifyDataSetChanged();
                    HeartRiskBaseBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.viewPager.setCurrentItem(currentItem);
                    return;
                }
                z = true;
                // z is reused here to mean a page above 0 with a non-empty answer.
                if (currentItem <= 0 || fragment.getViewModel().answers.heartRiskOrFeelings.length() <= 0) {
                    z = false;
                }
                // An answered page after an earlier error goes through restartFrom; page 0, and
                // answered pages with no error mark, go through goToPage.
                if (z && fragment.getHeartRiskAdapter().errorPage > 0) {
                    fragment.restartFrom(currentItem);
                    return;
                } else {
                    fragment.goToPage(currentItem);
                    return;
                }
            default:
                HeartRiskFragment fragment2 = this.fragment;
                int startPage2 = HeartRiskFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                HeartRiskViewModel model = fragment2.getViewModel();
                coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), model.tracker, 0, (kotlin.jvm.functions.Function2) (scope, c) -> UpdateHeartRiskCoroutineKt.updateHeartRisk(model, (kotlin.coroutines.Continuation) c), 2, null);
                return;
        }
    }
}
