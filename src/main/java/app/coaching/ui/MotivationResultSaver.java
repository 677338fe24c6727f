/*
 * Observer callback that re-enables touch input on the main activity, hands an Integer score back
 * to the previous screen and closes this one.
 */
package app.coaching.ui;

import androidx.navigation.NavBackStackEntry;

import com.philips.dreammapper.coaching.view.MotivationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class MotivationResultSaver extends Lambda implements Function1 {
    public final MotivationFragment fragment;

    @Override
    public Object invoke(Object scoreObj) {
        Integer score = scoreObj != null ? (Integer) scoreObj : null;

        // Touches are turned back on before navigation; the score is then stored under "key" in
        // the previous back-stack entry's saved state, when one exists, so that screen can read it
        // on return.
        ViewUtils.enableTouches(fragment.getAppMainActivity());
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

    public MotivationResultSaver(MotivationFragment motivationFragment) {
        super(1);
        this.fragment = motivationFragment;
    }
}
