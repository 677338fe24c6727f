/*
 * One-argument Kotlin callback that ignores the value it receives and redraws the summary. On each
 * call it reads rating, motivationLower and motivationHigher from the view model's state at that
 * moment, passes them to the fragment's showSummary, and returns Unit.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CoachingDataObserver extends Lambda implements Function1 {

    public final MotivationFragment fragment;
    public final MotivationViewModel viewModel;

    public CoachingDataObserver(MotivationFragment motivationFragment, MotivationViewModel motivationViewModel) {
        super(1);
        this.fragment = motivationFragment;
        this.viewModel = motivationViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        int stable = MotivationFragment.$stable;
        fragment.showSummary(this.viewModel.state.rating, this.viewModel.state.motivationLower, this.viewModel.state.motivationHigher);
        return Unit.INSTANCE;
    }
}
