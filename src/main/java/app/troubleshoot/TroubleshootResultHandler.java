/*
 * A Kotlin one-argument function that handles an integer result for the troubleshooting fragment.
 * It first hides the progress bar and re-enables touches. For the code 3434343 it then shows a
 * list holding only the view model's learn tips. Any other code goes to the fragment's
 * handleErrorCode with an empty second argument.
 */
package app.troubleshoot;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootItem;
import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;
import com.philips.dreammapper.learn.viewmodel.TroubleshootViewModel;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.databinding.TroubleshootingFragmentBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import viewutils.ViewUtils;

public final class TroubleshootResultHandler extends Lambda implements Function1 {
    public final TroubleshootingFragment fragment;

    public TroubleshootResultHandler(TroubleshootingFragment troubleshootingFragment) {
        super(1);
        this.fragment = troubleshootingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Accepts any Number and narrows it with intValue, so a Long 3434343 still matches below;
        // an argument that is not a Number throws ClassCastException.
        int resultCode = ((Number) obj).intValue();
        TroubleshootingFragment troubleshootingFragment = this.fragment;
        TroubleshootingFragmentBinding progressRecyclerBinding2 = troubleshootingFragment.binding;
        Intrinsics.checkNotNull(progressRecyclerBinding2);
        ProgressBar progressBar = progressRecyclerBinding2.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoadingIndicator");
        // Done before branching so the indicator is cleared on both branches, but only if the
        // binding check above passed.
        ViewUtils.hideAndEnableTouches(progressBar, troubleshootingFragment.getAppMainActivity());
        // Only this exact value builds a list. No troubleshooting sections are added, so the
        // fragment receives an empty list unless addLearnTips puts entries into it.
        if (resultCode == 3434343) {
            TroubleshootViewModel viewModel = troubleshootingFragment.getTroubleshootViewModel();
            ArrayList<TroubleshootItem> arrayList = new ArrayList<>();
            viewModel.addLearnTips(arrayList);
            troubleshootingFragment.showTroubleshootItems(arrayList);
        } else {
            // Every other value, including zero or negative codes, is passed through unchanged.
            troubleshootingFragment.handleErrorCode(resultCode, "");
        }
        return Unit.INSTANCE;
    }
}
