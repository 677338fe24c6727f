/*
 * Observer callback that hands an Integer score back to the previous screen and then closes this
 * one.
 */
package app.coaching.ui;

import androidx.navigation.NavBackStackEntry;

import com.philips.dreammapper.coaching.view.FeelingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeelingsResultSaver extends Lambda implements Function1 {
    public final FeelingsFragment fragment;

    @Override
    public Object invoke(Object scoreObj) {
        Integer score = scoreObj != null ? (Integer) scoreObj : null;

        // The score is written under "key" into the previous back-stack entry's saved state before
        // navigating up, so that entry already holds it when it returns to the foreground; with no
        // previous entry, only the navigation happens.
        NavBackStackEntry entry = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
        if (entry != null) {
            androidx.lifecycle.SavedStateHandle prev = entry.getSavedStateHandle();
            if (prev != null) {
                prev.set("key", score);
            }
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public FeelingsResultSaver(FeelingsFragment feelingsFragment) {
        super(1);
        this.fragment = feelingsFragment;
    }
}
