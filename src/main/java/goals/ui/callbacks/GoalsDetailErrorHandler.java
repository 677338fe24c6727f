/*
 * Kotlin one-argument function object that turns an Integer error value into an error dialog on a
 * GoalsDetailFragment. The value is mapped to a message resource through the BaseFragment helper,
 * and NoOpAction is passed as the dialog action.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.GoalsDetailFragment;
import main.ui.NoOpAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GoalsDetailErrorHandler extends Lambda implements Function1 {

    /**
     * The fragment whose dialog is shown; it is fixed at construction.
     */
    public final GoalsDetailFragment fragment;

    public GoalsDetailErrorHandler(final GoalsDetailFragment goalsDetailFragment) {
        super(1);
        this.fragment = goalsDetailFragment;
    }

    public final Object onError(final Integer num) {
        GoalsDetailFragment goalsDetailFragment = this.fragment;
        // A null value fails this check, so no dialog is built for it.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        goalsDetailFragment.showErrorDialog(com.philips.dreammapper.main.view.BaseFragment.Companion.errorMessageResId(goalsDetailFragment, num), NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the single argument to Integer, so a value of another type throws
        // ClassCastException.
        return onError((Integer) obj);
    }
}
