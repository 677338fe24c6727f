/*
 * Declares one method through which an implementer is handed an AchievementCardFragment to show.
 */
package goals.ui.callbacks;

import com.philips.dreammapper.goals.view.AchievementCardFragment;

public interface AchievementCardCallback {
    void showAchievementCard(final AchievementCardFragment fragment);
}
