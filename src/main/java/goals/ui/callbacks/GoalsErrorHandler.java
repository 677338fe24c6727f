/*
 * Kotlin one-argument function object that maps an Integer error value to a message resource and
 * shows it in an error dialog on a GoalsFragment, with NoOpAction as the dialog action.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.GoalsFragment;
import main.ui.NoOpAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GoalsErrorHandler extends Lambda implements Function1 {

    public final GoalsFragment fragment;

    public GoalsErrorHandler(final GoalsFragment goalsFragment) {
        super(1);
        this.fragment = goalsFragment;
    }

    /**
     * Every value reaches showError: a server error code as its message, a message id as itself.
     */
    public final Object onError(final Integer num) {
        final GoalsFragment goalsFragment = this.fragment;
        // A null value fails this check, so no dialog is built for it.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        goalsFragment.showErrorDialog(com.philips.dreammapper.main.view.BaseFragment.Companion.errorMessageResId(goalsFragment, num), NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the single argument to Integer, so a value of another type throws
        // ClassCastException.
        return onError((Integer) obj);
    }
}
