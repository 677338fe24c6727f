/*
 * Kotlin one-argument function object that loads a list of goals into a GoalsFragment's adapter.
 * It then attaches that adapter to the recycler view and makes the fragment its item click
 * listener.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.GoalsFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class GoalsListHandler extends Lambda implements Function1 {

    public final GoalsFragment fragment;

    public GoalsListHandler(final GoalsFragment goalsFragment) {
        super(1);
        this.fragment = goalsFragment;
    }

    public final Object onGoalsLoaded(final List list) {
        final GoalsFragment goalsFragment = this.fragment;
        // A null list fails here before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Items are set before the adapter is attached, and repeated calls repeat all three steps.
        goalsFragment.getAdapter().setItems(list);
        goalsFragment.getBinding().recyclerView.setAdapter(goalsFragment.getAdapter());
        goalsFragment.getAdapter().setItemClickListener(goalsFragment);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return onGoalsLoaded((List) obj);
    }
}
