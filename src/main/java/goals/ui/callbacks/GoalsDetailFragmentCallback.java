/*
 * Declares one method through which an implementer is handed a GoalsDetailFragment.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.GoalsDetailFragment;

public interface GoalsDetailFragmentCallback {
    void onGoalsDetailEvent(final GoalsDetailFragment fragment);
}
