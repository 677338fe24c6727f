/*
 * Handles the two navigation buttons of the heart risk questionnaire, picked by the action code: 0
 * steps back in the view pager, and any other value navigates up out of the screen. Stepping back
 * clears the adapter's error mark when leaving the page that carries it and moves one page toward
 * the start. At page 0 it shows the summary of the stored answer.
 */
package app.coaching.ui;

import android.view.View;

import com.philips.dreammapper.coaching.view.HeartRiskFragment;

import app.databinding.HeartRiskBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRiskNavClickListener implements View.OnClickListener {
    public final int action;
    public final HeartRiskFragment fragment;

    public HeartRiskNavClickListener(HeartRiskFragment heartRiskFragment, int actionId) {
        this.action = actionId;
        this.fragment = heartRiskFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HeartRiskFragment fragment = this.fragment;
                int startPage = HeartRiskFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeartRiskBaseBinding binding = fragment.binding;
                // The binding field is nullable; if the fragment's view is gone, this check throws
                // instead of touching the pager.
                Intrinsics.checkNotNull(binding);
                int currentItem = binding.viewPager.getCurrentItem();
                if (fragment.getHeartRiskAdapter().errorPage == currentItem) {
                    fragment.getHeartRiskAdapter().errorPage = 0;
                    fragment.getHeartRiskAdapter().notifyDataSetChanged();
                }
                // Example: page 2 goes to page 1, and page 0 goes to the summary.
                if (currentItem > 0) {
                    HeartRiskBaseBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.viewPager.setCurrentItem(currentItem - 1);
                    return;
                } else {
                    fragment.showSummary(fragment.getViewModel().answer);
                    return;
                }
            default:
                HeartRiskFragment fragment2 = this.fragment;
                int startPage2 = HeartRiskFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment2).navigateUp();
                return;
        }
    }
}
