package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;

/**
 * Callback that takes the fragment to act on. The interface sets no threading or nullability rule.
 */
public interface MotivationFragmentHandler {
    void handleMotivation(MotivationFragment fragment);
}
