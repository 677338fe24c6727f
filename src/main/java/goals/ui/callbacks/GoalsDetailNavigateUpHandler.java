/*
 * Kotlin one-argument function object that navigates up from a GoalsDetailFragment each time it is
 * invoked.
 */
package goals.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.goals.view.GoalsDetailFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GoalsDetailNavigateUpHandler extends Lambda implements Function1 {

    public final GoalsDetailFragment fragment;

    public GoalsDetailNavigateUpHandler(final GoalsDetailFragment goalsDetailFragment) {
        super(1);
        this.fragment = goalsDetailFragment;
    }

    public final Object onNavigateUp(final Boolean bool) {
        // The Boolean argument is never read, so true, false and null all trigger navigateUp on
        // the fragment's NavController.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return onNavigateUp((Boolean) obj);
    }
}
