/*
 * A Kotlin one-argument function that toggles the fragment's loading indicator from a Boolean.
 * True shows the binding's progress bar and blocks touches through the fragment's main activity.
 * False hides it and re-enables touches. Both branches read the fragment's binding at call time,
 * so it has to be set whenever invoke runs.
 */
package app.troubleshoot;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.databinding.TroubleshootingFragmentBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class TroubleshootProgressHandler extends Lambda implements Function1 {
    public final TroubleshootingFragment fragment;

    public TroubleshootProgressHandler(TroubleshootingFragment troubleshootingFragment) {
        super(1);
        this.fragment = troubleshootingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean loading = (Boolean) obj;
        // A null Boolean throws here instead of being treated as false, so the indicator keeps its
        // current state.
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        TroubleshootingFragment troubleshootingFragment = this.fragment;
        if (loading) {
            TroubleshootingFragmentBinding progressRecyclerBinding2 = troubleshootingFragment.binding;
            // Throws if the fragment's binding is null, and then the progress bar and touch state
            // stay as they were.
            Intrinsics.checkNotNull(progressRecyclerBinding2);
            ProgressBar progressBar = progressRecyclerBinding2.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoadingIndicator");
            // Show and hide receive the same main activity, so blocking and re-enabling touches
            // act on one activity.
            ViewUtils.showAndBlockTouches(progressBar, troubleshootingFragment.getAppMainActivity());
        } else {
            TroubleshootingFragmentBinding binding = troubleshootingFragment.binding;
            Intrinsics.checkNotNull(binding);
            ProgressBar progressBar2 = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.pbLoadingIndicator");
            // The hide branch repeats the binding lookup and null check, so it fails the same way
            // as the show branch.
            ViewUtils.hideAndEnableTouches(progressBar2, troubleshootingFragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}
