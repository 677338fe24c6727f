/*
 * Declares one method through which an implementer is handed a GoalsFragment.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.GoalsFragment;

public interface GoalsFragmentCallback {
    void onGoalsEvent(final GoalsFragment fragment);
}
