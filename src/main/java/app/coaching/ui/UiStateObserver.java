/*
 * One-argument Kotlin callback that ignores the value it receives. On every call it re-renders the
 * motivation screen from the view model's state and returns Unit.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.dreammapper.coaching.viewmodel.MotivationViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UiStateObserver extends Lambda implements Function1 {

    public final MotivationFragment fragment;
    public final MotivationViewModel viewModel;

    public UiStateObserver(MotivationFragment motivationFragment, MotivationViewModel motivationViewModel) {
        super(1);
        this.fragment = motivationFragment;
        this.viewModel = motivationViewModel;
    }

    @Override
    public Object invoke(Object obj) {

        // The state is read when the callback runs, not captured when the observer is built.
        fragment.showMotivationScreen(this.viewModel.state);
        return Unit.INSTANCE;
    }
}
