/*
 * Kotlin one-argument function object that navigates from a GoalsFragment to the goals detail
 * screen. It packs the given list, plus the fragment's current goal value and goal type id, into
 * the navigation arguments.
 */
package goals.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.goals.view.GoalsFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class GoalsDetailsNavigationHandler extends Lambda implements Function1 {

    public final GoalsFragment fragment;

    public GoalsDetailsNavigationHandler(final GoalsFragment goalsFragment) {
        super(1);
        this.fragment = goalsFragment;
    }

    public final Object onNavigateToDetails(final List list) {
        // The list is wrapped in a HashMap under the key "GoalsFragment" so that it travels as one
        // Serializable under "arg_key".
        final HashMap arguments = MapsKt.hashMapOf(new Pair<>("GoalsFragment", list));
        final Bundle bundle = new Bundle();
        bundle.putSerializable("arg_key", arguments);
        // goalValue and goalTypeId are read when navigation happens, so they reflect the
        // fragment's state at that moment, not at construction.
        bundle.putInt("arg_goal_value", this.fragment.goalValue);
        bundle.putString("arg_goal_type", this.fragment.goalTypeId);
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_goals_screen_to_details, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return onNavigateToDetails((List) obj);
    }
}
